/*
 * Keeps the event's text comments in two lists: every comment ever received, and the subset still
 * shown. Incoming requests add to both lists, while removals touch only the shown list. Each
 * change posts CommentsUpdated on the event bus so the screen can read the list again.
 */
package com.dortara.presenter.logic.controllers.comments;

import com.dortara.alphabet.client.request.TextCommentRequest;
import com.dortara.common.logic.models.TextComment;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Every comment of the event. Removing one, or clearing, only hides it from the screen; all of
 * them stay.
 */
public class CommentsManager {
    private final EventBus eventBus;
    private final List<TextComment> allComments = new ArrayList<>();
    private final List<TextComment> viewableComments = new ArrayList<>();

    public CommentsManager(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * A comment from a listener, delivered by the protocol gateway.
     */
    public void onEvent(TextCommentRequest request) {
        TextComment comment = new TextComment(request.getUser(), request.getText());
        // Both lists change under one lock, so a reader never sees a comment in one list but not
        // the other. The bus post comes after the lock is released.
        synchronized (this) {
            allComments.add(comment);
            viewableComments.add(comment);
        }
        eventBus.post(new CommentsUpdated());
    }

    public synchronized List<TextComment> getViewableComments() {
        // Returns a copy, so callers may iterate while network threads add comments.
        return new ArrayList<>(viewableComments);
    }

    public synchronized List<TextComment> getAllComments() {
        return new ArrayList<>(allComments);
    }

    public void remove(TextComment comment) {
        synchronized (this) {
            viewableComments.remove(comment);
        }
        eventBus.post(new CommentsUpdated());
    }

    public void removeVisible() {
        synchronized (this) {
            viewableComments.clear();
        }
        eventBus.post(new CommentsUpdated());
    }

    /**
     * The comments on screen changed.
     */
    public static class CommentsUpdated {
    }
}
