/*
 * Common base for messages the presenter sends; it adds nothing to ControlMessage except the type.
 */
package com.dortara.alphabet.server.base;

import com.dortara.alphabet.base.ControlMessage;
import com.dortara.common.userprofile.permanent_account.model.User;

/**
 * A message the presenter sends.
 */
public class ControlServerMessage extends ControlMessage {
    public ControlServerMessage(User user) {
        super(user);
    }
}
