/*
 * Message carrying a speech-to-text on or off flag for a user, sent as an int under the isEnabled
 * key.
 */
package com.dortara.listener.speechtotext;

import com.dortara.alphabet.base.ControlMessage;
import com.dortara.common.userprofile.permanent_account.model.User;
import com.google.gson.annotations.SerializedName;

public class SpeechToTextToggleMessage extends ControlMessage
{
	@SerializedName("isEnabled")
	public int isEnabled;

	public SpeechToTextToggleMessage(User user) {
		super(user);
	}

	/**
	 * Maps true to 1 and false to 0; until this is called, the flag stays 0.
	 */
	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled ? 1 : 0;
	}
}
