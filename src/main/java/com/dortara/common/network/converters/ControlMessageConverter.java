/*
 * Serializes with Gson from the message's runtime class, so subclass fields, the type tag and the
 * sender all go into the JSON.
 */
package com.dortara.common.network.converters;

import com.dortara.alphabet.base.ControlMessage;
import com.google.common.base.Function;
import com.google.gson.Gson;

/**
 * A message to its JSON text; the message's type tag travels inside.
 */
public class ControlMessageConverter implements Function<ControlMessage, String> {
    private final Gson gson = new Gson();

    @Override
    public String apply(ControlMessage message) {
        return gson.toJson(message);
    }
}
