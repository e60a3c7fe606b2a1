/*
 * Runs the listener's session with one presenter. A Connection thread reads naga packets, converts
 * them to ControlMessages and posts them to the main-thread handler, where onMessage and
 * onConnectionBroken make every change to the session. Before admission, a HandShake is answered
 * with an AuthRequest and joinTimeout limits the wait; after admission, a HandShake is answered
 * with ReconnectToEvent and other messages go to the ListenerEventController. Outgoing messages
 * pass through the gateway, which always writes to the Connection that is current at that moment.
 * Every callback carries its source Connection, and anything from a replaced or closed Connection
 * is ignored.
 */
package com.dortara.listener.logic;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.dortara.alphabet.base.ControlMessage;
import com.dortara.alphabet.client.StopListenerServiceEventMessage;
import com.dortara.alphabet.client.request.AuthRequest;
import com.dortara.alphabet.server.events.StopEventMessage;
import com.dortara.alphabet.server.request.HandShake;
import com.dortara.alphabet.server.request.ReconnectToEvent;
import com.dortara.alphabet.server.response.AuthResponse;
import com.dortara.common.launch.AppStateMachine;
import com.dortara.common.logic.models.EventCandidate;
import com.dortara.common.network.channels.MessageChannel;
import com.dortara.common.network.converters.ControlMessageReversConverter;
import com.dortara.common.network.socket.CMPacketReader;
import com.dortara.common.network.socket.CMPacketWriter;
import com.dortara.common.userprofile.permanent_account.model.UserAccount;
import com.dortara.common.userprofile.storage.UserAccountHolder;
import com.dortara.listener.ListenerModule;
import com.dortara.listener.events.AuthEvents;
import com.dortara.listener.events.DisconnectFromEvent;
import com.dortara.listener.events.EventDisconnected;
import com.dortara.listener.events.OnEventConnectionBroken;
import com.dortara.listener.events.OnReconnectedToEvent;
import com.dortara.listener.events.OnReconnectingToEvent;
import com.dortara.shared.storage.UsersImageCache;
import com.dortara.shared.utils.CheckPoint;
import com.google.common.io.Files;
import com.lorbeza.spares.module.Annotations.Global;
import com.lorbeza.spares.service.InjectingService;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;
import naga.NIOService;
import naga.NIOSocket;
import naga.SocketObserver;

/**
 * The listener's connection to the presenter of the EventCandidate it is started with. It answers
 * the presenter's HandShake with the user's AuthRequest; once admitted it posts a sticky
 * AuthEvents.Connected. A dropped connection is retried with ReconnectToEvent.
 */
public class ListenerEventService extends InjectingService {
    /**
     * Intent extra keys read in onStartCommand: the passcode string and the parcelable
     * EventCandidate whose host and port are dialled.
     */
    public static final String PASSCODE = "PASSCODE";
    public static final String EVENT_CANDIDATE = "EVENT_CANDIDATE";
    private static final String TAG = "ListenerEventService";
    private static final int BUFFER_SIZE = 4000000;
    /**
     * How long joinTimeout waits for an AuthResponse before giving up on a join.
     */
    private static final long JOIN_TIMEOUT_MILLIS = 15000;
    /**
     * Reconnect attempt n waits RECONNECT_DELAYS_MILLIS[n], so five attempts wait 1+2+4+8+15 = 30
     * seconds in all before the session ends; the counter resets only when a HandShake arrives on
     * a reconnected socket.
     */
    private static final long[] RECONNECT_DELAYS_MILLIS = {1000, 2000, 4000, 8000, 15000};

    @Inject
    UserAccountHolder userAccountHolder;
    @Inject
    UsersImageCache usersImageCache;
    @Inject
    AppStateMachine appStateMachine;
    @Inject
    @Global
    EventBus eventBus;

    /**
     * Connection threads post every received message and every break here, so the service's fields
     * are changed only on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ControlMessageReversConverter messageConverter = new ControlMessageReversConverter();
    private EventCandidate eventCandidate;
    private String passcode;
    private UserAccount user;
    private Connection connection;
    private ListenerEventController eventController;
    /**
     * Index into RECONNECT_DELAYS_MILLIS for the next retry.
     */
    private int reconnectAttempt;
    /**
     * Writes to the current connection's socket, so the event's controllers keep sending after a
     * reconnect.
     */
    private final ListenerMessageGateway gateway = new ListenerMessageGateway(new MessageChannel<String>() {
        @Override
        public void post(String message) {
            // Reads connection at call time, so writes follow a reconnect; with no current
            // connection, or before its socket is opened, the message is dropped.
            NIOSocket current = connection == null ? null : connection.socket;
            if (current != null) {
                current.write(message.getBytes());
            }
        }
    });

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        modules.add(new ListenerModule());
        return modules;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        eventBus.unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (connection != null) {
            connection.close();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A controller exists only after a successful join, so a repeated start during a session
        // is ignored; a start while still joining begins a new connection, because connect()
        // closes the old one.
        if (eventController != null) {
            return START_NOT_STICKY;
        }
        eventCandidate = intent.getParcelableExtra(EVENT_CANDIDATE);
        passcode = intent.getStringExtra(PASSCODE);
        user = userAccountHolder.get().get();
        eventBus.post(new AuthEvents.Started());
        connect();
        // Restarts the timer, so a repeated start during joining gets the full 15 seconds again.
        handler.removeCallbacks(joinTimeout);
        handler.postDelayed(joinTimeout, JOIN_TIMEOUT_MILLIS);
        return START_NOT_STICKY;
    }

    private final Runnable joinTimeout = new Runnable() {
        @Override
        public void run() {
            // Does nothing once admitted; onAuthResponse also removes this callback on any reply.
            if (eventController == null) {
                closeConnection();
                eventBus.post(new EventDisconnected());
                stopSelf();
            }
        }
    };

    private void connect() {
        // A Thread cannot be restarted, so each attempt builds a new Connection; closing the old
        // one first sets its closed flag, so its break cannot trigger another retry.
        if (connection != null) {
            connection.close();
        }
        connection = new Connection();
        connection.start();
    }

    private void closeConnection() {
        if (connection != null) {
            connection.close();
            // Clearing the field makes late callbacks from this Connection fail the source check,
            // and makes the gateway drop writes.
            connection = null;
        }
    }

    /**
     * Runs on the main thread.
     */
    private void onMessage(Connection source, ControlMessage message) {
        // Messages from a replaced Connection that were already queued on the handler arrive after
        // the switch and are dropped here.
        if (source != connection) return;
        if (message instanceof HandShake) {
            // First HandShake of a join: authenticate, sending the avatar and whether the event
            // was reached by code.
            if (eventController == null) {
                source.send(new AuthRequest(user, passcode, avatar(), eventCandidate.isAccessingWithEventCode()));
            } else {
                // A HandShake after admission means a retry reached the presenter. Example: a drop
                // and one failed retry leave reconnectAttempt at 2; this sets it to 0, so a later
                // drop waits 1000 ms again.
                source.send(new ReconnectToEvent(user));
                reconnectAttempt = 0;
                eventBus.post(new OnReconnectedToEvent());
            }
        } else if (message instanceof AuthResponse) {
            onAuthResponse(source, (AuthResponse) message);
        } else if (message instanceof StopEventMessage) {
            // Closing before reposting on the global bus drops any packets still queued from this
            // socket.
            endSession();
            eventBus.post(message);
            appStateMachine.onLeaveEvent();
        } else if (eventController != null) {
            eventController.onServerMessage(message);
        }
    }

    private void onAuthResponse(Connection source, AuthResponse response) {
        handler.removeCallbacks(joinTimeout);
        if (response.isSucceed()) {
            // The controller gets the gateway, not the socket, so it keeps sending across
            // reconnects.
            eventController = new ListenerEventController(this, response.getEvent(), user, gateway, eventCandidate.getHost(), eventBus);
            appStateMachine.onEventJoined();
            // Sticky, so screens that register after the join still receive the controller;
            // endSession removes it.
            eventBus.postSticky(new AuthEvents.Connected(eventController));
        } else {
            // Marks this connection so its later break neither stops the service nor retries. The
            // timeout was removed above, so the service then waits for
            // StopListenerServiceEventMessage or DisconnectFromEvent.
            source.refused = true;
            eventBus.post(new AuthEvents.AuthError(response.getErrorMessage()));
        }
        // Posted after either outcome, pairing with the Started posted in onStartCommand.
        eventBus.post(new AuthEvents.Finished());
    }

    /**
     * Runs on the main thread.
     */
    private void onConnectionBroken(Connection source) {
        if (source != connection || source.refused) return;
        // Never admitted: there is no retry and the join fails at once.
        if (eventController == null) {
            handler.removeCallbacks(joinTimeout);
            connection = null;
            eventBus.post(new OnEventConnectionBroken());
            stopSelf();
        } else if (reconnectAttempt < RECONNECT_DELAYS_MILLIS.length) {
            eventBus.post(new OnReconnectingToEvent());
            // Reads the delay and then advances the counter; a retry whose connect fails breaks
            // again and returns here with the next delay.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    connect();
                }
            }, RECONNECT_DELAYS_MILLIS[reconnectAttempt++]);
        } else {
            // All five retries were used without a HandShake.
            endSession();
            eventBus.post(new EventDisconnected());
            appStateMachine.onLeaveEvent();
        }
    }

    private void endSession() {
        // The sticky Connected is removed so late subscribers do not receive a released
        // controller.
        closeConnection();
        if (eventController != null) {
            eventController.release();
            eventBus.removeStickyEvent(AuthEvents.Connected.class);
        }
        stopSelf();
    }

    public void onEventMainThread(StopListenerServiceEventMessage message) {
        // Cancels only a join in progress; an admitted session ends through DisconnectFromEvent.
        if (eventController == null) {
            closeConnection();
            stopSelf();
        }
    }

    public void onEventMainThread(DisconnectFromEvent disconnect) {
        endSession();
    }

    private String avatar() {
        // Base64 without line breaks of the cached avatar file; null when the file is unreadable
        // or the read fails, and the AuthRequest is then built with null.
        File avatar = usersImageCache.getAvatarFile(user);
        try {
            return avatar.canRead() ? Base64.encodeToString(Files.toByteArray(avatar), Base64.NO_WRAP) : null;
        } catch (IOException e) {
            Log.w(TAG, "Avatar not sent", e);
            return null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; other components reach this service through the global EventBus.
        return null;
    }

    /**
     * One socket to the presenter, served by its own naga thread. Everything it receives is
     * handed to the main thread.
     */
    private class Connection extends Thread implements SocketObserver {
        private NIOService service;
        private NIOSocket socket;
        /**
         * Volatile because close() sets it on the main thread while run() reads it here. It also
         * makes connectionBroken report at most once, and not at all after a deliberate close.
         */
        private volatile boolean closed;
        /**
         * Set and read only on the main thread.
         */
        boolean refused;

        Connection() {
            setName("ListenerConnectionThread");
        }

        @Override
        public void run() {
            try {
                service = new NIOService();
                service.setBufferSize(BUFFER_SIZE);
                socket = service.openSocket(eventCandidate.getHost(), eventCandidate.getPort());
                socket.setPacketReader(new CMPacketReader());
                socket.setPacketWriter(new CMPacketWriter());
                socket.listen(this);
                CheckPoint.passCheckpoint("Connecting to " + eventCandidate);
                // Ends when close() is called or the naga service closes; each selectBlocking call
                // delivers the observer callbacks below on this thread.
                while (!closed && service.isOpen()) {
                    service.selectBlocking();
                }
            } catch (IOException e) {
                Log.w(TAG, "Connection failed", e);
                // A failure to open takes the same path as a later break; socket may still be null
                // here.
                connectionBroken(socket, e);
            }
        }

        void send(ControlMessage message) {
            gateway.postRequest(message);
        }

        void close() {
            // Set before closing, so the break callback that results is ignored.
            closed = true;
            if (service != null) {
                service.close();
            }
        }

        @Override
        public void connectionOpened(NIOSocket nioSocket) {
        }

        @Override
        public void connectionBroken(NIOSocket nioSocket, Exception exception) {
            if (closed) return;
            closed = true;
            if (service != null) {
                service.close();
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onConnectionBroken(Connection.this);
                }
            });
        }

        @Override
        public void packetReceived(NIOSocket nioSocket, byte[] bytes) {
            // Each packet is one framed message from CMPacketReader, decoded with the platform
            // default charset; packets that convert to null are skipped.
            final ControlMessage message = messageConverter.apply(new String(bytes));
            if (message == null) return;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onMessage(Connection.this, message);
                }
            });
        }

        @Override
        public void packetSent(NIOSocket nioSocket, Object tag) {
        }
    }
}
