/*
 * Voice adapter that passes its mute-on-start flag to the base constructor and adds no behavior.
 */
package com.dortara.voicecommenting;

public class SpeakerAdapter extends VoiceCommentingAdapter{

    public SpeakerAdapter(boolean muteOnStart) {
        super(muteOnStart);
    }
}
