/*
 * Decodes JSON text into the ControlMessage subclass named by its type tag. A static table maps
 * each known simple name to its class; apply looks up the tag and lets Gson fill that class. Text
 * that is malformed, has no tag or carries an unknown tag comes back as null.
 */
package com.dortara.common.network.converters;

import android.util.Log;

import com.dortara.alphabet.base.ControlMessage;
import com.dortara.alphabet.client.request.AuthRequest;
import com.dortara.alphabet.client.request.PollAnswer;
import com.dortara.alphabet.client.request.TextCommentRequest;
import com.dortara.alphabet.client.request.voicechat.StartVoiceChatRequest;
import com.dortara.alphabet.client.request.voicechat.StopVoiceChatRequest;
import com.dortara.alphabet.server.events.EventStateUpdateMessage;
import com.dortara.alphabet.server.events.MicBlockMessage;
import com.dortara.alphabet.server.events.OpenNewPollEvent;
import com.dortara.alphabet.server.events.SelectedForMicMessage;
import com.dortara.alphabet.server.events.StopEventMessage;
import com.dortara.alphabet.server.events.StopPollEvent;
import com.dortara.alphabet.server.request.HandShake;
import com.dortara.alphabet.server.request.ReconnectToEvent;
import com.dortara.alphabet.server.response.AuthResponse;
import com.dortara.alphabet.server.response.event.StartVoiceChatResponse;
import com.dortara.listener.speechtotext.ClearSpeechToTextMessage;
import com.dortara.listener.speechtotext.SpeechToTextResultMessage;
import com.dortara.listener.speechtotext.SpeechToTextToggleMessage;
import com.google.common.base.Function;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON text back to the message class its type tag names; text that is not a known message gives
 * null.
 */
public class ControlMessageReversConverter implements Function<String, ControlMessage> {
    private static final Map<String, Class<? extends ControlMessage>> TYPES = new HashMap<>();

    static {
        // Only these classes can be decoded; any message class left out here decodes to null on
        // arrival.
        Class<?>[] messages = {
                HandShake.class, AuthRequest.class, AuthResponse.class, ReconnectToEvent.class,
                EventStateUpdateMessage.class, TextCommentRequest.class, PollAnswer.class,
                OpenNewPollEvent.class, StopPollEvent.class, StopEventMessage.class,
                StartVoiceChatRequest.class, StopVoiceChatRequest.class, StartVoiceChatResponse.class,
                MicBlockMessage.class, SelectedForMicMessage.class, SpeechToTextToggleMessage.class,
                SpeechToTextResultMessage.class, ClearSpeechToTextMessage.class
        };
        for (Class<?> message : messages) {
            // Keyed by the same typeOf the constructor uses, so {"type":"PollAnswer",...} finds
            // PollAnswer.class. If two classes shared a simple name, only the later one would
            // remain. asSubclass fails class initialisation if an entry is not a ControlMessage.
            TYPES.put(ControlMessage.typeOf(message), message.asSubclass(ControlMessage.class));
        }
    }

    private final Gson gson = new Gson();

    @Override
    public ControlMessage apply(String json) {
        try {
            // Throws for malformed text and, through getAsJsonObject, for valid JSON that is not
            // an object; both cases land in the catch.
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            // A missing tag, or one not in TYPES, leaves type null; a non-string tag such as an
            // object throws and is caught.
            Class<? extends ControlMessage> type = object.has("type") ? TYPES.get(object.get("type").getAsString()) : null;
            // Gson sets every field from the JSON, including type, so the decoded tag equals the
            // key that chose the class.
            return type == null ? null : gson.fromJson(object, type);
        } catch (RuntimeException e) {
            // Logs the raw text at warning level so that dropped input can be traced.
            Log.w("ControlMessage", "Dropped: " + json, e);
            return null;
        }
    }
}
