/*
 * Routes protocol messages on the presenter's phone. A message from a client has its sender reset
 * and goes to a private EventBus whose subscribers register here. Outgoing messages go through
 * each Client's channel, either to one uuid or to a snapshot of all clients. Notices for the
 * presenter's screens use the separate bus passed in.
 */
package com.dortara.common.logic.gateways;

import android.util.Log;

import com.dortara.alphabet.base.ControlMessage;
import com.dortara.common.logic.models.Client;
import com.dortara.presenter.network.storage.ClientsStorage;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * The presenter's side of the protocol: messages from listeners go to the subscribers registered
 * here, on the network thread; messages to listeners go to one client or to all.
 */
public class PresenterProtocolGateway {
    private static final String TAG = "PresenterProtocolGateway";
    /**
     * Private to this gateway, so listener messages reach only subscribers registered through
     * register.
     */
    private final EventBus clientMessagesBus = new EventBus();
    private final ClientsStorage clientsStorage;
    private final EventBus presenterBus;

    public PresenterProtocolGateway(ClientsStorage clientsStorage, EventBus presenterBus) {
        this.clientsStorage = clientsStorage;
        this.presenterBus = presenterBus;
    }

    /**
     * A subscriber without handlers is accepted and gets nothing.
     */
    public void register(Object subscriber) {
        try {
            clientMessagesBus.register(subscriber);
        } catch (EventBusException e) {
            // greenrobot's EventBus throws when a subscriber has no onEvent methods; that case is
            // logged and ignored.
            Log.d(TAG, "No handlers in " + subscriber.getClass().getSimpleName());
        }
    }

    public void unregister(Object subscriber) {
        clientMessagesBus.unregister(subscriber);
    }

    /**
     * A message from the client's socket. Its sender is the client that was admitted, whatever
     * the message says.
     */
    public void onClientMessage(Client client, ControlMessage message) {
        // Replaces whatever user came in the JSON with the admitted client's user; setUser stores
        // it as a plain User.
        message.setUser(client.getConnectedUser());
        // Delivered on the calling thread, so subscribers' onEvent methods run on the network
        // thread.
        clientMessagesBus.post(message);
    }

    /**
     * For the presenter's own screens.
     */
    public void postPresenterMessage(ControlMessage message) {
        presenterBus.post(message);
    }

    public void postEvent(ControlMessage message) {
        // Posts to each client in turn on the caller's thread; a client added after the snapshot
        // misses this message.
        for (Client client : getClients()) {
            client.post(message);
        }
    }

    public void sendTo(String uuid, ControlMessage message) {
        Client client = clientsStorage.get(uuid);
        // An unknown uuid, or a client already removed, means the message is dropped silently.
        if (client != null) {
            client.post(message);
        }
    }

    /**
     * A copy, which the storage takes under its lock, so the network thread may add or remove
     * clients meanwhile.
     */
    public List<Client> getClients() {
        return new ArrayList<>(clientsStorage.getAll());
    }
}
