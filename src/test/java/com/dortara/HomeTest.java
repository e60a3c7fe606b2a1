/*
 * Tests the home screen's profile panel and its Wi-Fi tracking. Wi-Fi state is set through
 * Robolectric shadows by the wifi helper, which other test classes share along with text. One test
 * checks the shown name, the cached avatar and the network line. The other checks that
 * connectivity broadcasts become disconnected and connected events on the default EventBus, in
 * order, and that the network line follows on resume.
 */
package com.dortara;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortara.common.home.HomeActivity;
import com.dortara.common.userprofile.permanent_account.model.UserAccount;
import com.dortara.shared.storage.UsersImageCache;
import com.dortara.shared.utils.wifi.events.WIFINetworkUpdated;
import com.dortara.shared.utils.wifi.events.WifiNetworkConnected;
import com.dortara.shared.utils.wifi.events.WifiNetworkDisconnected;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /**
     * The phone's Wi-Fi: joined to ssid, or off when ssid is null.
     */
    static void wifi(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        // A fresh WifiInfo with no SSID set is the off state when ssid is null.
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ssid != null) {
            shadowOf(info).setSSID(ssid);
        }
        // Both the Wi-Fi manager's connection info and the connectivity manager's Wi-Fi entry are
        // set, so either service reports the same state.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // A null ssid maps to DISCONNECTED and any name maps to CONNECTED.
        NetworkInfo.State state = ssid == null ? NetworkInfo.State.DISCONNECTED : NetworkInfo.State.CONNECTED;
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void panelShowsNameAvatarAndNetwork() throws Exception {
        UserAccount account = signUp("Ada", "Lovelace");
        File image = File.createTempFile("avatar", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image);
        // Putting the 40-pixel-wide image into the cache before start makes the home avatar show
        // it.
        new UsersImageCache(RuntimeEnvironment.getApplication()).put(image, account);
        wifi("CafeNet");

        Activity home = start(HomeActivity.class);
        assertEquals("Ada Lovelace", text(home, R.id.userNameTextView));
        assertEquals("Connected to CafeNet", text(home, R.id.current_wifi_name));
        ImageView avatar = (ImageView) home.findViewById(R.id.userAvatarImageView);
        assertEquals(40, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
    }

    /**
     * Records the class of every WIFINetworkUpdated event delivered to it, so each subtype appears
     * as the class actually posted.
     */
    public static class WifiEvents {
        final List<Class<?>> posted = new ArrayList<>();

        public void onEvent(WIFINetworkUpdated event) {
            posted.add(event.getClass());
        }
    }

    @Test
    public void wifiChangesArePostedAndTheNameFollowsOnResume() {
        signUp("Ada", "Lovelace");
        wifi("CafeNet");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        WifiEvents events = new WifiEvents();
        // Registering after setup keeps events from the first start out of the list.
        EventBus.getDefault().register(events);

        wifi(null);
        // Each state change is followed by a connectivity broadcast and idle, so the two events
        // arrive in this order.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        wifi("Office");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(2, events.posted.size());
        assertEquals(WifiNetworkDisconnected.class, events.posted.get(0));
        assertEquals(WifiNetworkConnected.class, events.posted.get(1));

        // The label is read only after a pause and resume cycle.
        home.pause().resume();
        idle();
        assertEquals("Connected to Office", text(home.get(), R.id.current_wifi_name));
    }
}
