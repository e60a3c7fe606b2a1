/*
 * Base of every protocol message: each carries a type tag equal to its class's simple name, plus a
 * sender. ControlMessageReversConverter uses the tag to choose the class to decode into, and
 * setUser always stores the sender as a plain User.
 */
package com.dortara.alphabet.base;

import com.dortara.common.userprofile.permanent_account.model.User;
import com.google.gson.annotations.SerializedName;

/**
 * A message between the presenter and a listener. Its JSON carries a type tag naming its class,
 * and the plain User of its sender, never an account subclass.
 */
public class ControlMessage {
    @SerializedName("type")
    private String type;
    @SerializedName("user")
    private User user;

    public ControlMessage(User user) {
        // Uses the runtime class, so a new PollAnswer gets the tag "PollAnswer".
        this.type = typeOf(getClass());
        setUser(user);
    }

    public static String typeOf(Class<?> messageClass) {
        return messageClass.getSimpleName();
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        // new User(...) makes the stored object exactly a User, whatever subclass is passed in;
        // null stays null.
        this.user = user == null ? null : new User(user);
    }

    @Override
    public String toString() {
        return type + " from " + user;
    }
}
