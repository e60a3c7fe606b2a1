package com.dortara.listener.events;

/**
 * Open mic: this listener's mic was blocked or freed.
 */
public class OnMicBlockUpdated {
}
