/*
 * Builds the page list once in onCreate from the role in the launching intent, then hands it to a
 * pager adapter that only indexes into that list. The Presenter role gets the two presenter
 * screenshot pages. Any other value, including a missing extra, gets the two attendee pages. The
 * mic check is always added last, so there are always three pages and it sits at position 2.
 */
package com.dortara.common.onboarding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.dortara.R;
import com.dortara.common.onboarding.fragments.MicCheckFragment;
import com.dortara.common.onboarding.fragments.OnboardingDeviceScreenshotFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The tutorial for the role chosen on the first launch: a few pages on what the app does, then the
 * mic check, whose Finish goes on to the app.
 */
public class OnboardingTutorialActivity extends AppCompatActivity {
    /**
     * Intent extra key; its value must be a Serializable OnboardingType, since onCreate casts the
     * extra to that enum.
     */
    public static final String ONBOARDING_TYPE = "ONBOARDING_TYPE";

    public enum OnboardingType {
        Attendee, Presenter
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_tutorial);
        // A missing extra casts to null, which fails the Presenter test and falls through to the
        // attendee pages.
        OnboardingType type = (OnboardingType) getIntent().getSerializableExtra(ONBOARDING_TYPE);
        final List<Fragment> pages = new ArrayList<>();
        if (type == OnboardingType.Presenter) {
            pages.add(OnboardingDeviceScreenshotFragment.newInstance(R.color.onboarding_background_first, R.drawable.onboarding_presenter_event,
                    getString(R.string.onboarding_presenter_title_1), getString(R.string.onboarding_presenter_description_1)));
            pages.add(OnboardingDeviceScreenshotFragment.newInstance(R.color.onboarding_background_second, R.drawable.onboarding_presenter_polls,
                    getString(R.string.onboarding_presenter_title_2), getString(R.string.onboarding_presenter_description_2)));
        } else {
            pages.add(OnboardingDeviceScreenshotFragment.newInstance(R.color.onboarding_background_first, R.drawable.onboarding_attendee_join,
                    getString(R.string.onboarding_attendee_title_1), getString(R.string.onboarding_attendee_description_1)));
            pages.add(OnboardingDeviceScreenshotFragment.newInstance(R.color.onboarding_background_second, R.drawable.onboarding_attendee_talk,
                    getString(R.string.onboarding_attendee_title_2), getString(R.string.onboarding_attendee_description_2)));
        }
        pages.add(MicCheckFragment.newInstance());
        ((ViewPager) findViewById(R.id.onboardingPager)).setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The fragment manager asks for a position only when it holds no fragment for it
                // yet, so after a recreate the restored fragments are shown rather than these new
                // instances.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
    }
}
