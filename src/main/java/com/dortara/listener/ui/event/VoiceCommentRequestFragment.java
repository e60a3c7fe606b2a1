/*
 * Sets micStatusText from the event's mic flag and mode each time sync runs, including on every
 * OnMicModeUpdate.
 */
package com.dortara.listener.ui.event;

import android.widget.TextView;

import com.dortara.R;
import com.dortara.common.logic.models.Event;
import com.dortara.listener.events.OnMicModeUpdate;
import com.lorbeza.spares.annotations.Layout;

/**
 * The voice panel while this listener may not talk: it says how the presenter runs the mic.
 */
@Layout(R.layout.fragment_voice_comment_request)
public class VoiceCommentRequestFragment extends ListenerEventFragment {

    @Override
    protected void setupUI() {
    }

    @Override
    protected void sync() {
        Event event = getEventController().getEvent();
        int status;
        // A disabled mic takes priority over the mode; any mode other than EventModeSelect counts
        // as open.
        if (!event.isMicEnabled()) {
            status = R.string.mic_status_disabled;
        } else if (event.getMode() == Event.EventModeSelect) {
            status = R.string.mic_status_select;
        } else {
            status = R.string.mic_status_open;
        }
        ((TextView) getView().findViewById(R.id.micStatusText)).setText(status);
    }

    public void onEventMainThread(OnMicModeUpdate update) {
        sync();
    }
}
