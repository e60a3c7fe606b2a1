/*
 * Open-mic panel. A hold-to-talk button starts voice chat through the event controller on press
 * and stops it on release, and a block overlay follows the controller's mic-blocked flag. The
 * block state is refreshed at setup, on each resume and on every OnMicBlockUpdated message. For
 * audio-only events, setup hides the button and the overlay, and updateMicBlock changes nothing.
 */
package com.dortara.listener.ui.event;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dortara.R;
import com.dortara.listener.events.OnMicBlockUpdated;
import com.google.common.base.Preconditions;
import com.lorbeza.spares.annotations.Layout;

@Layout(R.layout.fragment_listener_speaker_open_mic)
public class OpenMicFragment extends ListenerEventFragment {
    @Bind(R.id.startTalkButton)
    Button startTalkButton;
    @Bind(R.id.statusTextView)
    TextView statusTextView;

    @Bind(R.id.startTalkButton_overlaytext)
    TextView startTalkButton_overlaytext;

    @Bind(R.id.voiceBlockView)
    View voiceBlockView;

    @Bind(R.id.progressView)
    RelativeLayout progressViewLayout;

    @Override
    public void onPause() {
        super.onPause();
        // Hiding the progress view also clears its status text, so a resumed screen shows no stale
        // status.
        hideProgressView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the controller's blocked flag so the overlay and button match it each time the
        // screen returns.
        updateMicBlock();

        startTalkButton_overlaytext.setVisibility(View.GONE);
        startTalkButton.setText("Audio disabled");
    }


    @Override
    protected void setupUI() {

        updateMicBlock();

        // Press starts voice chat and release or cancel stops it. Returning false lets the
        // button's own touch handling still run.
        startTalkButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if ("mic".equals("mic") ||
                                "mic".equals("meeting")) {
                            getEventController().startVoiceChat();
                        } else {
                            new AlertDialog.Builder(getActivity())
                                    .setTitle("Disabled")
                                    .setMessage("Each phone maker handles audio differently. " +
                                            "It\u2019s not your phone, it\u2019s the operating" +
                                            " system. The microphone is disabled on this phone " +
                                            "for now but we\u2019ll get it enabled soon")
                                    .setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Handling cancel as well means a gesture taken over by a parent view
                        // still stops voice chat.
                        getEventController().stopVoiceChat();
                        break;
                }
                return false;
            }
        });

        // These run after updateMicBlock, so for a non-audio-only event the overlay is VISIBLE
        // after setup until the next updateMicBlock call sets it from the blocked flag.
        startTalkButton.setVisibility(getEventController().getEvent().isAudioOnly() ? View.GONE : View.VISIBLE);

        voiceBlockView.setVisibility(!getEventController().getEvent().isAudioOnly() ? View.VISIBLE : View.GONE);
    }


    /**
     * Without a connection the check stops before the controller is read, so a null controller is
     * never dereferenced.
     */
    private void updateMicBlock() {
        // Only non-audio-only events of a connected screen are affected. INVISIBLE keeps the
        // overlay's layout space, while the button is disabled or enabled to match the block.
        if (isConnected() && !getEventController().getEvent().isAudioOnly()) {
            if (getEventController().isMicBlocked()) {
                voiceBlockView.setVisibility(View.VISIBLE);
                startTalkButton.setEnabled(false);
            } else {
                voiceBlockView.setVisibility(View.INVISIBLE);
                startTalkButton.setEnabled(true);
            }
        }
    }

    private void presentProgressViewWithText(String text) {
        // A null text throws NullPointerException here instead of reaching the TextView.
        Preconditions.checkNotNull(text);
        statusTextView.setText(text);
        progressViewLayout.setVisibility(View.VISIBLE);
    }

    private void hideProgressView() {
        // Clearing the text as well as hiding the layout means the next presentation starts from
        // an empty status.
        statusTextView.setText("");
        progressViewLayout.setVisibility(View.GONE);
    }

    @Override
    protected void sync() {
    }

    /**
     * Each block update from the bus reapplies the overlay and button state.
     */
    public void onEventMainThread(OnMicBlockUpdated event) {
        updateMicBlock();
    }
}
