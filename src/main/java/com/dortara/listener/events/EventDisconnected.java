package com.dortara.listener.events;

/**
 * The listener is out of the event for good.
 */
public class EventDisconnected {
}
