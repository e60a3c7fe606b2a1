package com.dortara.listener.speechtotext;

import com.dortara.alphabet.server.base.ControlServerMessage;
import com.dortara.common.userprofile.permanent_account.model.User;
import com.google.gson.annotations.SerializedName;

/**
 * Message holding one speech-to-text result for a user: the result's index, its transcript and
 * whether it is final. Gson serializes each field under the key named in its annotation.
 */
public class SpeechToTextResultMessage extends ControlServerMessage
{
	@SerializedName("resultIndex")
	public int resultIndex;
	@SerializedName("transcript")
	public String transcript;
	@SerializedName("isFinal")
	public boolean isFinal;

	public SpeechToTextResultMessage(User user) {
		super(user);
	}
}
