/*
 * Shared setup for tests that run a presenter and a listener together. host signs up the
 * presenter, saves the presenter state and starts the presenter service and screen for a new
 * event. listenerHome signs up the listener and taps a single injected candidate on the home list,
 * and runJoin then runs the join service that the tap requested. openListenerScreen opens the
 * event screen that the home screen started. Calls must come in that order because each signUp
 * replaces the one stored account. The three service controllers are kept so that stopEverything
 * can tear them down after each test.
 */
package com.dortara;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.ListView;

import com.dortara.common.home.HomeActivity;
import com.dortara.common.launch.AppStateMachine;
import com.dortara.common.logic.base.EventService;
import com.dortara.common.logic.models.Event;
import com.dortara.common.logic.models.EventCandidate;
import com.dortara.listener.discovery.EventCandidatesUpdated;
import com.dortara.listener.discovery.EventDiscoveryService;
import com.dortara.listener.logic.ListenerEventService;
import com.dortara.listener.logic.ListenerServerService;
import com.dortara.listener.ui.event.ListenerEventActivity;
import com.dortara.presenter.active_event.PresenterEventActivity;
import com.dortara.presenter.logic.PresenterEventController;
import com.dortara.presenter.logic.PresenterEventService;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A presenter and a listener in one process, meeting over 127.0.0.1 on the presenter's socket
 * server. Each side reads its own account when it starts.
 */
public abstract class EventTest extends AppTest {
    /**
     * Set by host. A test that ends the event itself sets this to null so that teardown skips it.
     */
    protected ServiceController<PresenterEventService> presenterService;
    protected ServiceController<EventDiscoveryService> discoveryService;
    /**
     * Created by the first runJoin and reused by later ones, so a second join attempt is another
     * start command to the same service.
     */
    protected ServiceController<ListenerEventService> listenerService;

    @After
    public void stopEverything() {
        if (listenerService != null) listenerService.destroy();
        if (discoveryService != null) discoveryService.destroy();
        // Stopping goes through the event controller, which can be null, so both it and the
        // service controller are checked.
        if (presenterService != null && presenterService.get().getEventController() != null) {
            presenterService.get().getEventController().stop();
        }
    }

    protected PresenterEventActivity host(String name, String passcode) throws Exception {
        connectWifi("Office");
        signUp("Pat", "Presenter");
        // The state is saved before the service and screen start. The event reaches both through
        // the same intent extra.
        savedState().put(AppStateMachine.State.IN_EVENT_AS_PRESENTER);
        Event event = new Event();
        event.setName(name);
        if (passcode != null) event.setPasscode(passcode);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PresenterEventActivity.class).putExtra(EventService.EVENT_PARAM, event);
        presenterService = runService(PresenterEventService.class, open);
        PresenterEventActivity screen = start(PresenterEventActivity.class, open);
        // The service then receives the start intent that the app itself issued for it, as found
        // by startedService.
        presenterService.withIntent(startedService(PresenterEventService.class)).startCommand(0, 2);
        return screen;
    }

    protected PresenterEventController presenter() {
        return presenterService.get().getEventController();
    }

    protected HomeActivity listenerHome(EventCandidate candidate) {
        signUp("Lee", "Listener");
        HomeActivity home = start(HomeActivity.class);
        // A sticky post hands the home screen its candidate list without running discovery. The
        // tap on row 0 then picks that single candidate.
        EventBus.getDefault().postSticky(new EventCandidatesUpdated(Collections.singletonList(candidate)));
        idle();
        ((ListView) home.findViewById(R.id.eventsList)).performItemClick(null, 0, 0);
        idle();
        return home;
    }

    protected DialogFragment joinDialog(HomeActivity home) {
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("join_event");
    }

    /**
     * The first call creates the service controller, and later calls send the newest start intent
     * to the same service.
     */
    protected void runJoin(final HomeActivity home) throws Exception {
        Intent join = startedService(ListenerEventService.class);
        if (listenerService == null) {
            listenerService = runService(ListenerEventService.class, join);
        } else {
            listenerService.withIntent(join).startCommand(0, 2);
        }
    }

    protected Activity openListenerScreen(final HomeActivity home) throws Exception {
        // Waits until the home screen has started an activity, checks that it is the listener
        // screen, and starts the server service before that screen.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(home).peekNextStartedActivity() != null;
            }
        });
        Intent screen = shadowOf(home).getNextStartedActivity();
        assertEquals(ListenerEventActivity.class.getName(), screen.getComponent().getClassName());
        runService(ListenerServerService.class, new Intent(RuntimeEnvironment.getApplication(), ListenerServerService.class));
        return start(ListenerEventActivity.class, screen);
    }

    protected static EventCandidate local(String name, boolean hasPasscode) {
        return new EventCandidate("127.0.0.1", 24000, name, "Pat Presenter", hasPasscode, false);
    }
}
