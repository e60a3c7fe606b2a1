/*
 * Extends User with settable name fields and the values the server supplies. Each value has a
 * default, so a fresh account works before any server answer: crowd limit 10 and online events
 * off.
 */
package com.dortara.common.userprofile.permanent_account.model;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

/**
 * The phone owner's own account. A new account gets a new uuid; the server's profile answer fills
 * the token, the crowd limit and the online flag.
 */
public class UserAccount extends User {
    /**
     * Listeners admitted until the server says otherwise.
     */
    public static final int DEFAULT_CROWD_LIMIT = 10;

    @SerializedName("authToken")
    private String authToken = "";
    /**
     * This default stays until CrowdLimitUpdateService stores the value from the server.
     */
    @SerializedName("crowdLimit")
    private int crowdLimit = DEFAULT_CROWD_LIMIT;
    @SerializedName("dortaRaOnlineEnabled")
    private boolean dortaRaOnlineEnabled = false;

    /**
     * Gson also uses this no-arg constructor, so a random uuid is made first and replaced only
     * when the stored JSON has a uuid field.
     */
    public UserAccount() {
        uuid = UUID.randomUUID().toString();
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public int getCrowdLimit() {
        return crowdLimit;
    }

    public void setCrowdLimit(int crowdLimit) {
        this.crowdLimit = crowdLimit;
    }

    public boolean isDortaRaOnlineEnabled() {
        return dortaRaOnlineEnabled;
    }

    public void setDortaRaOnlineEnabled(boolean dortaRaOnlineEnabled) {
        this.dortaRaOnlineEnabled = dortaRaOnlineEnabled;
    }
}
