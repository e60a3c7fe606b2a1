/*
 * Wraps a listener's PollAnswer for the presenter's own screens and reuses its sender. It is not
 * in the decoder's table, so it never arrives from the network.
 */
package com.dortara.alphabet.server.presenter;

import com.dortara.alphabet.base.ControlMessage;
import com.dortara.alphabet.client.request.PollAnswer;

/**
 * Tells the presenter's own screens that a poll answer came in.
 */
public class ReceivedPollAnswerMessage extends ControlMessage {
    private final PollAnswer pollAnswer;

    public ReceivedPollAnswerMessage(PollAnswer pollAnswer) {
        super(pollAnswer.getUser());
        this.pollAnswer = pollAnswer;
    }

    public PollAnswer getPollAnswer() {
        return pollAnswer;
    }
}
