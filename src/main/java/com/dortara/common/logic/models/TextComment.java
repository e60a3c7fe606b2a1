/*
 * Holds one received comment. Author and text are fixed at construction; only the starred flag
 * changes.
 */
package com.dortara.common.logic.models;

import com.dortara.common.userprofile.permanent_account.model.User;

/**
 * A listener's comment as the presenter holds it.
 */
public class TextComment {
    private final User author;
    private final String text;
    /**
     * Starts false; setStarred is the only way to change it.
     */
    private boolean starred;

    public TextComment(User author, String text) {
        this.author = author;
        this.text = text;
    }

    public User getAuthor() {
        return author;
    }

    public String getText() {
        return text;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }
}
