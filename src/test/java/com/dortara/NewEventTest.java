/*
 * Tests the new-event dialog opened from HomeActivity and the services it starts against an HTTP
 * server from OnlineServer. The app reaches that server through the endpoint system property named
 * by RetrofitModule. openDialog starts a new HomeActivity every time, so the dialog reflects the
 * account as currently stored, and it clears started services so later checks see only what the
 * dialog started. Robolectric does not run the started services itself, so run builds and starts
 * each one from its intent. Answers from the server are waited for with await, and a refusal is
 * recognised by a "403" in the service's log tag.
 */
package com.dortara;

import android.app.AlarmManager;
import android.app.Application;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.dortara.common.home.HomeActivity;
import com.dortara.common.launch.AppStateMachine;
import com.dortara.common.logic.models.Event;
import com.dortara.common.userprofile.permanent_account.model.UserAccount;
import com.dortara.common.userprofile.service.CrowdLimitUpdateService;
import com.dortara.common.userprofile.ui.CreateProfileActivity;
import com.dortara.presenter.event_lock.EventLockService;
import com.dortara.presenter.event_lock.PingReceiver;
import com.dortara.presenter.event_lock.unlocking.EventUnlockService;
import com.dortara.presenter.new_event.NewEventDialogFragment;
import com.lorbeza.spares.module.RetrofitModule;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import standin.onlineserver.OnlineServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The new-event dialog from home, and the services behind it, against the online server's
 * stand-in started here on a free port that the app is pointed at.
 */
public class NewEventTest extends AppTest {
    /**
     * A fresh server is made for each test in startServer and stopped in stopServer.
     */
    private HttpServer server;
    private String endpoint;
    private HomeActivity home;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and the endpoint is then built from the port
        // actually bound.
        server = OnlineServer.start(0);
        endpoint = "http://127.0.0.1:" + server.getAddress().getPort();
        // Every test starts its screens after this point, so the app's requests and its sign-up
        // link use this local address.
        System.setProperty(RetrofitModule.ENDPOINT_PROPERTY, endpoint);
    }

    @After
    public void stopServer() {
        // The property is cleared so that later tests don't point the app at a server that has
        // already been stopped.
        System.clearProperty(RetrofitModule.ENDPOINT_PROPERTY);
        server.stop(0);
    }

    @Test
    public void createAsksForTheLockAndTheRefusalShowsTheErrorWhileTheDialogStays() throws Exception {
        signUp("Ada", "Lovelace");
        NewEventDialogFragment dialog = openDialog();
        field(dialog, R.id.eventName).setText("Launch");
        click(dialog, R.id.createEvent);

        // openDialog cleared the started services, so the next one is the service that the create
        // click started.
        Intent lock = shadowOf(home).getNextStartedService();
        assertEquals(EventLockService.class.getName(), lock.getComponent().getClassName());
        // The lock request carries the same event ID that the dialog stored in the default shared
        // preferences under NewEventDialogFragment.EVENT_ID.
        assertEquals(PreferenceManager.getDefaultSharedPreferences(home).getString(NewEventDialogFragment.EVENT_ID, null),
                lock.getStringExtra(EventLockService.EVENT_ID));
        // Running the service sends the lock request, and while it is pending the dialog shows a
        // progress dialog.
        run(lock);
        final ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Creating event", shadowOf(progress).getMessage());
        // The progress dialog goes away once the server's answer has been handled.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !progress.isShowing();
            }
        });
        // The refusal is known only from a log line with "403" under the EventLockService tag.
        assertTrue(refused("EventLockService"));
        assertEquals(home.getString(R.string.locked_event_error_message), ShadowToast.getTextOfLatestToast());
        // After a refusal the dialog stays open, and no event screen is started and no alarm is
        // scheduled.
        assertTrue(dialog.getDialog().isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void nameIsRequiredAndPasscodeDigitsAreOneToNineOnlyWhileTheSwitchIsOn() throws Exception {
        signUp("Ada", "Lovelace");
        NewEventDialogFragment dialog = openDialog();
        View passcode = dialog.getView().findViewById(R.id.passcodeView);
        assertEquals(View.GONE, passcode.getVisibility());

        click(dialog, R.id.createEvent);
        // An empty name sets an error on the field and starts no service.
        assertNotNull(field(dialog, R.id.eventName).getError());
        assertNull(shadowOf(home).getNextStartedService());

        field(dialog, R.id.eventName).setText("Launch");
        Switch requirePasscode = (Switch) dialog.getView().findViewById(R.id.requirePasscodeSwitch);
        requirePasscode.setChecked(true);
        assertEquals(View.VISIBLE, passcode.getVisibility());
        // In the digits 1, 0, 5 only the middle one is outside 1 to 9, so the error lands on the
        // second field alone.
        passcode(dialog, "1", "0", "5");
        click(dialog, R.id.createEvent);
        assertNotNull(field(dialog, R.id.passCodePart2).getError());
        assertNull(shadowOf(home).getNextStartedService());

        passcode(dialog, "1", "2", "3");
        click(dialog, R.id.createEvent);
        assertEquals(EventLockService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());

        // Turning the switch off hides the passcode fields again.
        requirePasscode.setChecked(false);
        assertEquals(View.GONE, passcode.getVisibility());
    }

    @Test
    public void anEventCodeIsCheckedOnlyForAnOnlineAccountAndIsHandedOutOnce() throws Exception {
        UserAccount account = signUp("Ada", "Lovelace");
        NewEventDialogFragment dialog = openDialog();
        // An account stored without online enabled gets a disabled online switch.
        assertFalse(dialog.getView().findViewById(R.id.dortaRaOnline).isEnabled());

        account.setDortaRaOnlineEnabled(true);
        // The dialog is opened again because it reads the account when it is built, so the stored
        // change would not reach the open one.
        accounts().put(account);
        dialog = openDialog();
        Switch online = (Switch) dialog.getView().findViewById(R.id.dortaRaOnline);
        assertTrue(online.isEnabled());
        online.setChecked(true);
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.dortaRaOnlineView).getVisibility());

        TextView availability = (TextView) dialog.getView().findViewById(R.id.dortaRaOnlineAvailabilityView);
        // The same code is checked twice: the first answer says it is available and the second
        // says it is not, because the server hands a code out only once.
        assertEquals(home.getString(R.string.online_is_available, "launch"), check(dialog, availability, "launch"));
        assertEquals(home.getString(R.string.online_not_available, "launch"), check(dialog, availability, "launch"));

        field(dialog, R.id.eventName).setText("Launch");
        click(dialog, R.id.createEvent);
        // The created event is a private field, so it is read through reflection.
        Field created = NewEventDialogFragment.class.getDeclaredField("event");
        created.setAccessible(true);
        // The last answer said the code was taken, and the event that was built carries no code.
        assertNull(((Event) created.get(dialog)).getEventCode());
    }

    @Test
    public void increaseOpensTheSignUpPageAndLogoutDestroysTheAccount() throws Exception {
        UserAccount account = signUp("Ada", "Lovelace");
        NewEventDialogFragment dialog = openDialog();
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.logoutButton).getVisibility());
        // Without an auth token the increase button shows and opens the server's /signup page in a
        // browser view intent, built from the same endpoint.
        click(dialog, R.id.increaseButton);
        Intent signUpPage = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, signUpPage.getAction());
        assertEquals(endpoint + "/signup", signUpPage.getDataString());

        // With an auth token stored, the reopened dialog hides the increase button and shows
        // logout instead.
        account.setAuthToken("token");
        accounts().put(account);
        dialog = openDialog();
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.increaseButton).getVisibility());
        click(dialog, R.id.logoutButton);
        // Logout removes the stored account, saves CREATING_NEW_PROFILE as the app state and opens
        // CreateProfileActivity.
        assertFalse(accounts().get().isPresent());
        assertEquals(AppStateMachine.State.CREATING_NEW_PROFILE, savedState().get().get());
        assertEquals(CreateProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pingsAndUnlockAreRefusedAndTheProfileIsAnsweredUnpaid() throws Exception {
        UserAccount account = signUp("Ada", "Lovelace");
        // Values other than the server's answer are stored first, so that a change in them proves
        // the profile answer arrived.
        account.setCrowdLimit(50);
        account.setDortaRaOnlineEnabled(true);
        accounts().put(account);
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the services started next already see event ID e1.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(NewEventDialogFragment.EVENT_ID, "e1").commit();

        // The receiver starts the ping service through the application, so the service is taken
        // from the application's started services.
        new PingReceiver().onReceive(app, new Intent(app, PingReceiver.class));
        run(shadowOf(app).getNextStartedService());
        EventUnlockService.startUnlockProcess(app);
        run(shadowOf(app).getNextStartedService());
        // The profile request intent is built directly and run without going through any screen.
        run(CrowdLimitUpdateService.createRequestProfileIntent(app));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // All three answers arrive on their own schedule, so one wait covers both logged
                // refusals and the change from 50.
                return refused("EventLockPingService") && refused("EventUnlockService")
                        && accounts().get().get().getCrowdLimit() != 50;
            }
        });
        // An unpaid profile answer resets the limit to DEFAULT_CROWD_LIMIT and turns online off.
        assertEquals(UserAccount.DEFAULT_CROWD_LIMIT, accounts().get().get().getCrowdLimit());
        assertFalse(accounts().get().get().isDortaRaOnlineEnabled());
    }

    private NewEventDialogFragment openDialog() throws Exception {
        home = start(HomeActivity.class);
        home.findViewById(R.id.createEventButton).performClick();
        idle();
        // Clearing here drops anything HomeActivity started itself, so the tests see only services
        // the dialog started.
        shadowOf(home).clearStartedServices();
        // The home screen adds the dialog under the tag "new_event".
        return (NewEventDialogFragment) home.getSupportFragmentManager().findFragmentByTag("new_event");
    }

    private static EditText field(NewEventDialogFragment dialog, int id) {
        return (EditText) dialog.getView().findViewById(id);
    }

    private static void click(NewEventDialogFragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        idle();
    }

    private static void passcode(NewEventDialogFragment dialog, String... digits) {
        // The three passcode fields in order. The caller must pass at least three digits, or the
        // array read fails.
        int[] ids = {R.id.passCodePart1, R.id.passCodePart2, R.id.passCodePart3};
        for (int i = 0; i < ids.length; i++) {
            field(dialog, ids[i]).setText(digits[i]);
        }
    }

    /**
     * Types the code and returns the availability text once the server's answer replaced the
     * checking text.
     */
    private static String check(NewEventDialogFragment dialog, final TextView availability, String code) throws Exception {
        field(dialog, R.id.dortaRaOnlineEventCodeEditText).setText(code);
        // Typing a code shows the checking text at once, and the server's answer then replaces it.
        // The assert makes sure the wait below starts from that state.
        final String checking = availability.getContext().getString(R.string.checking_availability);
        assertEquals(checking, availability.getText().toString());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !availability.getText().toString().equals(checking);
            }
        });
        return availability.getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static void run(Intent intent) throws Exception {
        // The service class named in the intent is loaded and taken through create, then started
        // with flags 0 and start ID 1.
        Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent)
                .create().startCommand(0, 1);
    }

    private static boolean refused(String tag) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Any message under the tag that contains 403 counts as a refusal, whatever else it
            // says.
            if (item.msg.contains("403")) return true;
        }
        return false;
    }
}
