/*
 * Wires the give-back button to the controller's stopVoiceChat; the screen has no state to
 * refresh, so sync is empty.
 */
package com.dortara.listener.ui.event;

import android.view.View;

import com.dortara.R;
import com.lorbeza.spares.annotations.Layout;

/**
 * Select mic: the presenter gave this listener the mic. It can be given back.
 */
@Layout(R.layout.fragment_listener_select_mic)
public class SelectMicFragment extends ListenerEventFragment {

    @Override
    protected void setupUI() {
        getView().findViewById(R.id.giveBackMicButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEventController().stopVoiceChat();
            }
        });
    }

    /**
     * Nothing shown depends on event state.
     */
    @Override
    protected void sync() {
    }
}
