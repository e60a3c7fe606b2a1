/*
 * Starts browsing when Wi-Fi is connected at start() or when it later reports a connection, and
 * stops on disconnection or on stop(). The discovering flag makes repeated starts and stops do
 * nothing. A multicast lock is held while browsing, and the blocking controller calls run on new
 * threads. Every change to the list, and every stop, goes out as a sticky EventCandidatesUpdated.
 */
package com.dortara.listener.discovery.network_observing;

import android.net.wifi.WifiManager;
import android.util.Log;

import com.dortara.common.logic.models.EventCandidate;
import com.dortara.listener.discovery.EventCandidatesUpdated;
import com.dortara.listener.discovery.jmdns.JmDNSController;
import com.dortara.presenter.network.NetworkServicePublisher;
import com.dortara.shared.utils.wifi.events.WifiNetworkConnected;
import com.dortara.shared.utils.wifi.events.WifiNetworkDisconnected;
import com.lorbeza.spares.module.Annotations.Global;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

/**
 * Browses for events while the Wi-Fi is connected and posts what it finds; losing the Wi-Fi
 * empties the list.
 */
public class NetworkObserver implements JmDNSController.Listener {
    private static final String TAG = "NetworkObserver";

    /**
     * Injected after construction; start() and onCandidatesChanged both use it, so injection must
     * happen before either.
     */
    @Inject
    @Global
    EventBus eventBus;

    private final WifiManager wifiManager;
    private final JmDNSController jmDNSController;
    private WifiManager.MulticastLock multicastLock;
    private boolean discovering;

    public NetworkObserver(WifiManager wifiManager, JmDNSController jmDNSController) {
        this.wifiManager = wifiManager;
        this.jmDNSController = jmDNSController;
    }

    public void start() {
        eventBus.register(this);
        // An IP address of 0 means no Wi-Fi connection yet; the connected event will start
        // discovery later.
        if (wifiManager.getConnectionInfo().getIpAddress() != 0) {
            startDiscovery();
        }
    }

    public void stop() {
        eventBus.unregister(this);
        stopDiscovery();
        // Posting an empty list replaces the sticky one, so late subscribers do not see events
        // from before the stop.
        onCandidatesChanged(new ArrayList<EventCandidate>());
    }

    /**
     * Called by the bus for each posted event of this type while this object is registered.
     */
    public void onEvent(WifiNetworkConnected connected) {
        startDiscovery();
    }

    public void onEvent(WifiNetworkDisconnected disconnected) {
        stopDiscovery();
        onCandidatesChanged(new ArrayList<EventCandidate>());
    }

    private synchronized void startDiscovery() {
        if (discovering) return;
        discovering = true;
        // Android drops incoming multicast packets, which DNS-SD relies on, unless this lock is
        // held.
        multicastLock = wifiManager.createMulticastLock(TAG);
        multicastLock.acquire();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Creating the JmDNS browser blocks, so it runs on its own thread; a failure
                    // is only logged.
                    jmDNSController.start(NetworkServicePublisher.wifiAddress(wifiManager), NetworkObserver.this);
                } catch (IOException e) {
                    Log.e(TAG, "Discovery not started", e);
                }
            }
        }).start();
    }

    private synchronized void stopDiscovery() {
        if (!discovering) return;
        discovering = false;
        if (multicastLock.isHeld()) {
            multicastLock.release();
        }
        // Closing JmDNS also blocks, so it too runs off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jmDNSController.stop();
            }
        }).start();
    }

    @Override
    public void onCandidatesChanged(List<EventCandidate> candidates) {
        eventBus.postSticky(new EventCandidatesUpdated(candidates));
    }
}
