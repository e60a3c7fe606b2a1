/*
 * Serves select mic mode, where the presenter picks the talking user and selectedUser holds at
 * most one. Selecting sends the user a SelectedForMicMessage, sets it to talk and connects it
 * through the voice commenting server; deselect undoes all three. The selection is dropped by a
 * stop request from the selected user, by MicController's StateUpdate when the machine is not in
 * SELECT_MIC, or by that user's disconnect. Only the first two post TalkingListUpdated. All entry
 * points share this object's lock.
 */
package com.dortara.presenter.logic.controllers.mic.modes.selectmic;

import com.dortara.alphabet.client.request.voicechat.StopVoiceChatRequest;
import com.dortara.alphabet.server.events.SelectedForMicMessage;
import com.dortara.common.userprofile.model.ConnectedUser;
import com.dortara.presenter.logic.PresenterEventController;
import com.dortara.presenter.logic.controllers.mic.MicController;
import com.dortara.presenter.logic.controllers.mic.MicStateMachine;
import com.dortara.presenter.logic.controllers.voicechat.TalkingListUpdated;
import com.dortara.presenter.network.events.OnClientDisconnected;

import java.util.List;

/**
 * Select mic: the presenter hands the mic to one listener at a time; the listener may give it back.
 */
public class SelectMicController {
    private final PresenterEventController presenterEventController;
    private ConnectedUser selectedUser;

    public SelectMicController(PresenterEventController presenterEventController) {
        this.presenterEventController = presenterEventController;
        presenterEventController.getEventBus().register(this);
        presenterEventController.getProtocolGateway().register(this);
    }

    public List<ConnectedUser> getUsers() {
        return presenterEventController.getClientsController().getConnectedUsers();
    }

    /**
     * Gives the mic to the user, taking it from the one who had it; selecting the holder again
     * takes it back.
     */
    public synchronized void select(ConnectedUser user) {
        // Read before deselect clears selectedUser. Example: with A selected, select(B) deselects
        // A and gives B the mic; select(B) again deselects B and leaves nobody selected.
        boolean wasSelected = selectedUser != null && selectedUser.getUuid().equals(user.getUuid());
        deselect();
        if (!wasSelected) {
            selectedUser = user;
            user.setState(ConnectedUser.State.UserStateTalk);
            presenterEventController.getProtocolGateway().sendTo(user.getUuid(), new SelectedForMicMessage(presenterEventController.getUser(), true));
            presenterEventController.getVoiceCommentingServerController().startTalkingWithUser(user);
        }
        // Posted in both cases, since the holder changed either way.
        presenterEventController.getEventBus().postSticky(new TalkingListUpdated());
    }

    private void deselect() {
        if (selectedUser == null) return;
        selectedUser.setState(ConnectedUser.State.UserStateListen);
        presenterEventController.getProtocolGateway().sendTo(selectedUser.getUuid(), new SelectedForMicMessage(presenterEventController.getUser(), false));
        presenterEventController.getVoiceCommentingServerController().disconnectCurrentUser();
        selectedUser = null;
    }

    public synchronized void onEvent(StopVoiceChatRequest request) {
        if (selectedUser != null && selectedUser.getUuid().equals(request.getUser().getUuid())) {
            deselect();
            presenterEventController.getEventBus().postSticky(new TalkingListUpdated());
        }
    }

    public synchronized void onEvent(MicController.StateUpdate update) {
        // Any state other than SELECT_MIC, including SELECT_MIC_DISABLED, drops the selected user.
        if (presenterEventController.getMicController().getState() != MicStateMachine.State.SELECT_MIC && selectedUser != null) {
            deselect();
            presenterEventController.getEventBus().postSticky(new TalkingListUpdated());
        }
    }

    public synchronized void onEvent(OnClientDisconnected disconnected) {
        if (selectedUser != null && selectedUser.getUuid().equals(disconnected.getClient().getConnectedUser().getUuid())) {
            // Unlike deselect, this sends no SelectedForMicMessage, since the user's client has
            // left.
            selectedUser = null;
            presenterEventController.getVoiceCommentingServerController().disconnectCurrentUser();
        }
    }
}
