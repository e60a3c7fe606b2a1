/*
 * Tracks whether comments are enabled through a CommentsStateMachine, and passes comment queries
 * and removals straight to the CommentsManager it was built with. Enable and disable go through
 * trigger with the matching machine event. When the state changes, onStateUpdated announces it on
 * the event bus, copies the machine's enabled flag onto the event, and sends the event state
 * onward.
 */
package com.dortara.presenter.logic.controllers.comments;

import au.com.ds.ef.StateEnum;

import com.dortara.common.logic.models.TextComment;
import com.dortara.presenter.logic.PresenterEventController;
import com.dortara.presenter.logic.controllers.PresenterStatefulController;

import java.util.List;

public class CommentsController  extends PresenterStatefulController<CommentsStateMachine> {
    private final CommentsManager commentsManager;

    public CommentsManager getCommentsManager() {
        return commentsManager;
    }

    public CommentsController(PresenterEventController presenterEventController, CommentsManager commentsManager) {
        super(presenterEventController, new CommentsStateMachine());
        this.commentsManager = commentsManager;
    }

    @Override
    protected void onStateUpdated(StateEnum state) {
        super.onStateUpdated(state);
        // The StateUpdate is posted before the event's comments flag changes and before
        // sendEventStateUpdate runs.
        getPresenterEventController().getEventBus().post(new StateUpdate());
        getEvent().setAreCommentsEnabled(getStateMachine().isCommentsEnabled());
        sendEventStateUpdate();
    }

    public void enableComments() {
        trigger(CommentsStateMachine.Event.enable);
    }

    public void disableComments() {
        trigger(CommentsStateMachine.Event.disable);
    }

    public List<TextComment> getViewableComments() { return commentsManager.getViewableComments(); }

    public List<TextComment> getAllComments() { return commentsManager.getAllComments(); }

    public void remove(TextComment comment) {
        commentsManager.remove(comment);
    }

    public void removeVisible() {
        commentsManager.removeVisible();
    }

    /**
     * This class is inner rather than static and has no fields, so subscribers can only react to
     * its type.
     */
    public class StateUpdate { }
}
