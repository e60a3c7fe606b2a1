/*
 * Supplies the discovery classes with a JmDNS controller and a network observer built around it.
 * The controller takes its service type from the injected P2PConfiguration, and the observer pairs
 * the system WifiManager with a controller. Because complete is false, both P2PConfiguration and
 * WifiManager may be bound elsewhere.
 */
package com.dortara.listener.discovery;

import android.net.wifi.WifiManager;

import com.dortara.listener.discovery.jmdns.JmDNSController;
import com.dortara.listener.discovery.network_observing.NetworkObserver;
import com.dortara.shared.configuration.P2PConfiguration;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = {
                EventDiscoveryService.class,
                NetworkObserver.class
        },
        library = false,
        complete = false
)
public class EventDiscoveryModule {
    // No scope annotation, so every request builds a new controller under the configured service
    // type.
    @Provides JmDNSController provideJmDNSController(P2PConfiguration p2PConfiguration) {
        return new JmDNSController(p2PConfiguration.getServiceType());
    }

    @Provides NetworkObserver provideNetworkObserver(WifiManager wifiManager, JmDNSController jmDNSController) {
        return new NetworkObserver(wifiManager, jmDNSController);
    }
}
