/*
 * Server-side voice chat control that registers with the presenter protocol gateway on
 * construction and unregisters on release. It starts or stops an audio server wrapper for one
 * active user at a time. Starting records the user and then starts the server, while disconnecting
 * stops the server and clears the user.
 */
package com.dortara.voicecommenting.controller;

import android.content.Context;

import com.dortara.audioengine.AudioServer;
import com.dortara.common.logic.Releasable;
import com.dortara.common.logic.gateways.PresenterProtocolGateway;
import com.dortara.common.userprofile.model.ConnectedUser;

import de.greenrobot.event.EventBus;

public class VoiceCommentingServerController extends VoiceCommentingController implements Releasable {

    private final PresenterProtocolGateway protocolGateway;
    private final AudioServer.Wrapper audioServer = new AudioServer.Wrapper();
    /**
     * Set by startTalkingWithUser and cleared by disconnectCurrentUser; a new start overwrites it
     * without stopping the server first.
     */
    private ConnectedUser activeUser;


    public VoiceCommentingServerController(Context context,
                                           EventBus eventBus,
                                           PresenterProtocolGateway protocolGateway) {
        super(context, eventBus);
        this.protocolGateway = protocolGateway;
        this.protocolGateway.register(this);
    }

    public void disconnectCurrentUser(){
        audioServer.stop();
        activeUser = null;
    }

    @Override
    public void release() {
        protocolGateway.unregister(this);
    }

    public AudioServer.Wrapper getAudioServer() {
        return audioServer;
    }

    public void startTalkingWithUser(ConnectedUser connectedUser) {
        activeUser = connectedUser;
        audioServer.start();
    }
}
