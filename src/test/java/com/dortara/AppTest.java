package com.dortara;

import android.app.Activity;
import android.content.Intent;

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
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric with its real manifest and application. The process-wide bus is
 * dropped after each test, so no screen of one test hears the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void dropDefaultBus() throws Exception {
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
    }

    /**
     * The app's own storage, as a later launch reads it.
     */
    protected static SimpleKeyValueStorage storage() {
        return new SimpleKeyValueStorage(RuntimeEnvironment.getApplication());
    }

    protected static ObjectStorage<AppStateMachine.State> savedState() {
        return new ComplexStorageBuilder(storage()).build(AppStateMachine.APP_STATE_KEY, AppStateMachine.State.class);
    }

    protected static UserAccountHolder accounts() {
        return new UserAccountHolder(storage());
    }

    /**
     * A stored profile and the home state, as after J4.
     */
    protected static UserAccount signUp(String firstName, String lastName) {
        UserAccount account = new UserAccount();
        account.setFirstName(firstName);
        account.setLastName(lastName);
        accounts().put(account);
        savedState().put(AppStateMachine.State.HOME_SCREEN);
        return account;
    }

    protected static <T extends Activity> T start(Class<T> activityClass) {
        return start(activityClass, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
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
        return start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
