package com.dortara.presenter.network.storage;

import com.dortara.common.logic.models.Client;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ClientsStorage {
    /**
     * Keyed by the connected user's uuid. Adding a client whose uuid is already present replaces
     * the earlier one.
     */
    Map<String, Client> clients = new HashMap<>();

    public synchronized void remove(Client client) {
        clients.remove(client.getConnectedUser().getUuid());
    }

    public synchronized void add(Client client) {
        clients.put(client.getConnectedUser().getUuid(), client);
    }

    /**
     * Returns a copy taken under this lock, so callers may iterate it while clients come and go.
     */
    public synchronized Collection<Client> getAll() {
        return new ArrayList<>(clients.values());
    }

    public synchronized Client get(String uuid) {
        return clients.get(uuid);
    }

    public synchronized int size() {
        return clients.size();
    }
}
