/*
 * Publishes the event for discovery on the local Wi-Fi. publish holds a multicast lock, creates a
 * JmDNS instance bound to the Wi-Fi address and registers one service with the event's TXT
 * properties. stop unregisters the service, closes JmDNS and releases the lock. Both run under
 * this object's lock, so a stop waits for a publish in progress.
 */
package com.dortara.presenter.network;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.dortara.shared.configuration.P2PConfiguration;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

/**
 * Announces the running event on the Wi-Fi network by DNS-SD, under the service type of
 * P2PConfiguration, with its name, presenter and passcode flag in the TXT record.
 */
public class NetworkServicePublisher {
    public static final String EVENT_NAME = "eventName";
    public static final String USER_NAME = "userName";
    public static final String HAS_PASSCODE = "hasPasscode";
    private static final String TAG = "NetworkServicePublisher";

    private final Context context;
    private JmDNS jmDNS;
    private WifiManager.MulticastLock multicastLock;

    public NetworkServicePublisher(Context context) {
        // Only the application context is kept, so the publisher does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Blocks while the service is announced; call it off the main thread.
     */
    public synchronized void publish(int port, String eventName, String userName, boolean hasPasscode) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Android drops incoming multicast packets unless a multicast lock is held, and mDNS works
        // over multicast.
        multicastLock = wifiManager.createMulticastLock(TAG);
        multicastLock.acquire();
        Map<String, String> properties = new HashMap<>();
        properties.put(EVENT_NAME, eventName);
        properties.put(USER_NAME, userName);
        properties.put(HAS_PASSCODE, String.valueOf(hasPasscode));
        try {
            jmDNS = JmDNS.create(wifiAddress(wifiManager));
            // The service name is the event name; weight and priority are 0.
            jmDNS.registerService(ServiceInfo.create(P2PConfiguration.SERVICE_TYPE, eventName, port, 0, 0, properties));
        } catch (IOException e) {
            // On failure the multicast lock stays held until stop releases it.
            Log.e(TAG, "Event not published", e);
        }
    }

    public static InetAddress wifiAddress(WifiManager wifiManager) throws IOException {
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        // The Wi-Fi IP comes as an int with the first octet in the lowest byte, so bytes are taken
        // from the low end: 0x0101A8C0 gives 192.168.1.1.
        byte[] address = {(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)};
        return InetAddress.getByAddress(address);
    }

    /**
     * Withdraws the announcement in the background.
     */
    public void stop() {
        // Runs on its own thread because unregistering and closing JmDNS block on the network.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (NetworkServicePublisher.this) {
                    if (jmDNS != null) {
                        jmDNS.unregisterAllServices();
                        try {
                            jmDNS.close();
                        } catch (IOException e) {
                            Log.w(TAG, e);
                        }
                        jmDNS = null;
                    }
                    if (multicastLock != null && multicastLock.isHeld()) {
                        multicastLock.release();
                    }
                }
            }
        }).start();
    }
}
