/*
 * Tells listeners the event is over; it carries only the type tag and sender.
 */
package com.dortara.alphabet.server.events;

import com.dortara.alphabet.server.base.ControlServerMessage;
import com.dortara.common.userprofile.permanent_account.model.User;

/**
 * The presenter ends the event.
 */
public class StopEventMessage extends ControlServerMessage {
    public StopEventMessage(User user) {
        super(user);
    }
}
