/*
 * Lets a ListenerServerService expose itself and its event controller to the objects injected
 * through this module. The service must be passed to the constructor. Each controller request
 * reads from the service at that moment.
 */
package com.dortara.listener.logic;

import android.app.Service;

import dagger.Module;
import dagger.Provides;

@Module(
        library = true,
        complete = false,
        injects = {
                ListenerServerEventController.class,
                ListenerServerService.class
        }
)
public class ListenerServerModule {
    private final ListenerServerService listenerServerService;

    public ListenerServerModule(ListenerServerService listenerServerService) {
        this.listenerServerService = listenerServerService;
    }

    @Provides Service provideService() {
        return listenerServerService;
    }

    @Provides ListenerServerEventController provideEventController() {
        return listenerServerService.getEventController();
    }
}
