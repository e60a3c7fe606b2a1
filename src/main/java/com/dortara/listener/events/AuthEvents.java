/*
 * Groups the bus events for joining an event: a start, a success that carries the controller for
 * the joined event, an error with its message, and an end.
 */
package com.dortara.listener.events;

import com.dortara.listener.logic.ListenerEventController;

/**
 * The steps of joining an event, as the listener service reports them on the bus.
 */
public class AuthEvents {
    public static class Started {
    }

    /**
     * Posted sticky: it stays while the listener is in the event.
     */
    public static class Connected {
        /**
         * The controller that subscribers use to act in the joined event.
         */
        private final ListenerEventController eventController;

        public Connected(ListenerEventController eventController) {
            this.eventController = eventController;
        }

        public ListenerEventController getEventController() {
            return eventController;
        }
    }

    public static class AuthError {
        private final String message;

        public AuthError(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class Finished {
    }
}
