/*
 * Lists the running event's viewable comments and lets the presenter prune them or switch
 * commenting on or off. The adapter is filled from CommentsController when the view is created, on
 * every resume and on each CommentsUpdated. The menu's check mark is read from the controller's
 * state machine and is redrawn on each StateUpdate.
 */
package com.dortara.presenter.active_event.comments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dortara.R;
import com.dortara.common.logic.models.TextComment;
import com.dortara.presenter.active_event.base.PresenterFragment;
import com.dortara.presenter.active_event.comments.view.CommentCell;
import com.dortara.presenter.logic.controllers.comments.CommentsController;
import com.dortara.presenter.logic.controllers.comments.CommentsManager;
import com.lorbeza.spares.adapter.AdapterBuilder;
import com.lorbeza.spares.adapter.BaseArrayAdapter;
import com.lorbeza.spares.annotations.Layout;

import javax.inject.Inject;

/**
 * The listeners' comments. A long press removes one; the menu clears them all and turns
 * commenting on or off.
 */
@Layout(R.layout.fragment_comments)
public class CommentsFragment extends PresenterFragment {
    @Inject
    CommentsController commentsController;
    @Inject
    AdapterBuilder adapterBuilder;

    private BaseArrayAdapter<TextComment> commentsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the options menu callbacks below are never called.
        setHasOptionsMenu(true);
    }

    @Override
    public void afterCreateView(View rootView) {
        super.afterCreateView(rootView);
        ListView commentsList = (ListView) rootView.findViewById(R.id.commentsList);
        // commentsAdapter is only set here, so refresh must not run before afterCreateView.
        commentsAdapter = adapterBuilder.build(commentsController.getViewableComments(), CommentCell.class);
        commentsList.setAdapter(commentsAdapter);
        commentsList.setEmptyView(rootView.findViewById(R.id.noCommentsView));
        commentsList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the controller is told here; the rows change when the next refresh runs.
                // Returning true consumes the press.
                commentsController.remove(commentsAdapter.getItem(position));
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.presenter_comments, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is shown or invalidated, so the check mark follows the state
        // machine rather than the last tap.
        menu.findItem(R.id.comments_enabled_menu_item).setChecked(commentsController.getStateMachine().isCommentsEnabled());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.comments_enabled_menu_item) {
            // The item acts as a toggle: the current state decides which of the two calls is made.
            if (commentsController.getStateMachine().isCommentsEnabled()) {
                commentsController.disableComments();
            } else {
                commentsController.enableComments();
            }
            return true;
        } else if (item.getItemId() == R.id.clear_comments_menu_item) {
            commentsController.removeVisible();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onEventMainThread(CommentsManager.CommentsUpdated updated) {
        refresh();
    }

    public void onEventMainThread(CommentsController.StateUpdate update) {
        // Invalidating makes the activity call onPrepareOptionsMenu again, which re-reads whether
        // comments are enabled.
        getActivity().supportInvalidateOptionsMenu();
    }

    private void refresh() {
        // The list is rebuilt from scratch each time, so removed comments vanish and none are
        // shown twice.
        commentsAdapter.clear();
        commentsAdapter.addAll(commentsController.getViewableComments());
    }
}
