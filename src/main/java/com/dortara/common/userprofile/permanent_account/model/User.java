/*
 * Holds a person's uuid and names under fixed JSON keys. Subclasses set the protected fields, and
 * the copy constructor duplicates all three field by field.
 */
package com.dortara.common.userprofile.permanent_account.model;

import com.google.gson.annotations.SerializedName;

/**
 * A person as the event sees them; this is also the form that travels on the wire.
 */
public class User {
    @SerializedName("uuid")
    protected String uuid;
    @SerializedName("firstName")
    protected String firstName;
    @SerializedName("lastName")
    protected String lastName;

    public User() {
    }

    public User(User user) {
        this.uuid = user.uuid;
        this.firstName = user.firstName;
        this.lastName = user.lastName;
    }

    public String getUuid() {
        return uuid;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFullName() {
        // Missing parts become empty and the result is trimmed: first name "Ana" with a null last
        // name gives "Ana", and both null give an empty string.
        return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
    }

    @Override
    public String toString() {
        return getFullName() + " (" + uuid + ")";
    }
}
