/*
 * Runs the onboarding microphone check and switches the page to a done state once MicLevelView
 * reports an acceptable level. onCreateView inflates the layout, wires the finish button to open
 * LandingActivity and registers the fragment as the level view's listener. The lifecycle callbacks
 * start and stop the level view. When the callback arrives, the UI thread hides the level view,
 * shows the check view, swaps the description and stops measuring.
 */
package com.dortara.common.onboarding.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dortara.R;
import com.dortara.common.launch.LandingActivity;
import com.dortara.listener.ui.MicLevelCheckView;
import com.dortara.listener.ui.MicLevelView;

public class MicCheckFragment extends Fragment implements MicLevelView.Listener {

    TextView micCheckDescription;
    MicLevelView micLevelView;
    MicLevelCheckView micLevelCheckView;

    public static MicCheckFragment newInstance() {
        return new MicCheckFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout attributes are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_onboarding_mic_check, null);
        micLevelView = (MicLevelView) view.findViewById(R.id.mic_level_view);
        micLevelCheckView = (MicLevelCheckView) view.findViewById(R.id.mic_level_check_view);
        micCheckDescription = (TextView) view.findViewById(R.id.mic_check_description);

        Button finishButton = (Button) view.findViewById(R.id.finish_button);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the landing screen without finishing the hosting activity.
                startActivity(new Intent(getActivity(), LandingActivity.class));
            }
        });

        micLevelView.setListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Started on every resume until an acceptable level is reached; stopped on pause, when the
        // view is torn down and as soon as an acceptable level is reached.
        if (micLevelView.getVisibility() == View.VISIBLE) this.micLevelView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.micLevelView.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.micLevelView.stop();
    }

    @Override
    public void onAcceptableLevelReached() {

        // Listener may be called off the main thread
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // GONE is what makes the visibility test in onResume skip restarting the level
                // view after a later resume.
                micLevelView.setVisibility(View.GONE);
                micLevelCheckView.setVisibility(View.VISIBLE);
                micCheckDescription.setText(getText(R.string.mic_check_done_description));
                // Stopped here as well as in onPause and onDestroyView.
                micLevelView.stop();
            }
        });
    }
}
