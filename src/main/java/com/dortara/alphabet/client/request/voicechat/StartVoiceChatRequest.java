/*
 * Carries only the type tag and sender; the presenter's reply is a StartVoiceChatResponse.
 */
package com.dortara.alphabet.client.request.voicechat;

import com.dortara.alphabet.base.ControlMessage;
import com.dortara.common.userprofile.permanent_account.model.User;

/**
 * A listener asks for the open mic.
 */
public class StartVoiceChatRequest extends ControlMessage {
    public StartVoiceChatRequest(User user) {
        super(user);
    }
}
