/*
 * Runs the network observer for the whole life of the service: onCreate injects and starts it,
 * onDestroy stops it, and binding is refused.
 */
package com.dortara.listener.discovery;

import android.content.Intent;
import android.os.IBinder;

import com.dortara.listener.discovery.network_observing.NetworkObserver;
import com.lorbeza.spares.service.InjectingService;

import java.util.List;

import javax.inject.Inject;

/**
 * Looks for events on the Wi-Fi network while it runs.
 */
public class EventDiscoveryService extends InjectingService {
    @Inject
    NetworkObserver networkObserver;

    @Override
    protected List<Object> getModules() {
        // The discovery module joins the base modules used for this service's injections.
        List<Object> modules = super.getModules();
        modules.add(new EventDiscoveryModule());
        return modules;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the observer's own injected members, including its event bus; start() registers on
        // that bus, so this must come first.
        inject(networkObserver);
        networkObserver.start();
    }

    @Override
    public void onDestroy() {
        networkObserver.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
