/*
 * Tells one listener whether its open-mic request was granted.
 */
package com.dortara.alphabet.server.response.event;

import com.dortara.alphabet.server.base.ControlServerMessage;
import com.dortara.common.userprofile.permanent_account.model.User;
import com.google.gson.annotations.SerializedName;

/**
 * Whether the listener that asked got the open mic.
 */
public class StartVoiceChatResponse extends ControlServerMessage {
    /**
     * False unless setSucceed(true) is called before sending, so an untouched response reads as a
     * refusal.
     */
    @SerializedName("isSucceed")
    private boolean isSucceed;

    public StartVoiceChatResponse(User user) {
        super(user);
    }

    public boolean isSucceed() {
        return isSucceed;
    }

    public void setSucceed(boolean succeed) {
        isSucceed = succeed;
    }
}
