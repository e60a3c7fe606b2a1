/*
 * Keeps one AudioServer.Wrapper receiver running only while the listener is in the audio group.
 * joinAudioGroup and leaveAudioGroup are synchronized and guarded by inAudioGroup, so repeated
 * calls start or stop the receiver at most once.
 */
package com.dortara.listener.logic;

import android.app.Service;

import com.dortara.audioengine.AudioServer;
import com.dortara.common.logic.models.Event;

import javax.inject.Inject;

/**
 * Receives and plays the event's audio while the listener is in its audio group.
 */
public class ListenerServerEventController {
    @Inject
    Service service;

    private final AudioServer.Wrapper audioReceiver = new AudioServer.Wrapper();
    private Event event;
    private boolean inAudioGroup;

    public void setEvent(Event event) {
        this.event = event;
    }

    public synchronized void joinAudioGroup() {
        // Repeated joins do not start the receiver twice.
        if (!inAudioGroup) {
            inAudioGroup = true;
            audioReceiver.start();
        }
    }

    public synchronized void leaveAudioGroup() {
        if (inAudioGroup) {
            inAudioGroup = false;
            audioReceiver.stop();
        }
    }

    public boolean isInAudioGroup() {
        return inAudioGroup;
    }
}
