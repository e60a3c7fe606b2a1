/*
 * Carries only the returning listener's user and the type tag; the decoder recognises it by
 * "ReconnectToEvent".
 */
package com.dortara.alphabet.server.request;

import com.dortara.alphabet.base.ControlMessage;
import com.dortara.common.userprofile.permanent_account.model.User;

/**
 * A listener that was admitted before comes back after its connection dropped.
 */
public class ReconnectToEvent extends ControlMessage {
    public ReconnectToEvent(User user) {
        super(user);
    }
}
