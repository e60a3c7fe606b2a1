/*
 * The first message on a connection. Its user is null, and Gson skips nulls by default, so its
 * JSON holds only the type tag.
 */
package com.dortara.alphabet.server.request;

import com.dortara.alphabet.server.base.ControlServerMessage;

/**
 * The presenter's first message on a new connection; the listener answers it with AuthRequest or
 * ReconnectToEvent.
 */
public class HandShake extends ControlServerMessage {
    public HandShake() {
        super(null);
    }
}
