/*
 * Tests the tutorial's microphone-check page, the third pager page, against a shadowed
 * MediaRecorder whose level, storage failure and live-recording count are static fields. The
 * @Before method resets those fields because they outlive each test. A test moves the pager to the
 * page, then reads the counters or waits for the check view. awaitCheck waits by sleeping and
 * idling the main looper, so results posted from the recorder's thread get to run. The tests cover
 * the accepted level leading on to LandingActivity, stopping the recorder on pause and after
 * acceptance, and not polling a recorder that failed to prepare.
 */
package com.dortara;

import android.app.Activity;
import android.media.MediaRecorder;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dortara.common.launch.LandingActivity;
import com.dortara.common.onboarding.OnboardingTutorialActivity;
import com.dortara.common.ui.OnboardingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = MicCheckTest.LoudRecorder.class)
public class MicCheckTest extends AppTest {

    /**
     * A microphone that hears someone speak, as loud as the test says. Like a phone's recorder it
     * answers the level only while recording, and it can find no storage to record to.
     */
    @Implements(MediaRecorder.class)
    public static class LoudRecorder extends ShadowMediaRecorder {
        /**
         * These are static because every recorder the screen creates shares them. They are
         * volatile or atomic because the level is read off the test thread.
         */
        static volatile int amplitude;
        static volatile boolean noStorage;
        /**
         * Net count of start minus stop calls, so 1 means one recorder is live and 0 means none
         * is.
         */
        static final AtomicInteger recording = new AtomicInteger();
        /**
         * Counts level reads made while the recorder is not in the recording state, which is the
         * case aMicThatCannotRecordIsNotPolled requires to stay at 0.
         */
        static final AtomicInteger readsWhileNotRecording = new AtomicInteger();

        @Implementation
        protected void prepare() {
            // The exception is thrown before super.prepare, so a recorder made to fail never
            // leaves its pre-prepared state and can never reach recording.
            if (noStorage) throw new IllegalStateException("no storage");
            super.prepare();
        }

        @Implementation
        protected void start() {
            super.start();
            recording.incrementAndGet();
        }

        @Implementation
        protected void stop() {
            super.stop();
            recording.decrementAndGet();
        }

        @Implementation
        protected int getMaxAmplitude() {
            // The read is still answered with the level, but it is counted when it happens outside
            // recording.
            if (getState() != STATE_RECORDING) readsWhileNotRecording.incrementAndGet();
            return amplitude;
        }
    }

    @Before
    public void loudMicWithStorage() {
        // The first test shows that this level is accepted. A test that must keep the check open
        // sets 0 instead.
        LoudRecorder.amplitude = 12000;
        LoudRecorder.noStorage = false;
        // Counters are reset so that starts and stops left over from an earlier test in this class
        // don't shift the expected 0 or 1.
        LoudRecorder.recording.set(0);
        LoudRecorder.readsWhileNotRecording.set(0);
    }

    @Test
    public void anAcceptableLevelShowsTheCheckThenFinishOpensLanding() throws Exception {
        Activity choice = start(OnboardingActivity.class);
        choice.findViewById(R.id.onboarding_attendee_button).performClick();
        Activity tutorial = next(choice);
        ((ViewPager) tutorial.findViewById(R.id.onboardingPager)).setCurrentItem(2);
        // Idling runs the page-change work on the main looper, which is where recording begins.
        idle();

        View level = tutorial.findViewById(R.id.mic_level_view);
        View check = awaitCheck(tutorial);
        assertEquals(View.VISIBLE, check.getVisibility());
        // Once the check shows, the level view is hidden rather than left beside it.
        assertEquals(View.GONE, level.getVisibility());
        assertEquals(tutorial.getString(R.string.mic_check_done_description),
                ((TextView) tutorial.findViewById(R.id.mic_check_description)).getText().toString());

        tutorial.findViewById(R.id.finish_button).performClick();
        assertEquals(LandingActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMicIsOffWhileTheStepIsPausedAndOnceTheLevelIsAcceptable() throws Exception {
        // A silent mic keeps the check from passing, so recording should follow the pause and
        // resume cycle alone.
        LoudRecorder.amplitude = 0;
        ActivityController<OnboardingTutorialActivity> tutorial = micCheckStep();
        assertEquals(1, LoudRecorder.recording.get());
        tutorial.pause();
        assertEquals(0, LoudRecorder.recording.get());
        tutorial.resume();
        assertEquals(1, LoudRecorder.recording.get());

        LoudRecorder.amplitude = 12000;
        assertEquals(View.VISIBLE, awaitCheck(tutorial.get()).getVisibility());
        // Reaching an acceptable level stops the recorder. The following pause and resume must not
        // start it again, so the count stays 0.
        assertEquals(0, LoudRecorder.recording.get());
        tutorial.pause().resume();
        assertEquals(0, LoudRecorder.recording.get());
        // Ending the activity stops its recorder and timer, so they don't run on into the next
        // test.
        tutorial.pause().stop().destroy();
    }

    @Test
    public void aMicThatCannotRecordIsNotPolled() throws Exception {
        LoudRecorder.noStorage = true;
        ActivityController<OnboardingTutorialActivity> tutorial = micCheckStep();
        // The sleep gives any polling timer time to fire. Because prepare threw, no read may
        // happen, and the counter shows whether the level was asked for anyway.
        Thread.sleep(100);
        assertEquals(0, LoudRecorder.readsWhileNotRecording.get());
        tutorial.pause().stop().destroy();
    }

    /**
     * Waits, on the recorder's thread and the clock, for the check view that an acceptable level
     * shows.
     */
    private static View awaitCheck(Activity tutorial) throws InterruptedException {
        View check = tutorial.findViewById(R.id.mic_level_check_view);
        // The loop stops once the check is visible or after 20 seconds. It returns the view either
        // way, so a timeout shows up in the caller's visibility assert instead of as an exception.
        for (long end = System.currentTimeMillis() + 20000; check.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            // Idling lets main-looper tasks posted from the recorder's side change the views.
            idle();
        }
        return check;
    }

    private static ActivityController<OnboardingTutorialActivity> micCheckStep() {
        // setup() takes the activity through create, start and resume without an intent from the
        // role choice, and the mic page works with that.
        ActivityController<OnboardingTutorialActivity> tutorial = Robolectric.buildActivity(OnboardingTutorialActivity.class).setup();
        ((ViewPager) tutorial.get().findViewById(R.id.onboardingPager)).setCurrentItem(2);
        idle();
        return tutorial;
    }
}
