/*
 * Subtype of CrowdUpdated that only tags the carried Client as departed.
 */
package com.dortara.presenter.network.events;

import com.dortara.common.logic.models.Client;

public class OnClientDisconnected extends CrowdUpdated {
    public OnClientDisconnected(Client client) {
        super(client);
    }
}
