/*
 * One vote on the open poll, sent by a listener and decoded on the presenter by its "PollAnswer"
 * tag. Moving a single-choice answer from option 2 to option 0 sends index 0 and insteadOfIndex 2;
 * a first answer sends insteadOfIndex -1.
 */
package com.dortara.alphabet.client.request;

import com.dortara.alphabet.base.ControlMessage;
import com.dortara.common.userprofile.permanent_account.model.User;
import com.google.gson.annotations.SerializedName;

/**
 * A vote for the option at index. insteadOfIndex is the option the vote moves away from (-1 for
 * none); a negative vote takes a vote back.
 */
public class PollAnswer extends ControlMessage {
    @SerializedName("index")
    private int index;
    @SerializedName("insteadOfIndex")
    private int insteadOfIndex;
    /**
     * True takes back the vote at index instead of adding one.
     */
    @SerializedName("negativeVote")
    private boolean negativeVote;

    public PollAnswer(User user, int index, int insteadOfIndex, boolean negativeVote) {
        super(user);
        this.index = index;
        this.insteadOfIndex = insteadOfIndex;
        this.negativeVote = negativeVote;
    }

    public int getIndex() {
        return index;
    }

    public int getInsteadOfIndex() {
        return insteadOfIndex;
    }

    public boolean isNegativeVote() {
        return negativeVote;
    }
}
