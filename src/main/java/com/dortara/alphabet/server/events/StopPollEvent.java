/*
 * Closes the current poll on listeners; no poll id travels, only the type tag and sender.
 */
package com.dortara.alphabet.server.events;

import com.dortara.alphabet.server.base.ControlServerMessage;
import com.dortara.common.userprofile.permanent_account.model.User;

/**
 * The presenter closes the open poll.
 */
public class StopPollEvent extends ControlServerMessage {
    public StopPollEvent(User user) {
        super(user);
    }
}
