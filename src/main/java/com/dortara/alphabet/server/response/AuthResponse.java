/*
 * Answers a join request with the event stripped of its passcode, plus a success flag and error
 * text. The constructor takes only the event from its arguments, and callers set the outcome
 * afterwards.
 */
package com.dortara.alphabet.server.response;

import com.dortara.alphabet.client.request.AuthRequest;
import com.dortara.alphabet.server.base.ControlServerMessage;
import com.dortara.common.logic.models.Event;
import com.dortara.common.userprofile.permanent_account.model.User;
import com.google.gson.annotations.SerializedName;

/**
 * The presenter's answer to an AuthRequest, with the event as listeners may see it.
 */
public class AuthResponse extends ControlServerMessage {
    @SerializedName("event")
    private Event event;
    @SerializedName("isSucceed")
    private boolean isSucceed;
    @SerializedName("errorMessage")
    private String errorMessage;

    public AuthResponse(User user, AuthRequest request, Event event) {
        super(user);
        // A null event throws here, before any outcome is set.
        this.event = event.withoutPasscode();
    }

    public Event getEvent() {
        return event;
    }

    public boolean isSucceed() {
        return isSucceed;
    }

    public void setSucceed(boolean succeed) {
        isSucceed = succeed;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
