/*
 * Test base class. Its helpers write the app's own stored state and profile as a later launch
 * reads them, start activities and services under Robolectric, drive the main looper and fake the
 * Wi-Fi connection. start and next idle the looper after setup, so posted work is done before
 * assertions. runService connects a service's binder to bindService, so code that binds through
 * BinderRetriever receives it.
 */
package com.dortara;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.dortara.common.launch.AppStateMachine;
import com.dortara.common.userprofile.permanent_account.model.UserAccount;
import com.dortara.common.userprofile.storage.UserAccountHolder;
import com.lorbeza.spares.storage.ObjectStorage;
import com.lorbeza.spares.storage.complex_objects.ComplexStorageBuilder;
import com.lorbeza.spares.storage.preferences.SimpleKeyValueStorage;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric with its real manifest and application. The process-wide bus is
 * dropped after each test, so no screen of one test hears the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void dropDefaultBus() throws Exception {
        // Clears EventBus's static default instance by reflection, so the next
        // EventBus.getDefault() builds a new bus with no subscribers.
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
    }

    /**
     * The app's own storage, as a later launch reads it.
     */
    protected static SimpleKeyValueStorage storage() {
        // A new instance per call is enough, because every instance opens the same preferences
        // file.
        return new SimpleKeyValueStorage(RuntimeEnvironment.getApplication());
    }

    protected static ObjectStorage<AppStateMachine.State> savedState() {
        // Uses AppStateMachine's own key and state type, so a state put here is the one stored
        // under the app's key.
        return new ComplexStorageBuilder(storage()).build(AppStateMachine.APP_STATE_KEY, AppStateMachine.State.class);
    }

    protected static UserAccountHolder accounts() {
        return new UserAccountHolder(storage());
    }

    /**
     * A stored profile and the home state, as after creating a profile.
     */
    protected static UserAccount signUp(String firstName, String lastName) {
        UserAccount account = new UserAccount();
        account.setFirstName(firstName);
        account.setLastName(lastName);
        accounts().put(account);
        // Saved after the account, so a launch finds both the profile and the home state.
        savedState().put(AppStateMachine.State.HOME_SCREEN);
        return account;
    }

    protected static <T extends Activity> T start(Class<T> activityClass) {
        return start(activityClass, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup takes the activity through create, start and resume until it is visible; idle then
        // runs the tasks it posted to the main looper.
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Starts the activity that the given one started last.
     */
    @SuppressWarnings("unchecked")
    protected static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from.getClass().getSimpleName(), intent);
        // The started intent must name its component; it is passed on, so the next activity
        // receives the same extras.
        return start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper until the condition holds, for work that arrives from other threads;
     * the looper's clock moves on with the real one.
     */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // Runs up to 200 rounds of 50 ms of looper time plus 50 ms of real sleep: about 10 seconds
        // of looper time, and at least 10 seconds of wall time, before failing.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) return;
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /**
     * The phone is on the Wi-Fi network with this name, at 127.0.0.1.
     */
    protected static void connectWifi(String ssid) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        // Sets the connection info on the WifiManager obtained from the application context, the
        // way InjectingApplicationModule obtains it.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /**
     * The last intent that started the service, dropping the starts of others before it.
     */
    protected static Intent startedService(Class<? extends Service> serviceClass) {
        Intent intent;
        do {
            // Each call removes one intent from the queue, so intents for other services that come
            // before the match are lost to later calls.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull("not started: " + serviceClass.getSimpleName(), intent);
        } while (!intent.getComponent().getClassName().equals(serviceClass.getName()));
        return intent;
    }

    /**
     * Does what Android does for a started service: creates it, hands it the intent, and gives its
     * binder to whoever binds to it.
     */
    protected static <S extends Service> ServiceController<S> runService(Class<S> serviceClass, Intent intent) {
        // startCommand passes flags 0 and start id 1, after create has run onCreate.
        ServiceController<S> controller = Robolectric.buildService(serviceClass, intent).create().startCommand(0, 1);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Registers the binder from onBind for an explicit intent to the service, so a bindService
        // with such an intent receives it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, serviceClass),
                new ComponentName(app, serviceClass), controller.get().onBind(intent));
        return controller;
    }
}
