/*
 * A listener's comment text, decoded on the presenter by its "TextCommentRequest" tag; the gateway
 * then replaces the sender with the admitted client's user.
 */
package com.dortara.alphabet.client.request;

import com.dortara.alphabet.base.ControlMessage;
import com.dortara.common.userprofile.permanent_account.model.User;
import com.google.gson.annotations.SerializedName;

/**
 * A listener's comment.
 */
public class TextCommentRequest extends ControlMessage {
    @SerializedName("text")
    private String text;

    public TextCommentRequest(User user, String text) {
        super(user);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
