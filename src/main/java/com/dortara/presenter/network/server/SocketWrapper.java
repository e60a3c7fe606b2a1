/*
 * Adapts one naga NIOSocket to SocketClient, with packets framed by CMPacketReader and
 * CMPacketWriter. Strings posted to the output channel are written to the socket as bytes. Each
 * received packet is turned into a String and posted to the input channel set by the owner.
 * Connection open and break events go to one listener, which SocketsServer fills with itself. The
 * input channel should be set before start, because received packets go straight to inputChannel.
 */
package com.dortara.presenter.network.server;

import android.util.Log;

import com.dortara.common.network.channels.MessageChannel;
import com.dortara.common.network.socket.CMPacketReader;
import com.dortara.common.network.socket.CMPacketWriter;

import naga.NIOSocket;
import naga.SocketObserver;

public class SocketWrapper implements SocketClient {
    private static final String TAG = "SocketWrapper";

    public interface OnSocketDisconnectionListener {
        void socketDisconnected(SocketWrapper clientWraper);
        void socketConnected(SocketWrapper clientWrapper);
    }
    private NIOSocket socket;
    private String uuid;
    private MessageChannel<String> inputChannel;
    private OnSocketDisconnectionListener onSocketDisconnectionListener;
    /**
     * getBytes here and new String in packetReceived both use the platform default charset, so
     * both ends agree only if it matches.
     */
    private final MessageChannel<String> outputChannel = new MessageChannel<String>() {
        @Override
        public void post(String message) {
            socket.write(message.getBytes());
        }
    };

    private SocketObserver socketListener = new SocketObserver() {
        @Override
        public void connectionOpened(NIOSocket socket) {
            onSocketDisconnectionListener.socketConnected(SocketWrapper.this);
        }

        @Override
        public void connectionBroken(NIOSocket nioSocket, Exception exception) {
            onSocketDisconnectionListener.socketDisconnected(SocketWrapper.this);
        }

        @Override
        public void packetSent(NIOSocket nioSocket, Object o) {
            Log.d(TAG, "Packet sent");
        }

        @Override
        public void packetReceived(NIOSocket nioSocket, byte[] body) {
            String data = new String(body);
            inputChannel.post(data);
        }
    };

    /**
     * The reader and writer are installed before start begins listening, so every packet in either
     * direction passes through them.
     */
    public SocketWrapper(NIOSocket nioSocket, OnSocketDisconnectionListener onSocketDisconnectionListener) {
        socket = nioSocket;
        this.onSocketDisconnectionListener = onSocketDisconnectionListener;
        socket.setPacketReader(new CMPacketReader());
        socket.setPacketWriter(new CMPacketWriter());
    }

    @Override
    public void start() {
        // No packet or connection callback reaches socketListener until this call.
        socket.listen(socketListener);
    }

    @Override
    public void close() {
        onSocketDisconnectionListener = null;
        socketListener = null;
        try {
            // Messages already queued, such as a refused AuthResponse, still go out first.
            socket.closeAfterWrite();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After close the wrapper holds no socket, so socket() returns null.
        socket = null;
    }

    @Override
    public MessageChannel<String> getOutputChannel() {
        return outputChannel;
    }

    @Override
    public void setInputChannel(MessageChannel<String> inputChannel) {
        this.inputChannel = inputChannel;
    }

    @Override
    public String getUUID() {
        return uuid;
    }

    @Override
    public void setUUID(String connectedUserUuid) {
        // uuid stays null until this is called.
        uuid = connectedUserUuid;
    }

    @Override
    public NIOSocket socket() {
        return socket;
    }
}
