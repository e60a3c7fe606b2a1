/*
 * Base event that carries a single Client; its subclasses mark which kind of crowd change
 * happened.
 */
package com.dortara.presenter.network.events;

import com.dortara.common.logic.models.Client;

public class CrowdUpdated {
    private final Client client;

    public CrowdUpdated(final Client client) {
        this.client = client;
    }

    public Client getClient() {
        return client;
    }
}
