/*
 * Runs a TCP server for incoming clients on its own thread, advertises it through
 * NetworkServicePublisher, and keeps the list of live connections. Each accepted NIOSocket is
 * wrapped in a SocketWrapper, reported to the IncomingSocketsListener, then started. When a
 * wrapper reports a broken connection, it is removed from the list and reported to the listener
 * again. stopSocketsServer closes the server socket, the service and each tracked client, then
 * stops publishing.
 */
package com.dortara.presenter.network.server;

import android.content.Context;
import android.util.Log;

import com.dortara.presenter.network.NetworkServicePublisher;
import com.dortara.shared.utils.CheckPoint;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import naga.ConnectionAcceptor;
import naga.NIOServerSocket;
import naga.NIOService;
import naga.NIOSocket;
import naga.ServerSocketObserver;

public class SocketsServer implements ServerSocketObserver, SocketWrapper.OnSocketDisconnectionListener {
    public interface IncomingSocketsListener {
        void onNewSocketConnected(SocketClient socketClient);

        void onSocketDisconnected(SocketClient socketClient);
    }

    /**
     * stopSocketsServer iterates over a snapshot of this list, so adds and removes made on the
     * selector thread cannot disturb that loop.
     */
    private final List<SocketClient> socketClients = new CopyOnWriteArrayList<>();
    private final IncomingSocketsListener incomingSocketsListener;
    private final NetworkServicePublisher networkServicePublisher;

    /**
     * These three stay null until startSocketsServer runs, so stopSocketsServer checks the first
     * two for null.
     */
    private NIOService service;
    private NIOServerSocket serverSocket;
    private Thread serverThread;

    public SocketsServer(Context context, IncomingSocketsListener socketsListener) {
        this.incomingSocketsListener = socketsListener;
        networkServicePublisher = new NetworkServicePublisher(context);
    }

    /**
     * Returns at once; the socket is opened on the new thread, and naga callbacks such as
     * newConnection fire from selectBlocking on that thread.
     */
    public void startSocketsServer(String eventName, String userName, boolean hasPasscode) {
        serverThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    service = new NIOService();
                    service.setBufferSize(4000000);

                    // Opening the server socket and listening for connections
                    serverSocket = service.openServerSocket(24000);
                    // ALLOW accepts every incoming connection without filtering.
                    serverSocket.setConnectionAcceptor(ConnectionAcceptor.ALLOW);
                    // Registers this object, so newConnection, acceptFailed and serverSocketDied
                    // receive the server socket's events.
                    serverSocket.listen(SocketsServer.this);

                    // Publishing connection data
                    networkServicePublisher.publish(serverSocket.getPort(), eventName, userName, hasPasscode);
                    // The loop keeps selecting until service.close in stopSocketsServer closes the
                    // service; an exception from one select is printed and the loop goes on, so
                    // the thread does not end.
                    do {
                        try {
                            service.selectBlocking();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    while (service.isOpen());
                } catch (IOException e) {
                    // If opening port 24000 throws, the thread ends here and the service is never
                    // published.
                    e.printStackTrace();
                }
            }
        });
        serverThread.setName("SocketsControllerThread");
        serverThread.start();
    }

    public void stopSocketsServer() {
        CheckPoint.passCheckpoint("Stop socket server");
        if (serverSocket != null) {
            serverSocket.close();
        }
        if (service != null) {
            service.close();
        }
        // Each wrapper closes its own socket after pending writes; the entries themselves stay in
        // socketClients.
        for (SocketClient socketClient : socketClients) {
            socketClient.close();
        }
        networkServicePublisher.stop();
    }

    @Override
    public void acceptFailed(IOException e) {
        CheckPoint.passCheckpoint("acceptFailed : " + e.getLocalizedMessage());
        Log.d("SocketsServer", "acceptFailed : " + e.getLocalizedMessage());
    }

    @Override
    public void serverSocketDied(Exception e) {
        CheckPoint.passCheckpoint("serverSocketDied");
        Log.d("SocketsServer", "serverSocketDied");
    }

    @Override
    public void newConnection(NIOSocket socket) {
        CheckPoint.passCheckpoint("New socket connection:" + socket.getAddress().toString());
        // Passing this as the listener routes the wrapper's broken-connection event back to
        // socketDisconnected.
        SocketWrapper socketWrapper = new SocketWrapper(socket, this);
        socketClients.add(socketWrapper);
        // The listener hears of the socket before start, so it can set the input channel before
        // any packet arrives.
        incomingSocketsListener.onNewSocketConnected(socketWrapper);
        socketWrapper.start();
        Log.d("SocketsServer", "New Socket connected# Total: " + socketClients.size());
    }

    @Override
    public void socketDisconnected(SocketWrapper clientWrapper) {
        // The list shrinks before the listener is told, so any count it reads already leaves this
        // client out.
        socketClients.remove(clientWrapper);
        incomingSocketsListener.onSocketDisconnected(clientWrapper);
    }

    @Override
    public void socketConnected(SocketWrapper clientWrapper) {
    }
}
