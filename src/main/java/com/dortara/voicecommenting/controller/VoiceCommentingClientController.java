/*
 * Client-side voice chat control that starts the voice service in speaker mode through the base
 * controller and drives an audio client wrapper for connecting, muting and blocking. Open mic
 * works as a request and a response: startOpenMic posts a request over the listener message
 * gateway, and onEvent unblocks and unmutes the audio only when a StartVoiceChatResponse reports
 * success. stopOpenMic cuts the audio locally first and only then posts the stop request.
 */
package com.dortara.voicecommenting.controller;

import android.content.Context;

import com.dortara.alphabet.client.request.voicechat.StartVoiceChatRequest;
import com.dortara.alphabet.client.request.voicechat.StopVoiceChatRequest;
import com.dortara.alphabet.server.response.event.StartVoiceChatResponse;
import com.dortara.audioengine.AudioClient;
import com.dortara.common.userprofile.permanent_account.model.User;
import com.dortara.listener.logic.ListenerMessageGateway;
import com.dortara.voicecommenting.interfaces.ClientVoiceCommenting;
import com.dortara.voicecommenting.service.VoiceCommentingService;

import de.greenrobot.event.EventBus;

public class VoiceCommentingClientController extends VoiceCommentingController
        implements ClientVoiceCommenting {

    private final User user;
    private final ListenerMessageGateway messageGateway;
    /**
     * Public and reassignable, so callers can swap the wrapper; every audio method below uses
     * whatever instance is stored here at call time.
     */
    public AudioClient.Wrapper audioClient = new AudioClient.Wrapper();

    public VoiceCommentingClientController(Context context,
                                           User user,
                                           EventBus eventBus,
                                           ListenerMessageGateway messageGateway) {
        super(context, eventBus);
        this.messageGateway = messageGateway;
        // Registers this controller with the gateway while it is still being constructed, before
        // user is assigned.
        this.messageGateway.register(this);
        this.user = user;

    }

    public void startVoiceChat() {
        startVoiceChat(false);
    }

    public void startVoiceChat(boolean muteOnStart) {
        // The base start stops any running voice service before it starts a new one.
        start(VoiceCommentingService.SPEAKER, muteOnStart);
    }

    public void connectToAddress(String addr) {
        // The second argument is 30 * 1000 = 30000; the wrapper does the connecting itself.
        audioClient.connectToAddress(addr, 30 * 1000);
    }

    public void disconnect() {
        // Stops and unbinds the voice service before it tears down the audio client connection.
        super.stop();
        audioClient.disconnect();
    }

    public void pause() {
        audioClient.mute();
    }

    public void resume() {
        audioClient.unmute();
    }

    public void block() {
        audioClient.block();
    }

    public void unblock() {
        audioClient.unblock();
    }

    @Override
    public void resumeAndUnBlock() {
        // Unblocks before unmuting, the reverse of the mute-then-block order in stopOpenMic.
        unblock();
        resume();
    }

    public void startOpenMic() {
        // Only sends the request; the audio state stays as it is until a successful response
        // reaches onEvent.
        messageGateway.postRequest(new StartVoiceChatRequest(user));
    }

    public void stopOpenMic() {
        // Mutes and blocks locally before posting the stop request, so audio is cut without
        // waiting for any reply.
        pause();
        block();
        messageGateway.postRequest(new StopVoiceChatRequest(user));
    }

    public void onEvent(StartVoiceChatResponse response) {
        // A failed response changes nothing here.
        if (response.isSucceed()) {
            resumeAndUnBlock();
        }
    }

    public void updatedDedicatedHardwareAddress(String address){
        audioClient.updateDedicatedHardwareAddress(address);
    }
}
