/*
 * Walks a first launch through onboarding, choosing the presenter role, then the tutorial, then
 * LandingActivity. A later start of OnboardingActivity then skips straight to landing. The
 * tutorial is built from the intent that the role choice started, so it gets whatever that intent
 * carries. It is recreated before its pages are checked, to show they are rebuilt for the
 * presenter role.
 */
package com.dortara;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dortara.common.launch.LandingActivity;
import com.dortara.common.onboarding.OnboardingTutorialActivity;
import com.dortara.common.ui.OnboardingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OnboardingTest extends AppTest {

    @Test
    public void firstLaunchChoosesRoleThenTutorialThenLanding() throws Exception {
        Activity choice = start(OnboardingActivity.class);
        choice.findViewById(R.id.onboarding_presenter_button).performClick();
        // The choice screen finishes itself after the tap, so Back won't return to it.
        assertTrue(choice.isFinishing());

        Intent toTutorial = shadowOf(choice).getNextStartedActivity();
        assertEquals(OnboardingTutorialActivity.class.getName(), toTutorial.getComponent().getClassName());
        // The tutorial is built from the choice's own intent rather than a bare one, so the
        // presenter role reaches it.
        ActivityController<OnboardingTutorialActivity> tutorialRun = Robolectric.buildActivity(OnboardingTutorialActivity.class, toTutorial).setup();
        // The phone turns: the system rebuilds the pages.
        tutorialRun.recreate();
        Activity tutorial = tutorialRun.get();
        ViewPager pages = (ViewPager) tutorial.findViewById(R.id.onboardingPager);
        // After recreation there are still three pages, and the first title is the presenter one,
        // not the listener one.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(tutorial.getString(R.string.onboarding_presenter_title_1), ((TextView) tutorial.findViewById(R.id.title)).getText().toString());

        // Item 2 is the last page, where the finish button is.
        pages.setCurrentItem(2);
        idle();
        tutorial.findViewById(R.id.finish_button).performClick();
        assertEquals(LandingActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        // The tutorial stays open after Finish; ending it stops the mic check's recorder and its timer.
        tutorialRun.pause().stop().destroy();

        // Once onboarding is done, the choice screen finishes straight away and hands over to
        // landing.
        Activity laterLaunch = start(OnboardingActivity.class);
        assertTrue(laterLaunch.isFinishing());
        assertEquals(LandingActivity.class.getName(), shadowOf(laterLaunch).getNextStartedActivity().getComponent().getClassName());
    }
}
