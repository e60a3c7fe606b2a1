/*
 * Immutable value holding first name, last name and avatar URL, all fixed at construction with no
 * checks, so each holds whatever the caller passed, including null.
 */
package com.dortara.common.userprofile.social;

import java.net.URL;

/**
 * A profile read from a social network.
 */
public class UserInfo {
    private final String firstName;
    private final String lastName;
    private final URL avatarURL;

    public UserInfo(String firstName, String lastName, URL avatarURL) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.avatarURL = avatarURL;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public URL getAvatarURL() {
        return avatarURL;
    }
}
