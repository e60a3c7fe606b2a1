package com.dortara.listener.events;

/**
 * The user leaves the event.
 */
public class DisconnectFromEvent {
}
