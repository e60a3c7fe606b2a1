package com.dortara;

import android.app.Activity;
import android.media.MediaRecorder;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dortara.common.launch.LandingActivity;
import com.dortara.common.ui.OnboardingActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = MicCheckTest.LoudRecorder.class)
public class MicCheckTest extends AppTest {

    /**
     * A microphone that hears someone speak.
     */
    @Implements(MediaRecorder.class)
    public static class LoudRecorder extends ShadowMediaRecorder {
        @Implementation
        protected int getMaxAmplitude() {
            return 12000;
        }
    }

    @Test
    public void anAcceptableLevelShowsTheCheckThenFinishOpensLanding() throws Exception {
        Activity choice = start(OnboardingActivity.class);
        choice.findViewById(R.id.onboarding_attendee_button).performClick();
        Activity tutorial = next(choice);
        ((ViewPager) tutorial.findViewById(R.id.onboardingPager)).setCurrentItem(2);
        idle();

        View level = tutorial.findViewById(R.id.mic_level_view);
        View check = tutorial.findViewById(R.id.mic_level_check_view);
        for (long end = System.currentTimeMillis() + 20000; check.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(View.VISIBLE, check.getVisibility());
        assertEquals(View.GONE, level.getVisibility());
        assertEquals(tutorial.getString(R.string.mic_check_done_description),
                ((TextView) tutorial.findViewById(R.id.mic_check_description)).getText().toString());

        tutorial.findViewById(R.id.finish_button).performClick();
        assertEquals(LandingActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
    }
}
