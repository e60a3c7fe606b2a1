/*
 * Covers hosting and joining over a real local socket. Discovery finds a hosted event and
 * passcodes are checked. A crowd limit turns away the extra listener, and a raw reconnect from a
 * user never admitted is dropped. A join to a presenter that never answers can be dismissed
 * without a late toast, and a join dialog survives activity recreation. Ending the event, leaving
 * it and a dropped connection each finish in the expected state on both sides. Most tests follow
 * EventTest's order of host, listenerHome, runJoin and openListenerScreen, and they await anything
 * that crosses threads.
 */
package com.dortara;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dortara.alphabet.server.request.ReconnectToEvent;
import com.dortara.common.home.HomeActivity;
import com.dortara.common.launch.AppStateMachine;
import com.dortara.common.logic.ActiveEventHolder;
import com.dortara.common.logic.models.EventCandidate;
import com.dortara.common.network.converters.ControlMessageConverter;
import com.dortara.common.userprofile.permanent_account.model.UserAccount;
import com.dortara.listener.discovery.EventCandidatesUpdated;
import com.dortara.listener.discovery.EventDiscoveryService;
import com.dortara.listener.events.AuthEvents;
import com.dortara.listener.logic.ListenerEventService;
import com.dortara.listener.ui.event.OptInActivity;
import com.dortara.presenter.active_event.PresenterEventActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HostAndJoinTest extends EventTest {

    @Test
    public void hostedEventIsFoundNearby() throws Exception {
        // The presenter screen's title is the event name.
        assertEquals("Found nearby", host("Found nearby", "123").getTitle().toString());

        signUp("Lee", "Listener");
        HomeActivity home = start(HomeActivity.class);
        // Discovery runs here instead of a sticky candidate list, so the candidate's presenter
        // name, passcode flag and port come from what the presenter advertises.
        discoveryService = runService(EventDiscoveryService.class, startedService(EventDiscoveryService.class));
        final ListView events = (ListView) home.findViewById(R.id.eventsList);
        final EventCandidate[] found = new EventCandidate[1];
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The adapter may hold other events, so the loop keeps the match by name.
                for (int i = 0; i < events.getAdapter().getCount(); i++) {
                    EventCandidate candidate = (EventCandidate) events.getAdapter().getItem(i);
                    if (candidate.getName().equals("Found nearby")) found[0] = candidate;
                }
                return found[0] != null;
            }
        });
        assertEquals("Pat Presenter", found[0].getPresenterName());
        assertTrue(found[0].hasPasscode());
        assertEquals(24000, found[0].getPort());
    }

    @Test
    public void passcodeEventRefusesAWrongPasscodeThenAdmits() throws Exception {
        final PresenterEventActivity presenterScreen = host("Keynote", "123");
        HomeActivity home = listenerHome(local("Keynote", true));
        EditText passcode = (EditText) joinDialog(home).getView().findViewById(R.id.passcodeField);

        // The field is set before each runJoin. A refusal leaves the same dialog open, so the
        // second attempt reuses it.
        passcode.setText("999");
        runJoin(home);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals("Passcode is incorrect. The presenter provides the passcode.", ShadowToast.getTextOfLatestToast());
        assertNotNull(joinDialog(home));

        passcode.setText("123");
        runJoin(home);
        Activity listenerScreen = openListenerScreen(home);
        assertEquals("Keynote", listenerScreen.getTitle().toString());
        // The presenter's subtitle counts admitted listeners and reaches 1 only after the correct
        // passcode.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "1 listeners".equals(String.valueOf(presenterScreen.getSupportActionBar().getSubtitle()));
            }
        });
    }

    @Test
    public void passcodeEventRefusesAListingThatJoinsWithoutOne() throws Exception {
        host("Keynote", "123");
        // The listing claims no passcode, so the join carries none. The presenter still refuses it
        // and admits nobody.
        runJoin(listenerHome(local("Keynote", false)));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals("Passcode is incorrect. The presenter provides the passcode.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, presenter().getClientsController().getCrowdSize());
    }

    @Test
    public void aReconnectFromAUserNeverAdmittedIsRefused() throws Exception {
        host("Keynote", "123");
        final Socket[] socket = new Socket[1];
        // The presenter's server may not be listening yet, so connection attempts repeat until one
        // succeeds.
        await(new Callable<Boolean>() {
            public Boolean call() {
                try {
                    socket[0] = new Socket("127.0.0.1", 24000);
                    return true;
                } catch (IOException e) {
                    return false;
                }
            }
        });
        // The timeout bounds the blocking reads below in case the server neither writes nor
        // closes.
        socket[0].setSoTimeout(10000);
        DataInputStream in = new DataInputStream(socket[0].getInputStream());
        // Each message is a 4-byte big-endian length followed by that many bytes. The server's
        // first message is read whole and dropped.
        in.readFully(new byte[in.readInt()]);
        // The ReconnectToEvent carries an account that signed up only now and was never admitted.
        byte[] reconnect = new ControlMessageConverter().apply(new ReconnectToEvent(signUp("Kim", "Stranger"))).getBytes();
        DataOutputStream out = new DataOutputStream(socket[0].getOutputStream());
        out.writeInt(reconnect.length);
        out.write(reconnect);
        // A read of -1 means the server closed the connection instead of replying.
        assertEquals(-1, in.read());
        assertEquals(0, presenter().getClientsController().getCrowdSize());
        socket[0].close();
    }

    @Test
    public void fullEventRefusesTheNextListener() throws Exception {
        host("Small room", null);
        runJoin(listenerHome(local("Small room", false)));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return presenter().getClientsController().getCrowdSize() == 1;
            }
        });
        // One process holds one stored account, which the presenter's check reads: its plan now
        // admits one listener.
        UserAccount late = signUp("Kim", "Late");
        late.setCrowdLimit(1);
        accounts().put(late);
        HomeActivity home = start(HomeActivity.class);
        EventBus.getDefault().postSticky(new EventCandidatesUpdated(Collections.singletonList(local("Small room", false))));
        idle();
        ((ListView) home.findViewById(R.id.eventsList)).performItemClick(null, 0, 0);
        idle();
        // A second controller is made directly instead of through runJoin. listenerService
        // therefore still holds the admitted listener for teardown, and this one is destroyed
        // here.
        ServiceController<ListenerEventService> second = runService(ListenerEventService.class, startedService(ListenerEventService.class));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals("Failed to connect. Presenter has reached the member limit.", ShadowToast.getTextOfLatestToast());
        // The refused join leaves the crowd at one.
        assertEquals(1, presenter().getClientsController().getCrowdSize());
        second.destroy();
    }

    @Test
    public void openEventJoinsAtOnce() throws Exception {
        host("Town hall", null);
        HomeActivity home = listenerHome(local("Town hall", false));
        runJoin(home);
        assertEquals("Town hall", openListenerScreen(home).getTitle().toString());
        assertEquals(1, presenter().getClientsController().getCrowdSize());
    }

    @Test
    public void dismissingBeforeTheJoinStopsTheListenerService() throws Exception {
        // Port 0 takes any free port. The socket accepts but never writes, which keeps the join
        // pending.
        ServerSocket silentPresenter = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        HomeActivity home = listenerHome(new EventCandidate("127.0.0.1", silentPresenter.getLocalPort(), "Quiet", "Sam", false, false));
        runJoin(home);
        // accept returns once the listener has connected, so the dismissal below happens mid-join.
        silentPresenter.accept();
        joinDialog(home).dismiss();
        idle();
        // Dismissing the dialog must make the listener service stop itself.
        assertTrue(shadowOf(listenerService.get()).isStoppedBySelf());
        silentPresenter.close();
    }

    @Test
    public void aJoinThatTimedOutAndWasDismissedShowsNoLateToast() throws Exception {
        ServerSocket silentPresenter = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        HomeActivity home = listenerHome(new EventCandidate("127.0.0.1", silentPresenter.getLocalPort(), "Quiet", "Sam", false, false));
        runJoin(home);
        silentPresenter.accept();
        // The main looper runs 15 seconds ahead with the join unanswered, then 10 more after the
        // dismissal, and no toast may appear in either span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        joinDialog(home).dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(ShadowToast.getLatestToast());
        silentPresenter.close();
    }

    @Test
    public void aJoinDialogRebuiltByTheSystemStillJoins() throws Exception {
        host("Town hall", null);
        signUp("Lee", "Listener");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        EventBus.getDefault().postSticky(new EventCandidatesUpdated(Collections.singletonList(local("Town hall", false))));
        idle();
        ((ListView) home.get().findViewById(R.id.eventsList)).performItemClick(null, 0, 0);
        idle();
        // recreate destroys and rebuilds the activity, and the join must still reach the rebuilt
        // instance through the restored dialog.
        home.recreate();
        idle();
        runJoin(home.get());
        assertEquals("Town hall", openListenerScreen(home.get()).getTitle().toString());
        home.pause().stop().destroy();
    }

    @Test
    public void endingTheEventSendsListenersHome() throws Exception {
        PresenterEventActivity presenterScreen = host("Keynote", null);
        final HomeActivity home = listenerHome(local("Keynote", false));
        runJoin(home);
        final Activity listenerScreen = openListenerScreen(home);

        shadowOf(presenterScreen).clickMenuItem(R.id.end_event_menu_item);
        // Ending the event needs the confirmation dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return listenerScreen.isFinishing();
            }
        });
        assertTrue(presenterScreen.isFinishing());
        // After the end, no active event is stored and the saved state is back to HOME_SCREEN.
        assertFalse(new ActiveEventHolder(storage()).get().isPresent());
        assertEquals(AppStateMachine.State.HOME_SCREEN, savedState().get().get());
        List<String> opened = new ArrayList<>();
        // Drains the activities the home screen started, in order. The listener screen was already
        // taken by openListenerScreen, so the list begins at the opt-in screen.
        for (Intent intent; (intent = shadowOf(home).getNextStartedActivity()) != null; ) {
            opened.add(intent.getComponent().getShortClassName());
        }
        assertEquals(Arrays.asList(".listener.ui.event.OptInActivity", ".common.home.HomeActivity", ".common.home.HomeActivity"), opened);
        assertTrue(shadowOf(listenerService.get()).isStoppedBySelf());
        // The event was ended through the screen, so teardown must not stop the controller again.
        presenterService = null;
    }

    @Test
    public void listenerLeavesAfterConfirming() throws Exception {
        host("Keynote", null);
        HomeActivity home = listenerHome(local("Keynote", false));
        runJoin(home);
        final Activity listenerScreen = openListenerScreen(home);

        // Back asks for confirmation, and the positive button leaves the event.
        listenerScreen.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(listenerScreen.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(listenerScreen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(listenerService.get()).isStoppedBySelf());
        // No sticky Connected event remains, so a later subscriber does not see the listener as
        // connected.
        assertNull(EventBus.getDefault().getStickyEvent(AuthEvents.Connected.class));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return presenter().getClientsController().getCrowdSize() == 0;
            }
        });
    }

    @Test
    public void droppedConnectionReconnects() throws Exception {
        host("Keynote", null);
        HomeActivity home = listenerHome(local("Keynote", false));
        runJoin(home);
        final Activity listenerScreen = openListenerScreen(home);
        final View banner = listenerScreen.findViewById(R.id.reconnecting_label);

        // Closing the presenter's socket to its only client cuts the link. The reconnecting banner
        // must appear, then hide once the crowd is back to one.
        presenter().getProtocolGateway().getClients().get(0).getSocketClient().socket().close();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return banner.getVisibility() == View.VISIBLE;
            }
        });
        await(new Callable<Boolean>() {
            public Boolean call() {
                return banner.getVisibility() == View.GONE && presenter().getClientsController().getCrowdSize() == 1;
            }
        });

        ((EditText) listenerScreen.findViewById(R.id.commentTextField)).setText("Thanks, much better now");
        listenerScreen.findViewById(R.id.sendComment).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return presenter().getCommentsController().getAllComments().size() == 1;
            }
        });
    }
}
