package com.dortara.listener.events;

/**
 * The event's mic mode, or this listener's place in it, changed.
 */
public class OnMicModeUpdate {
}
