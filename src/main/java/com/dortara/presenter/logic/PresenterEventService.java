/*
 * Runs the presenter side of one event as an Android service. The event arrives as a serialized
 * intent extra and is published through activeEventHolder. It gets a PresenterEventController,
 * which is injected from the service's object graph before it starts.
 */
package com.dortara.presenter.logic;

import android.content.Intent;

import com.dortara.common.logic.ActiveEventHolder;
import com.dortara.common.logic.base.EventService;
import com.dortara.common.logic.models.Event;

import java.util.List;

import javax.inject.Inject;

/**
 * Hosts the event given in EVENT_PARAM. Starting it again for the same event keeps the running
 * one.
 */
public class PresenterEventService extends EventService<PresenterEventController> {
    @Inject
    ActiveEventHolder activeEventHolder;

    private PresenterEventController eventController;

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        modules.add(new PresenterEventModule(this));
        return modules;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Event event = (Event) intent.getSerializableExtra(EVENT_PARAM);
        // Compares by event ID, so starting again for the same event keeps the running controller
        // and its state.
        if (eventController == null || !eventController.getEvent().getEventID().equals(event.getEventID())) {
            activeEventHolder.put(event);
            eventController = new PresenterEventController(event);
            getObjectGraph().inject(eventController);
            eventController.start();
        }
        // Not sticky: if the process is killed, the system does not restart the service with a
        // null intent.
        return START_NOT_STICKY;
    }

    @Override
    public PresenterEventController getEventController() {
        return eventController;
    }
}
