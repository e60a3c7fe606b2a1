/*
 * Hosts one ListenerServerEventController for the joined event. The service's object graph,
 * extended with ListenerServerModule, injects the controller in onCreate; each start hands it the
 * Event from the intent; destroying the service takes it out of the audio group. The service stops
 * itself on any of three global bus events that end the listener's session.
 */
package com.dortara.listener.logic;

import android.content.Intent;

import com.dortara.alphabet.server.events.StopEventMessage;
import com.dortara.common.logic.base.EventService;
import com.dortara.common.logic.models.Event;
import com.dortara.listener.events.DisconnectFromEvent;
import com.dortara.listener.events.EventDisconnected;
import com.lorbeza.spares.module.Annotations.Global;

import java.util.List;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

/**
 * Serves the joined event's audio to the listener; it stops when the listener leaves the event.
 */
public class ListenerServerService extends EventService<ListenerServerEventController> {
    @Inject
    @Global
    EventBus eventBus;

    private final ListenerServerEventController eventController = new ListenerServerEventController();

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        modules.add(new ListenerServerModule(this));
        return modules;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getObjectGraph().inject(eventController);
        eventBus.register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start replaces the event; the audio group is not touched here.
        eventController.setEvent((Event) intent.getSerializableExtra(EVENT_PARAM));
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        eventBus.unregister(this);
        // Stops the receiver if it is still running; otherwise leaveAudioGroup does nothing.
        eventController.leaveAudioGroup();
        super.onDestroy();
    }

    @Override
    public ListenerServerEventController getEventController() {
        return eventController;
    }

    public void onEventMainThread(EventDisconnected disconnected) {
        stopSelf();
    }

    public void onEventMainThread(StopEventMessage stopEventMessage) {
        stopSelf();
    }

    public void onEventMainThread(DisconnectFromEvent disconnect) {
        stopSelf();
    }
}
