package com.dortara.listener.events;

/**
 * The event's settings changed.
 */
public class OnEventUpdated {
}
