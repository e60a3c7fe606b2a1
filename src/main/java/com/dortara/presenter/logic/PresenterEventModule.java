/*
 * Bridges a running PresenterEventService into the object graph, so the classes it injects can
 * receive the service as a plain Service and reach its event controller.
 */
package com.dortara.presenter.logic;

import android.app.Service;

import dagger.Module;
import dagger.Provides;

@Module(
        complete = false,
        library = true,
        injects = {
                PresenterEventController.class,
                PresenterEventService.class,
        }
)
public class PresenterEventModule {
    // Set once in the constructor; both providers read from it.
    private final PresenterEventService presenterEventService;

    public PresenterEventModule(PresenterEventService service) {
        presenterEventService = service;
    }

    @Provides
    Service provideService() {
        return presenterEventService;
    }

    @Provides
    PresenterEventController provideEventController() {
        return presenterEventService.getEventController();
    }
}
