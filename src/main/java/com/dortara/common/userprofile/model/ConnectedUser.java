/*
 * Wraps a copied User with a talk-or-listen state; every new instance starts in the listen state
 * until setState changes it.
 */
package com.dortara.common.userprofile.model;

import com.dortara.common.userprofile.permanent_account.model.User;

/**
 * A listener connected to the presenter, with its place in the mic.
 */
public class ConnectedUser extends User {
    public enum State {
        UserStateTalk, UserStateListen
    }

    private State state = State.UserStateListen;

    public ConnectedUser(User user) {
        super(user);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }
}
