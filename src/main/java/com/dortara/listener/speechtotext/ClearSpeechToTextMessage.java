/*
 * Message that carries only the user passed to its base class, with no fields of its own.
 */
package com.dortara.listener.speechtotext;

import com.dortara.alphabet.server.base.ControlServerMessage;
import com.dortara.common.userprofile.permanent_account.model.User;

public class ClearSpeechToTextMessage extends ControlServerMessage
{
	public ClearSpeechToTextMessage(User user) {
		super(user);
	}
}
