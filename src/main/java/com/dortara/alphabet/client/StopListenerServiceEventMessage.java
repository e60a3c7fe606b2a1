package com.dortara.alphabet.client;

/**
 * Posted on the local bus when joining is abandoned; the listener service stops.
 */
public class StopListenerServiceEventMessage {
}
