/*
 * The join request a listener sends after the handshake: the typed passcode, an optional Base64
 * avatar and whether it joins by event code. Its sender comes from the ControlMessage base, and
 * the presenter decodes it by its "AuthRequest" type tag.
 */
package com.dortara.alphabet.client.request;

import com.dortara.alphabet.base.ControlMessage;
import com.dortara.common.userprofile.permanent_account.model.User;
import com.google.gson.annotations.SerializedName;

/**
 * A listener asks to join, with the passcode it typed and its avatar as Base64 (null without one).
 */
public class AuthRequest extends ControlMessage {
    @SerializedName("passcode")
    private String passcode;
    @SerializedName("userAvatar")
    private String userAvatar;
    @SerializedName("isAccessingWithEventCode")
    private boolean isAccessingWithEventCode;

    public AuthRequest(User user, String passcode, String userAvatar, boolean isAccessingWithEventCode) {
        super(user);
        // Values are stored as given; nothing here checks the passcode or avatar.
        this.passcode = passcode;
        this.userAvatar = userAvatar;
        this.isAccessingWithEventCode = isAccessingWithEventCode;
    }

    public String getPasscode() {
        return passcode;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public boolean isAccessingWithEventCode() {
        return isAccessingWithEventCode;
    }
}
