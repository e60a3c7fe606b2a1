/*
 * Sent in select-mic mode to the listener the presenter picks or drops.
 */
package com.dortara.alphabet.server.events;

import com.dortara.alphabet.server.base.ControlServerMessage;
import com.dortara.common.userprofile.permanent_account.model.User;
import com.google.gson.annotations.SerializedName;

/**
 * Select mic: the presenter gives this listener the mic, or takes it back.
 */
public class SelectedForMicMessage extends ControlServerMessage {
    @SerializedName("isSelected")
    private boolean isSelected;

    public SelectedForMicMessage(User user, boolean isSelected) {
        super(user);
        // True hands this listener the mic; false takes it back.
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
