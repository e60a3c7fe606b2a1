/*
 * Serves voice-chat requests in open mic mode, with at most one talking user held in activeUser. A
 * start request is granted only while the mic machine is in OPEN_MIC and nobody is talking. The
 * winner is switched to talk, connected through the voice commenting server and told of success,
 * and every other user gets a MicBlockMessage. A stop request, the holder's disconnect, or
 * MicController leaving OPEN_MIC all go through freeMic, which reverses these steps. The
 * constructor registers with the protocol gateway and the event bus, and release undoes both.
 */
package com.dortara.presenter.logic.controllers.mic.modes.openmic;

import com.dortara.alphabet.client.request.voicechat.StartVoiceChatRequest;
import com.dortara.alphabet.client.request.voicechat.StopVoiceChatRequest;
import com.dortara.alphabet.server.events.MicBlockMessage;
import com.dortara.alphabet.server.response.event.StartVoiceChatResponse;
import com.dortara.common.logic.Releasable;
import com.dortara.common.userprofile.model.ConnectedUser;
import com.dortara.presenter.logic.PresenterEventController;
import com.dortara.presenter.logic.controllers.mic.MicController;
import com.dortara.presenter.logic.controllers.mic.MicStateMachine;
import com.dortara.presenter.logic.controllers.voicechat.TalkingListUpdated;
import com.dortara.presenter.network.events.OnClientDisconnected;

/**
 * Open mic: the first listener to ask talks, the others are blocked until it gives the mic back
 * or leaves.
 */
public class OpenMicController implements Releasable {
    private final PresenterEventController presenterEventController;
    private final MicController micController;
    private ConnectedUser activeUser;

    public OpenMicController(PresenterEventController presenterEventController, MicController micController) {
        this.presenterEventController = presenterEventController;
        this.micController = micController;
        presenterEventController.getProtocolGateway().register(this);
        presenterEventController.getEventBus().register(this);
    }

    public ConnectedUser getActiveUser() {
        return activeUser;
    }

    public void onEvent(StartVoiceChatRequest request) {
        ConnectedUser user = presenterEventController.getClientsController().getConnectedUser(request.getUser().getUuid());
        // Requests from users not found by getConnectedUser get no response at all.
        if (user == null) return;
        StartVoiceChatResponse response = new StartVoiceChatResponse(presenterEventController.getUser());
        // The check and the claim happen under one lock, so of two simultaneous requests only the
        // first gets the mic. The other still gets a response, but without setSucceed(true).
        synchronized (this) {
            if (micController.getState() == MicStateMachine.State.OPEN_MIC && activeUser == null) {
                activeUser = user;
                user.setState(ConnectedUser.State.UserStateTalk);
                presenterEventController.getVoiceCommentingServerController().startTalkingWithUser(user);
                response.setSucceed(true);
            }
        }
        // Sent outside the lock; only a successful response leads to blocking the others and a
        // talking-list update.
        presenterEventController.getProtocolGateway().sendTo(user.getUuid(), response);
        if (response.isSucceed()) {
            blockOthers(true);
            presenterEventController.getEventBus().postSticky(new TalkingListUpdated());
        }
    }

    public void onEvent(StopVoiceChatRequest request) {
        // Only the current holder can give the mic back; stop requests from anyone else are
        // ignored.
        if (activeUser != null && activeUser.getUuid().equals(request.getUser().getUuid())) {
            freeMic();
        }
    }

    public void onEvent(OnClientDisconnected disconnected) {
        if (activeUser != null && activeUser.getUuid().equals(disconnected.getClient().getConnectedUser().getUuid())) {
            freeMic();
        }
    }

    /**
     * Takes the mic from whoever holds it and unblocks everyone.
     */
    public void freeMic() {
        synchronized (this) {
            // Returns early when nobody holds the mic, so MicController can call this on every
            // state change.
            if (activeUser == null) return;
            activeUser.setState(ConnectedUser.State.UserStateListen);
            activeUser = null;
            presenterEventController.getVoiceCommentingServerController().disconnectCurrentUser();
        }
        blockOthers(false);
        presenterEventController.getEventBus().postSticky(new TalkingListUpdated());
    }

    private void blockOthers(boolean blocked) {
        for (ConnectedUser user : presenterEventController.getClientsController().getConnectedUsers()) {
            // Skips whoever is in the talk state. Because freeMic sets the holder back to listen
            // first, the former holder also gets the unblock message.
            if (user.getState() != ConnectedUser.State.UserStateTalk) {
                presenterEventController.getProtocolGateway().sendTo(user.getUuid(), new MicBlockMessage(presenterEventController.getUser(), blocked));
            }
        }
    }

    @Override
    public void release() {
        presenterEventController.getProtocolGateway().unregister(this);
        presenterEventController.getEventBus().unregister(this);
    }
}
