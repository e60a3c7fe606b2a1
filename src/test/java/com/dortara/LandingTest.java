/*
 * Checks which screen the launch screen forwards to for each saved app state. landOn optionally
 * stores a state through AppTest's savedState(), starts LandingActivity, requires that activity to
 * finish itself, and returns the intent it started. Each test compares that intent's component
 * class name with the expected screen. The presenter cases first put an event, or none, into
 * ActiveEventHolder, so the test can show that LandingActivity reads the holder before it chooses
 * where to go.
 */
package com.dortara;

import android.app.Activity;
import android.content.Intent;

import com.dortara.common.home.HomeActivity;
import com.dortara.common.launch.AppStateMachine;
import com.dortara.common.launch.LandingActivity;
import com.dortara.common.logic.ActiveEventHolder;
import com.dortara.common.logic.base.EventService;
import com.dortara.common.logic.models.Event;
import com.dortara.common.userprofile.ui.CreateProfileActivity;
import com.dortara.listener.ui.event.ListenerEventActivity;
import com.dortara.presenter.active_event.PresenterEventActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LandingTest extends AppTest {

    /**
     * A null state stores nothing, which gives the fresh-install case used by
     * newInstallCreatesProfile.
     */
    private static Intent landOn(AppStateMachine.State state) {
        if (state != null) {
            savedState().put(state);
        }
        Activity landing = start(LandingActivity.class);
        // The landing screen must finish itself so that only the forwarded screen stays on the
        // back stack.
        assertTrue(landing.isFinishing());
        return shadowOf(landing).getNextStartedActivity();
    }

    @Test
    public void newInstallCreatesProfile() {
        assertEquals(CreateProfileActivity.class.getName(), landOn(null).getComponent().getClassName());
    }

    @Test
    public void homeStateOpensHome() {
        assertEquals(HomeActivity.class.getName(), landOn(AppStateMachine.State.HOME_SCREEN).getComponent().getClassName());
    }

    @Test
    public void listenerStateOpensTheJoinedEvent() {
        assertEquals(ListenerEventActivity.class.getName(), landOn(AppStateMachine.State.IN_EVENT_AS_LISTENER).getComponent().getClassName());
    }

    @Test
    public void presenterStateReturnsToTheSavedEvent() {
        Event event = new Event();
        event.setName("Keynote");
        // The event is stored before landOn because LandingActivity reads the holder while it
        // starts.
        new ActiveEventHolder(storage()).put(event);
        Intent intent = landOn(AppStateMachine.State.IN_EVENT_AS_PRESENTER);
        assertEquals(PresenterEventActivity.class.getName(), intent.getComponent().getClassName());
        // The event IDs are compared rather than the objects, since the event comes back out of
        // the intent's serializable extra.
        assertEquals(event.getEventID(), ((Event) intent.getSerializableExtra(EventService.EVENT_PARAM)).getEventID());
    }

    @Test
    public void presenterStateWithoutSavedEventGoesHome() {
        // Nothing is put into ActiveEventHolder here, so the presenter state has no event to
        // return to and falls back to HomeActivity.
        assertEquals(HomeActivity.class.getName(), landOn(AppStateMachine.State.IN_EVENT_AS_PRESENTER).getComponent().getClassName());
    }
}
