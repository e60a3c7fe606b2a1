package com.dortara.listener.events;

/**
 * The listener is back in the event after a drop.
 */
public class OnReconnectedToEvent {
}
