package com.dortara.listener.events;

/**
 * The connection to the presenter failed before the listener was admitted.
 */
public class OnEventConnectionBroken {
}
