/*
 * Base voice adapter whose constructor runs connection setup, while its mute, start and disconnect
 * methods have empty bodies that do nothing unless overridden.
 */
package com.dortara.voicecommenting;

public class VoiceCommentingAdapter {

    public VoiceCommentingAdapter(boolean muteOnStart) {
        setupConnection();
    }

    public void unMuteMic() {
    }

    public void muteMic() {
    }

    private void setupConnection() {
    }

    protected void start() {
    }

    public void disconnect() {
    }
}
