/*
 * Forwards the muteOnStart flag unchanged to the VoiceCommentingAdapter constructor.
 */
package com.dortara.voicecommenting;

/**
 * Adapter the service creates for the LISTENER type; it adds no behavior of its own.
 */
public class ListenerAdapter extends VoiceCommentingAdapter {
    public ListenerAdapter(boolean muteOnStart) {
        super(muteOnStart);
    }
}
