/*
 * Sent in open-mic mode to tell a listener whether someone else holds the mic.
 */
package com.dortara.alphabet.server.events;

import com.dortara.alphabet.server.base.ControlServerMessage;
import com.dortara.common.userprofile.permanent_account.model.User;
import com.google.gson.annotations.SerializedName;

/**
 * Open mic: blocked while another listener talks.
 */
public class MicBlockMessage extends ControlServerMessage {
    @SerializedName("isBlocked")
    private boolean isBlocked;

    public MicBlockMessage(User user, boolean isBlocked) {
        super(user);
        // True blocks this listener's mic; false frees it.
        this.isBlocked = isBlocked;
    }

    public boolean isBlocked() {
        return isBlocked;
    }
}
