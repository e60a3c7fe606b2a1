/*
 * Owns everything one hosted event needs. The constructor only keeps the event. After injection
 * fills the @Inject fields, start builds the parts in order around one shared ClientsStorage and
 * ends by starting the sockets server. stop tells the listeners the event is over, waits briefly
 * for that message to reach them, then tears the parts down and moves the app out of the event.
 * The getters hand the parts to fragments and controllers, and they return null before start.
 */
package com.dortara.presenter.logic;

import android.content.Context;
import android.os.SystemClock;

import com.dortara.alphabet.server.events.StopEventMessage;
import com.dortara.common.launch.AppStateMachine;
import com.dortara.common.logic.ActiveEventHolder;
import com.dortara.common.logic.gateways.PresenterProtocolGateway;
import com.dortara.common.logic.models.Client;
import com.dortara.common.logic.models.Event;
import com.dortara.common.network.converters.ControlMessageReversConverter;
import com.dortara.common.userprofile.permanent_account.model.UserAccount;
import com.dortara.common.userprofile.storage.UserAccountHolder;
import com.dortara.presenter.event_lock.unlocking.EventUnlockService;
import com.dortara.presenter.logic.controllers.comments.CommentsController;
import com.dortara.presenter.logic.controllers.comments.CommentsManager;
import com.dortara.presenter.logic.controllers.mic.MicController;
import com.dortara.presenter.logic.controllers.polls.PollController;
import com.dortara.presenter.logic.controllers.users.ClientsController;
import com.dortara.presenter.network.authentication.AuthenticationService;
import com.dortara.presenter.network.authentication.DefaultAuthStrategy;
import com.dortara.presenter.network.server.SocketsServer;
import com.dortara.presenter.network.storage.ClientsStorage;
import com.dortara.shared.storage.UsersImageCache;
import com.dortara.voicecommenting.controller.VoiceCommentingServerController;
import com.lorbeza.spares.module.Annotations.Global;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

/**
 * One hosted event: the socket server and its publishing, the crowd, and the comments, polls and
 * mic. Built by PresenterEventService, injected, then started.
 */
public class PresenterEventController {
    /**
     * Upper bound on how long stop waits for the client write queues to drain.
     */
    private static final long STOP_MESSAGE_FLUSH_MILLIS = 2000;

    @Inject
    Context context;
    @Inject
    @Global
    EventBus eventBus;
    @Inject
    UserAccountHolder userAccountHolder;
    @Inject
    UsersImageCache usersImageCache;
    @Inject
    ActiveEventHolder activeEventHolder;
    @Inject
    AppStateMachine appStateMachine;

    private final Event event;
    private UserAccount user;
    private PresenterProtocolGateway protocolGateway;
    private ClientsController clientsController;
    private SocketsServer socketsServer;
    private CommentsController commentsController;
    private MicController micController;
    private PollController pollController;
    private VoiceCommentingServerController voiceCommentingServerController;

    public PresenterEventController(Event event) {
        this.event = event;
    }

    public void start() {
        // This needs the injected fields, so start must run after injection.
        user = userAccountHolder.get().get();
        ClientsStorage clientsStorage = new ClientsStorage();
        // The gateway and the clients controller are given this same storage object, so both work
        // on one set of client records.
        protocolGateway = new PresenterProtocolGateway(clientsStorage, eventBus);
        clientsController = new ClientsController(clientsStorage, protocolGateway, eventBus);
        // Authentication is wired before the sockets server exists, so it is in place for the
        // first connection.
        clientsController.setAuthenticationService(new AuthenticationService(clientsController, new ControlMessageReversConverter(),
                new DefaultAuthStrategy(event, userAccountHolder, clientsController, usersImageCache)));
        voiceCommentingServerController = new VoiceCommentingServerController(context, eventBus, protocolGateway);
        CommentsManager commentsManager = new CommentsManager(eventBus);
        // Registered with the gateway, as the poll controller is below, so it receives what the
        // gateway dispatches.
        protocolGateway.register(commentsManager);
        commentsController = new CommentsController(this, commentsManager);
        micController = new MicController(this);
        pollController = new PollController(this, user);
        protocolGateway.register(pollController);
        socketsServer = new SocketsServer(context, clientsController);
        // Started last, once every part it may call on exists. The event name, the presenter's
        // full name and whether a passcode is set are passed to the server as it starts.
        socketsServer.startSocketsServer(event.getName(), user.getFullName(), event.hasPasscode());
    }

    /**
     * Ends the event: the listeners are told, and once the message has left (or after a short
     * wait) the server and its publishing stop. The saved event is cleared and the app leaves it.
     */
    public void stop() {
        // Sent first so listeners learn of the end before their connections close.
        protocolGateway.postEvent(new StopEventMessage(user));
        long deadline = SystemClock.uptimeMillis() + STOP_MESSAGE_FLUSH_MILLIS;
        // Polls every 20 ms until no client has queued bytes or 2000 ms have passed. With data
        // still queued at 1.99 s, one more sleep runs and then shutdown goes ahead anyway. The
        // calling thread is blocked meanwhile.
        while (hasPendingWrites() && SystemClock.uptimeMillis() < deadline) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, and shutdown still goes ahead.
                break;
            }
        }
        socketsServer.stopSocketsServer();
        micController.getOpenMicController().release();
        voiceCommentingServerController.release();
        // Cancels the ping alarm and finishes the server session on its own thread.
        EventUnlockService.startUnlockProcess(context);
        activeEventHolder.destroy();
        // Runs last, after every resource above has been released.
        appStateMachine.onLeaveEvent();
    }

    private boolean hasPendingWrites() {
        for (Client client : protocolGateway.getClients()) {
            // A client without a socket counts as having nothing left to send.
            if (client.getSocketClient().socket() != null && client.getSocketClient().socket().getWriteQueueSize() > 0) {
                return true;
            }
        }
        return false;
    }

    public Event getEvent() {
        return event;
    }

    public UserAccount getUser() {
        return user;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public PresenterProtocolGateway getProtocolGateway() {
        return protocolGateway;
    }

    public ClientsController getClientsController() {
        return clientsController;
    }

    public CommentsController getCommentsController() {
        return commentsController;
    }

    public MicController getMicController() {
        return micController;
    }

    public PollController getPollController() {
        return pollController;
    }

    public VoiceCommentingServerController getVoiceCommentingServerController() {
        return voiceCommentingServerController;
    }
}
