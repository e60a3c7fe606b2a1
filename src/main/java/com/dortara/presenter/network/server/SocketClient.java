/*
 * Contract for one accepted connection: start it, exchange String messages through two channels,
 * tag it with a UUID, then close it.
 */
package com.dortara.presenter.network.server;

import com.dortara.common.network.channels.MessageChannel;

import naga.NIOSocket;

public interface SocketClient {
    void start();

    void close();

    MessageChannel<String> getOutputChannel();

    void setInputChannel(MessageChannel<String> inputChannel);

    String getUUID();

    void setUUID(String connectedUserUuid);

    NIOSocket socket();
}
