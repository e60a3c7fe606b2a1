/*
 * Event screen for a listener. onCreate picks an audio sample rate from the event's version code,
 * wires the toolbar menu for speech-to-text and audio reception, then starts ListenerServerService
 * and asks for its binder. When the binder arrives, its controller is kept in a static field, the
 * title is set, and audio-only events join the audio group. onResume and mic-mode updates choose
 * the content fragment through sync, while bus events open polls and show the reconnection state.
 * Leaving through back or exitFromEvent asks for confirmation before disconnecting, stopping the
 * service and going home.
 */
package com.dortara.listener.ui.event;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.dortara.R;
import com.dortara.alphabet.server.events.OpenNewPollEvent;
import com.dortara.audioengine.AudioClient;
import com.dortara.common.launch.AppStateMachine;
import com.dortara.common.logic.base.EventService;
import com.dortara.common.logic.models.Event;
import com.dortara.listener.events.DisconnectFromEvent;
import com.dortara.listener.events.OnMicModeUpdate;
import com.dortara.listener.events.OnReconnectedToEvent;
import com.dortara.listener.events.OnReconnectingToEvent;
import com.dortara.listener.logic.ListenerServerEventController;
import com.dortara.listener.logic.ListenerServerService;
import com.dortara.shared.utils.ui.ConfirmationDialog;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.lorbeza.spares.annotations.Layout;
import com.lorbeza.spares.annotations.MenuResource;
import com.lorbeza.spares.utils.BinderRetriever;

import javax.inject.Inject;

@Layout(R.layout.activity_event_listener)
@MenuResource(R.menu.event_listener)
public class ListenerEventActivity extends BaseListenerActivity
        implements BinderRetriever.OnBinderRetrieved<EventService<ListenerServerEventController>.LocalBinder> {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.reconnecting_label)
    TextView reconnectingTextView;
    @Inject
    ConfirmationDialog confirmationDialog;
    @Inject
    BinderRetriever binderRetriever;

    /**
     * Toggle states behind the two checkable menu items. Both start off, and each accepted tap
     * flips the value and the item's check mark.
     */
    boolean speechToTextEnabled = false;
    boolean receivingAudio = false;

    /**
     * Static, so every instance shares it and it outlives the activity that received it. It stays
     * null until the first binder arrives, which the receive-audio item checks for.
     */
    private static ListenerServerEventController serverEventController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);

        // A null controller skips both the rate choice and the service start; onResume then sends
        // the user home.
        if (eventController != null) {
            // Integer.valueOf throws on a non-numeric code. For example, "60" or "75" selects
            // 24000, while "59" or an empty code selects 48000.
            if (!Strings.isNullOrEmpty(eventController.getEvent().getAtomVersionCode())
                    && Integer.valueOf(eventController.getEvent().getAtomVersionCode()) >= 60) {
                AudioClient.setSampleRate(24000);
                Log.i("ListenerEventActivity", "Set Sample rate to 24000");

            } else {
                AudioClient.setSampleRate(48000);
                Log.i("ListenerEventActivity", "Set Sample rate to 48000");
            }
        }
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.speech_to_text_menu_item) {
                    // Speech-to-text needs version code 74 or higher. A null or empty code has
                    // none; any other code must parse.
                    if (!Strings.isNullOrEmpty(eventController.getEvent().getAtomVersionCode())
                        && Integer.parseInt(eventController.getEvent().getAtomVersionCode()) >= 74) {
                        speechToTextEnabled = !speechToTextEnabled;
                        eventController.toggleSpeechToText(speechToTextEnabled);
                        menuItem.setChecked(speechToTextEnabled);
                    } else {
                        Toast.makeText(ListenerEventActivity.this,
                                "Speech-to-Text is not available for this event.",
                                Toast.LENGTH_LONG).show();
                    }

                    // The click is consumed only for the speech-to-text item. Every other item,
                    // receive-audio included, falls through to return false.
                    return true;
                }else if (menuItem.getItemId() == R.id.receive_audio) {
                    // Taps before the binder arrives change nothing, neither the state nor the
                    // check mark.
                    if(serverEventController != null) {
                        receivingAudio = !receivingAudio;
                        menuItem.setChecked(receivingAudio);
                        if (receivingAudio) {
                            serverEventController.joinAudioGroup();
                        } else {
                            serverEventController.leaveAudioGroup();
                        }
                    }
                }
                return false;
            }
        });
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        if(eventController != null) {
            // The event travels in the intent as the EVENT_PARAM extra. Starting the service
            // before binding means it keeps running on its own until it is stopped, as the exit
            // handler does.
            Intent intent = new Intent(this, ListenerServerService.class);
            intent.putExtra("EVENT_PARAM", eventController.getEvent());
            startService(intent);
            binderRetriever.retrieveBinder(ListenerServerService.class, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isConnected()) {
            sync();
        } else {
            getRouter().openHome();
        }
    }

    @Override
    public void onBinderRetrieved(EventService<ListenerServerEventController>.LocalBinder binder) {
        // checkNotNull throws NullPointerException, so a missing binder or controller fails here
        // rather than later.
        Preconditions.checkNotNull(binder);
        serverEventController = binder.getEventController();
        Preconditions.checkNotNull(serverEventController);
        setupUI();
        // Audio-only events join audio automatically. receivingAudio is set so the next tap on the
        // receive-audio item leaves the group.
        if(eventController.getEvent().isAudioOnly()) {
            receivingAudio = true;
            serverEventController.joinAudioGroup();
        }
    }

    private void sync() {
        // Select mode with the controller in mic mode shows mic selection and fires onEventJoined.
        // Any other case shows the main listener fragment.
        if (eventController.getEvent().getMode() == Event.EventModeSelect && eventController.isInMicMode()) {
            displayFragment(new SelectMicFragment());
            appStateMachine.trigger(AppStateMachine.Event.onEventJoined);
        } else {
            displayFragment(new FragmentListenerMain());
        }
        // The event's own sample rate replaces the one chosen in onCreate, because this runs on
        // every resume and every mic-mode update.
        AudioClient.setSampleRate(eventController.getEvent().getSampleRate());
    }

    private void displayFragment(Fragment fragment) {
        // replace removes whatever fragment held contentView, and with no back-stack entry, back
        // navigation does not return to it. commit throws IllegalStateException if the activity's
        // state is already saved.
        getSupportFragmentManager().
                beginTransaction().
                replace(R.id.contentView, fragment).
                commit();
    }

    public void exitFromEvent(MenuItem item) {
        confirmationDialog.show(getString(R.string.listener_exit_event_confirmation), new ConfirmationDialog.OnConfirmHandler() {
            @Override
            public void handle() {
                // The disconnect reaches bus subscribers before the screen finishes and before the
                // leave event is triggered.
                eventBus.post(new DisconnectFromEvent());
                ListenerEventActivity.this.finish();
                appStateMachine.trigger(AppStateMachine.Event.onLeaveEvent);
                Intent intent = new Intent(ListenerEventActivity.this, ListenerServerService.class);
                stopService(intent);
                getRouter().openHome();
            }
        });
    }

    public void onEventMainThread(OpenNewPollEvent event) {
        getRouter().openActivePoll();
    }


    /**
     * A mode change replaces the content fragment with a new instance and resets the sample rate
     * from the event.
     */
    public void onEventMainThread(OnMicModeUpdate event) {
        sync();
    }

    public void onEventMainThread(OnReconnectingToEvent event) {
        // A red toolbar plus the visible label mark a lost connection; the reconnected handler
        // below restores the primary color and hides the label.
        toolbar.setBackgroundResource(R.color.red_color);
        reconnectingTextView.setVisibility(View.VISIBLE);
    }

    public void onEventMainThread(OnReconnectedToEvent event) {
        toolbar.setBackgroundResource(R.color.color_primary);
        reconnectingTextView.setVisibility(View.GONE);
    }

    @Override
    protected void setupUI() {
        setTitle(eventController.getEventName());
    }


    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it shows the same exit confirmation as the menu,
        // passing no menu item.
        exitFromEvent(null);
    }
}
