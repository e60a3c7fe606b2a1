/*
 * A JmDNS instance bound to one address listens for the configured service type. Each added
 * service is asked to resolve. A resolved service with an IPv4 address and an event name becomes
 * an EventCandidate stored under its service name, and a removed service is dropped. After every
 * change the whole list is copied and handed to the listener.
 */
package com.dortara.listener.discovery.jmdns;

import android.util.Log;

import com.dortara.common.logic.models.EventCandidate;
import com.dortara.presenter.network.NetworkServicePublisher;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

/**
 * Browses DNS-SD for published events and keeps the ones found, by service name.
 */
public class JmDNSController {
    private static final String TAG = "JmDNSController";
    private final String serviceType;
    /**
     * Insertion-ordered, so candidates keep the order they were first resolved in; guarded by its
     * own lock because the service listener and stop() may run on different threads.
     */
    private final Map<String, EventCandidate> candidates = new LinkedHashMap<>();
    private JmDNS jmDNS;
    private Listener listener;

    public JmDNSController(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Blocks while the browser starts; call it off the main thread.
     */
    public synchronized void start(InetAddress address, Listener listener) throws IOException {
        // The listener is set before the browser starts so the first results already have a place
        // to go.
        this.listener = listener;
        jmDNS = JmDNS.create(address);
        jmDNS.addServiceListener(serviceType, serviceListener);
    }

    /**
     * A second call finds jmDNS null and only clears the list; the listener is not told about the
     * clearing.
     */
    public synchronized void stop() {
        if (jmDNS != null) {
            jmDNS.removeServiceListener(serviceType, serviceListener);
            try {
                jmDNS.close();
            } catch (IOException e) {
                Log.w(TAG, e);
            }
            jmDNS = null;
        }
        synchronized (candidates) {
            candidates.clear();
        }
    }

    private void publish() {
        List<EventCandidate> found;
        synchronized (candidates) {
            // The copy is taken under the lock and the listener is called outside it, so a slow
            // listener does not hold the candidate lock.
            found = new ArrayList<>(candidates.values());
        }
        if (listener != null) {
            listener.onCandidatesChanged(found);
        }
    }

    private final ServiceListener serviceListener = new ServiceListener() {
        @Override
        public void serviceAdded(ServiceEvent event) {
            // Only asks for resolution, waiting 1 ms; the result arrives later through
            // serviceResolved, which is where the candidate is made.
            event.getDNS().requestServiceInfo(event.getType(), event.getName(), 1);
        }

        @Override
        public void serviceRemoved(ServiceEvent event) {
            synchronized (candidates) {
                // Removing an unknown name changes nothing, but the list is still published.
                candidates.remove(event.getName());
            }
            publish();
        }

        @Override
        public void serviceResolved(ServiceEvent event) {
            ServiceInfo info = event.getInfo();
            Inet4Address[] addresses = info.getInet4Addresses();
            // A resolution can come before the TXT record; the event is listed once it is whole.
            if (addresses.length == 0 || info.getPropertyString(NetworkServicePublisher.EVENT_NAME) == null) return;
            // Uses the first IPv4 address and the advertised port; a missing passcode property
            // parses as false.
            EventCandidate candidate = new EventCandidate(addresses[0].getHostAddress(), info.getPort(),
                    info.getPropertyString(NetworkServicePublisher.EVENT_NAME),
                    info.getPropertyString(NetworkServicePublisher.USER_NAME),
                    Boolean.parseBoolean(info.getPropertyString(NetworkServicePublisher.HAS_PASSCODE)), false);
            synchronized (candidates) {
                // Keyed by service name, so a later resolution of the same service replaces the
                // earlier candidate.
                candidates.put(event.getName(), candidate);
            }
            publish();
        }
    };

    public interface Listener {
        void onCandidatesChanged(List<EventCandidate> candidates);
    }
}
