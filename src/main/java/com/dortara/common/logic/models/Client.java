/*
 * Pairs an admitted listener's user with its socket and builds the outgoing path. A ControlMessage
 * is turned into JSON by ControlMessageConverter, logged, and then written to the socket's output
 * channel.
 */
package com.dortara.common.logic.models;

import com.dortara.alphabet.base.ControlMessage;
import com.dortara.common.network.channels.MessageChannel;
import com.dortara.common.network.channels.MessageChannelAdapter;
import com.dortara.common.network.channels.MessageChannelWithLogger;
import com.dortara.common.network.converters.ControlMessageConverter;
import com.dortara.common.userprofile.model.ConnectedUser;
import com.dortara.presenter.network.server.SocketClient;

/**
 * An admitted listener: its user and the socket that reaches it.
 */
public class Client {
    private final SocketClient socketClient;
    private final ConnectedUser connectedUser;
    private final MessageChannel<ControlMessage> outputChannel;

    public Client(SocketClient socketClient, ConnectedUser connectedUser) {
        this.socketClient = socketClient;
        this.connectedUser = connectedUser;
        // The adapter is the outermost layer, so the logger sees the JSON text, not the message
        // object.
        this.outputChannel = MessageChannelAdapter.create(
                new MessageChannelWithLogger<>(socketClient.getOutputChannel()), new ControlMessageConverter());
    }

    public SocketClient getSocketClient() {
        return socketClient;
    }

    public ConnectedUser getConnectedUser() {
        return connectedUser;
    }

    public void post(ControlMessage message) {
        // Runs on the caller's thread; a failure in the socket channel propagates to the caller.
        outputChannel.post(message);
    }

    public void close() {
        socketClient.close();
    }
}
