/*
 * Base for services that run one event. Binding returns a LocalBinder, through which a caller in
 * the same process gets the subclass's controller or the service itself.
 */
package com.dortara.common.logic.base;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.lorbeza.spares.service.InjectingService;

/**
 * A service that runs one event; its binder hands out the event's controller.
 */
public abstract class EventService<T> extends InjectingService {
    public static final String EVENT_PARAM = "EVENT_PARAM";

    public class LocalBinder extends Binder {
        public T getEventController() {
            return EventService.this.getEventController();
        }

        public EventService<T> getService() {
            return EventService.this;
        }
    }

    public abstract T getEventController();

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a fresh binder; every binder reads the controller from the service at
        // call time.
        return new LocalBinder();
    }
}
