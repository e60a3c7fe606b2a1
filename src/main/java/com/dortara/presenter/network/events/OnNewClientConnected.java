/*
 * Subtype of CrowdUpdated that only tags the carried Client as newly connected.
 */
package com.dortara.presenter.network.events;

import com.dortara.common.logic.models.Client;

public class OnNewClientConnected extends CrowdUpdated {
    public OnNewClientConnected(Client newClient) {
        super(newClient);
    }
}
