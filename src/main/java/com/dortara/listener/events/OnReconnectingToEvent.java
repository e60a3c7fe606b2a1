package com.dortara.listener.events;

/**
 * The connection dropped; the listener service is trying to come back.
 */
public class OnReconnectingToEvent {
}
