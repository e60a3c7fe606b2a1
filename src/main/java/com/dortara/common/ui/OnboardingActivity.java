/*
 * Gates the first-run choice screen. When the stored flag shows onboarding was already seen, it
 * opens LandingActivity and finishes. Otherwise it writes the flag at once and shows buttons for
 * the attendee or presenter tutorial. Each button opens OnboardingTutorialActivity with its type
 * as an extra and finishes this screen.
 */
package com.dortara.common.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortara.R;
import com.dortara.common.launch.LandingActivity;
import com.dortara.common.onboarding.OnboardingTutorialActivity;

public class OnboardingActivity extends AppCompatActivity {

    private static String ONBOARDING_SHARED_PREFERENCE_NAME = "onboarding_shared_preferences";
    private static String HAS_SEEN_ONBOARDING_PREFERENCE_KEY = "has_seen_onboarding";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing preference reads as false, so a fresh install lands in the else branch.
        if (hasViewedOnboarding()) {
            startActivity(new Intent(this, LandingActivity.class));
            finish();
        } else {
            // The flag is written as soon as the screen appears, so the next launch skips
            // onboarding even if no choice was made.
            setHasSeenOnboarding();
        }

        // Runs in both branches, so the layout is set even on an activity already finishing.
        setContentView(R.layout.activity_onboarding);
        ButterKnife.bind(this);
    }

    private boolean hasViewedOnboarding() {
        SharedPreferences preferences = getSharedPreferences(ONBOARDING_SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(HAS_SEEN_ONBOARDING_PREFERENCE_KEY, false);
    }

    public void setHasSeenOnboarding() {
        SharedPreferences preferences = getSharedPreferences(ONBOARDING_SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(HAS_SEEN_ONBOARDING_PREFERENCE_KEY, true);
        // commit writes synchronously; its success result is not checked.
        editor.commit();
    }

    @OnClick(R.id.onboarding_attendee_button)
    public void onAttendeeClicked() {
        Intent i = new Intent(this, OnboardingTutorialActivity.class);
        i.putExtra(OnboardingTutorialActivity.ONBOARDING_TYPE, OnboardingTutorialActivity.OnboardingType.Attendee);
        startActivity(i);
        // Finishing removes this screen, so back from the tutorial does not return here.
        finish();

    }

    @OnClick(R.id.onboarding_presenter_button)
    public void onPresenterClicked() {

        Intent i = new Intent(this, OnboardingTutorialActivity.class);
        i.putExtra(OnboardingTutorialActivity.ONBOARDING_TYPE, OnboardingTutorialActivity.OnboardingType.Presenter);
        startActivity(i);
        finish();
    }

}
