/*
 * Pushes the event's current settings to listeners.
 */
package com.dortara.alphabet.server.events;

import com.dortara.alphabet.server.base.ControlServerMessage;
import com.dortara.common.logic.models.Event;
import com.dortara.common.userprofile.permanent_account.model.User;
import com.google.gson.annotations.SerializedName;

/**
 * The event's current settings (comments, mic mode), sent to listeners whenever they change.
 */
public class EventStateUpdateMessage extends ControlServerMessage {
    @SerializedName("event")
    private Event event;

    public EventStateUpdateMessage(User user, Event event) {
        super(user);
        // Stores the copy from withoutPasscode, so the passcode never enters the JSON and later
        // changes to the caller's Event do not reach this message; a null event throws.
        this.event = event.withoutPasscode();
    }

    public Event getEvent() {
        return event;
    }
}
