/*
 * Carries a new poll to listeners: its question, options, type and creation time, as Poll
 * serializes them.
 */
package com.dortara.alphabet.server.events;

import com.dortara.alphabet.server.base.ControlServerMessage;
import com.dortara.common.logic.models.Poll;
import com.dortara.common.userprofile.permanent_account.model.User;
import com.google.gson.annotations.SerializedName;

/**
 * The presenter opens a poll.
 */
public class OpenNewPollEvent extends ControlServerMessage {
    @SerializedName("poll")
    private Poll poll;

    public OpenNewPollEvent(User user, Poll poll) {
        super(user);
        // The Poll is held, not copied, so it is serialized as it stands when the message is
        // posted.
        this.poll = poll;
    }

    public Poll getPoll() {
        return poll;
    }
}
