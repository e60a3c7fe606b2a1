/*
 * Admits listeners to the event. Each new socket is queued for authentication. On success the
 * socket is bound to the user's UUID and stored as a Client in clientsStorage. It is also given an
 * input channel that converts incoming data to ControlMessages and hands them, with the client, to
 * the protocol gateway. Connects and disconnects are announced on the event bus.
 * setAuthenticationService must be called before the server reports its first socket, since
 * onNewSocketConnected uses the service directly.
 */
package com.dortara.presenter.logic.controllers.users;

import com.dortara.alphabet.base.ControlMessage;
import com.dortara.common.logic.gateways.PresenterProtocolGateway;
import com.dortara.common.logic.models.Client;
import com.dortara.common.network.channels.MessageChannel;
import com.dortara.common.network.channels.MessageChannelAdapter;
import com.dortara.common.network.converters.ControlMessageReversConverter;
import com.dortara.common.userprofile.model.ConnectedUser;
import com.dortara.presenter.network.authentication.AuthenticationService;
import com.dortara.presenter.network.authentication.Authenticator;
import com.dortara.presenter.network.events.OnClientDisconnected;
import com.dortara.presenter.network.events.OnNewClientConnected;
import com.dortara.presenter.network.server.SocketClient;
import com.dortara.presenter.network.server.SocketsServer;
import com.dortara.presenter.network.storage.ClientsStorage;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The crowd: new sockets go through authentication, admitted ones become clients whose messages
 * reach the protocol gateway.
 */
public class ClientsController implements SocketsServer.IncomingSocketsListener, AuthenticationService.OnSuccessListener {
    private final ClientsStorage clientsStorage;
    private final PresenterProtocolGateway protocolGateway;
    private final EventBus eventBus;
    private AuthenticationService authenticationService;

    public ClientsController(ClientsStorage clientsStorage, PresenterProtocolGateway protocolGateway, EventBus eventBus) {
        this.clientsStorage = clientsStorage;
        this.protocolGateway = protocolGateway;
        this.eventBus = eventBus;
    }

    public void setAuthenticationService(AuthenticationService authenticationService) {
        this.authenticationService = authenticationService;
    }

    @Override
    public void onNewSocketConnected(SocketClient socketClient) {
        authenticationService.enqueue(new Authenticator(socketClient));
    }

    @Override
    public void onSocketDisconnected(SocketClient socketClient) {
        // A socket without a UUID never finished authentication, so it has no stored client to
        // remove.
        Client client = socketClient.getUUID() == null ? null : clientsStorage.get(socketClient.getUUID());
        // The identity check ignores an old socket's disconnect once the same user has been stored
        // with a newer socket, so the live client is not removed.
        if (client != null && client.getSocketClient() == socketClient) {
            clientsStorage.remove(client);
            eventBus.post(new OnClientDisconnected(client));
        }
    }

    /**
     * A user that comes back on a new socket replaces its old connection.
     */
    @Override
    public void onSuccessfulAuthentication(Authenticator authenticator, ConnectedUser connectedUser) {
        SocketClient socketClient = authenticator.getSocketClient();
        // Set first so that a later disconnect of this socket can be matched to its stored client.
        socketClient.setUUID(connectedUser.getUuid());
        Client previous = clientsStorage.get(connectedUser.getUuid());
        // Closing is skipped when the stored client already uses this very socket.
        if (previous != null && previous.getSocketClient() != socketClient) {
            previous.close();
        }
        final Client client = new Client(socketClient, connectedUser);
        clientsStorage.add(client);
        socketClient.setInputChannel(MessageChannelAdapter.create(new MessageChannel<ControlMessage>() {
            @Override
            public void post(ControlMessage message) {
                // The final client is captured, so every message on this socket is attributed to
                // the user authenticated here.
                protocolGateway.onClientMessage(client, message);
            }
        }, new ControlMessageReversConverter()));
        eventBus.post(new OnNewClientConnected(client));
    }

    public int getCrowdSize() {
        return clientsStorage.size();
    }

    public List<ConnectedUser> getConnectedUsers() {
        List<ConnectedUser> users = new ArrayList<>();
        // Builds the list from the protocol gateway's clients, whereas getCrowdSize and
        // getConnectedUser read clientsStorage.
        for (Client client : protocolGateway.getClients()) {
            users.add(client.getConnectedUser());
        }
        return users;
    }

    public ConnectedUser getConnectedUser(String uuid) {
        Client client = clientsStorage.get(uuid);
        return client == null ? null : client.getConnectedUser();
    }
}
