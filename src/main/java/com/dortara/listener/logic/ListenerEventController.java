/*
 * Each presenter message passed to onServerMessage updates local state for the event, the mic
 * selection, the mic block and the open poll, drives the voice client, and reposts the change on
 * the bus. The UI reads that state through the getters and sends comments, poll answers and
 * speech-to-text toggles through the gateway.
 */
package com.dortara.listener.logic;

import android.content.Context;

import com.dortara.alphabet.base.ControlMessage;
import com.dortara.alphabet.client.request.PollAnswer;
import com.dortara.alphabet.client.request.TextCommentRequest;
import com.dortara.alphabet.server.events.EventStateUpdateMessage;
import com.dortara.alphabet.server.events.MicBlockMessage;
import com.dortara.alphabet.server.events.OpenNewPollEvent;
import com.dortara.alphabet.server.events.SelectedForMicMessage;
import com.dortara.alphabet.server.events.StopPollEvent;
import com.dortara.alphabet.server.response.event.StartVoiceChatResponse;
import com.dortara.common.logic.models.Event;
import com.dortara.common.logic.models.Poll;
import com.dortara.common.userprofile.permanent_account.model.User;
import com.dortara.listener.events.OnEventUpdated;
import com.dortara.listener.events.OnMicBlockUpdated;
import com.dortara.listener.events.OnMicModeUpdate;
import com.dortara.listener.speechtotext.SpeechToTextToggleMessage;
import com.dortara.voicecommenting.controller.VoiceCommentingClientController;

import de.greenrobot.event.EventBus;

/**
 * The listener's view of the joined event: the event's settings, the mic, the open poll, and the
 * requests the listener sends.
 */
public class ListenerEventController {
    private final User user;
    private final ListenerMessageGateway gateway;
    private final String presenterAddress;
    private final EventBus eventBus;
    /**
     * Package-visible voice controller, made once per controller with the same user, bus and
     * gateway; release() disconnects it and unregisters it from the gateway.
     */
    final VoiceCommentingClientController voiceClient;
    private Event event;
    /**
     * True from construction until release(), which is the only place that changes it.
     */
    private boolean connected = true;
    private boolean selectedForMic;
    private boolean micBlocked;
    private boolean inFront;
    private Poll activePoll;

    public ListenerEventController(Context context, Event event, User user, ListenerMessageGateway gateway, String presenterAddress, EventBus eventBus) {
        this.event = event;
        this.user = user;
        this.gateway = gateway;
        this.presenterAddress = presenterAddress;
        this.eventBus = eventBus;
        this.voiceClient = new VoiceCommentingClientController(context, user, eventBus, gateway);
    }

    /**
     * A message of the running event from the presenter.
     */
    public void onServerMessage(ControlMessage message) {
        if (message instanceof EventStateUpdateMessage) {
            // Mic mode is compared across the event swap, so only a real change of mode sends
            // OnMicModeUpdate. For example, an open-mic event whose mic goes from enabled to
            // disabled turns mic mode off, which clears the block and closes the voice path.
            boolean wasInMicMode = isInMicMode();
            event = ((EventStateUpdateMessage) message).getEvent();
            // OnEventUpdated is posted for every state message, whether or not anything changed.
            eventBus.post(new OnEventUpdated());
            if (wasInMicMode != isInMicMode()) {
                micModeChanged();
            }
        } else if (message instanceof SelectedForMicMessage) {
            selectedForMic = ((SelectedForMicMessage) message).isSelected();
            if (selectedForMic) {
                // A selected listener's voice path starts with false and is resumed and unblocked
                // at once, unlike open mic, where it starts paused and blocked until the mic is
                // granted.
                voiceClient.startVoiceChat(false);
                voiceClient.connectToAddress(presenterAddress);
                voiceClient.resumeAndUnBlock();
            } else {
                // Losing the selection closes the voice path; OnMicModeUpdate is posted in both
                // cases.
                voiceClient.disconnect();
            }
            eventBus.post(new OnMicModeUpdate());
        } else if (message instanceof MicBlockMessage) {
            micBlocked = ((MicBlockMessage) message).isBlocked();
            eventBus.post(new OnMicBlockUpdated());
        } else if (message instanceof StartVoiceChatResponse) {
            // Handed to the gateway rather than the bus, for the handlers registered there;
            // release() unregisters the voice client from it.
            gateway.dispatch(message);
        } else if (message instanceof OpenNewPollEvent) {
            activePoll = ((OpenNewPollEvent) message).getPoll();
            // The poll event itself is reposted so subscribers get the poll too; getActivePoll
            // returns it until a stop event arrives.
            eventBus.post(message);
        } else if (message instanceof StopPollEvent) {
            activePoll = null;
            eventBus.post(message);
        } else {
            // Any other message type goes to the bus unchanged.
            eventBus.post(message);
        }
    }

    private void micModeChanged() {
        if (!isInMicMode()) {
            // Leaving mic mode clears the block too, so an old block does not carry into the next
            // round.
            micBlocked = false;
            voiceClient.disconnect();
        }
        eventBus.post(new OnMicModeUpdate());
    }

    public Event getEvent() {
        return event;
    }

    public String getEventName() {
        return event.getName();
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Open mic: the presenter turned the mic on. Select mic: the presenter picked this listener.
     */
    public boolean isInMicMode() {
        // Select mode needs both the presenter's pick and the mic switch, so a selected listener
        // with the mic disabled gets false. Any other mode looks only at the mic switch.
        if (event.getMode() == Event.EventModeSelect) {
            return selectedForMic && event.isMicEnabled();
        }
        return event.isMicEnabled();
    }

    public boolean isMicBlocked() {
        return micBlocked;
    }

    public Poll getActivePoll() {
        return activePoll;
    }

    public void sendComment(String text) {
        gateway.postRequest(new TextCommentRequest(user, text));
    }

    public void toggleSpeechToText(boolean enabled) {
        SpeechToTextToggleMessage message = new SpeechToTextToggleMessage(user);
        message.setEnabled(enabled);
        gateway.postRequest(message);
    }

    public void answerPoll(int index, int insteadOfIndex, boolean negativeVote) {
        // index, insteadOfIndex and negativeVote go into PollAnswer as given, with no check
        // against the active poll.
        gateway.postRequest(new PollAnswer(user, index, insteadOfIndex, negativeVote));
    }

    /**
     * Open mic, on press: the voice path opens muted and blocked, and the mic is asked for; a
     * granted answer unblocks it.
     */
    public void startVoiceChat() {
        voiceClient.startVoiceChat(true);
        voiceClient.connectToAddress(presenterAddress);
        voiceClient.pause();
        voiceClient.block();
        voiceClient.startOpenMic();
    }

    /**
     * On release: the mic is given back and the voice path closes.
     */
    public void stopVoiceChat() {
        voiceClient.stopOpenMic();
        voiceClient.disconnect();
    }

    public void onEnterFront() {
        inFront = true;
    }

    public void onLeaveFront() {
        inFront = false;
    }

    /**
     * The session is over.
     */
    public void release() {
        // The flag drops first, so isConnected already reads false while the voice path closes.
        connected = false;
        voiceClient.disconnect();
        gateway.unregister(voiceClient);
    }
}
