/*
 * Shows one onboarding page with a device screenshot, a title and a description over a background.
 * newInstance puts the four values in plain fields. onCreateView first takes them from the saved
 * state when one is given, then binds the views through the generated binder and applies the
 * values. onSaveInstanceState writes the same four values under the keys that onCreateView reads
 * back.
 */
package com.dortara.common.onboarding.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortara.R;

public class OnboardingDeviceScreenshotFragment extends Fragment {

    /**
     * Page content, set by newInstance or restored in onCreateView; the Bundle keys match these
     * field names.
     */
    int backgroundResource;
    int screenshotDrawableResource;
    String title, description;

    @Bind(R.id.onboarding_device_screenhot_layout)
    View layout;

    @Bind(R.id.device_frame)
    ImageView deviceFrame;

    @Bind(R.id.title)
    TextView titleTextView;

    @Bind(R.id.description)
    TextView descriptionTextView;

    /**
     * Values are kept in plain fields, and in the saved state for a page the system rebuilds. The
     * background goes to setBackgroundResource, so it is a resource id, not a color value.
     */
    public static OnboardingDeviceScreenshotFragment newInstance(int
                                                                         backgroundResource,
                                                                 int
                                                                         screenshotDrawableResource,
                                                                 String title,
                                                                 String description) {
        OnboardingDeviceScreenshotFragment fragment = new
                OnboardingDeviceScreenshotFragment();
        fragment.backgroundResource = backgroundResource;
        fragment.screenshotDrawableResource = screenshotDrawableResource;
        fragment.title = title;
        fragment.description = description;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_device_screenshot, null);
        // A fragment rebuilt by the system comes from the no-argument constructor with these
        // fields at 0 and null, so the saved copies must replace them before use.
        if (savedInstanceState != null) {
            backgroundResource = savedInstanceState.getInt("backgroundResource");
            screenshotDrawableResource = savedInstanceState.getInt("screenshotDrawableResource");
            title = savedInstanceState.getString("title");
            description = savedInstanceState.getString("description");
        }
        // Binding has to come before the four setters below, because until then the view fields
        // are null.
        ButterKnife.bind(this, view);
        deviceFrame.setImageResource(screenshotDrawableResource);
        titleTextView.setText(title);
        descriptionTextView.setText(description);
        // The id is applied as a drawable or color resource, not as a raw color.
        layout.setBackgroundResource(backgroundResource);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must stay identical to those read in onCreateView, or a rebuilt page shows
        // empty text.
        outState.putInt("backgroundResource", backgroundResource);
        outState.putInt("screenshotDrawableResource", screenshotDrawableResource);
        outState.putString("title", title);
        outState.putString("description", description);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
