package com.dortara;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dortara.common.launch.LandingActivity;
import com.dortara.common.onboarding.OnboardingTutorialActivity;
import com.dortara.common.ui.OnboardingActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OnboardingTest extends AppTest {

    @Test
    public void firstLaunchChoosesRoleThenTutorialThenLanding() throws Exception {
        Activity choice = start(OnboardingActivity.class);
        choice.findViewById(R.id.onboarding_presenter_button).performClick();
        assertTrue(choice.isFinishing());

        Activity tutorial = next(choice);
        assertEquals(OnboardingTutorialActivity.class, tutorial.getClass());
        ViewPager pages = (ViewPager) tutorial.findViewById(R.id.onboardingPager);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(tutorial.getString(R.string.onboarding_presenter_title_1), ((TextView) tutorial.findViewById(R.id.title)).getText().toString());

        pages.setCurrentItem(2);
        idle();
        tutorial.findViewById(R.id.finish_button).performClick();
        assertEquals(LandingActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());

        Activity laterLaunch = start(OnboardingActivity.class);
        assertTrue(laterLaunch.isFinishing());
        assertEquals(LandingActivity.class.getName(), shadowOf(laterLaunch).getNextStartedActivity().getComponent().getClassName());
    }
}
