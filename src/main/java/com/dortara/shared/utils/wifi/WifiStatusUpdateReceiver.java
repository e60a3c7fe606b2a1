/*
 * Reports Wi-Fi connection state to the global bus each time the system delivers a network
 * broadcast. It fetches the bus from the application's graph, asks ConnectivityManager for the
 * Wi-Fi network info and posts exactly one event per broadcast.
 */
package com.dortara.shared.utils.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dortara.shared.utils.wifi.events.WifiNetworkConnected;
import com.dortara.shared.utils.wifi.events.WifiNetworkDisconnected;
import com.lorbeza.spares.module.Annotations.Global;
import com.lorbeza.spares.module.Injector;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

/**
 * Turns the system's network changes into WifiNetworkConnected or WifiNetworkDisconnected on the
 * bus.
 */
public class WifiStatusUpdateReceiver extends BroadcastReceiver {
    @Inject
    @Global
    EventBus eventBus;

    /**
     * Injection runs inside onReceive because the system creates the receiver itself, outside any
     * graph; the application context must be an Injector.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ((Injector) context.getApplicationContext()).inject(this);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A missing Wi-Fi NetworkInfo, or any state other than connected, posts
        // WifiNetworkDisconnected.
        if (wifi != null && wifi.isConnected()) {
            eventBus.post(new WifiNetworkConnected());
        } else {
            eventBus.post(new WifiNetworkDisconnected());
        }
    }
}
