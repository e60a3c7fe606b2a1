/*
 * Carries only the type tag and sender, and is decoded on the presenter by its
 * "StopVoiceChatRequest" tag.
 */
package com.dortara.alphabet.client.request.voicechat;

import com.dortara.alphabet.base.ControlMessage;
import com.dortara.common.userprofile.permanent_account.model.User;

/**
 * A listener gives the open mic back.
 */
public class StopVoiceChatRequest extends ControlMessage {
    public StopVoiceChatRequest(User user) {
        super(user);
    }
}
