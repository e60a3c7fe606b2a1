/*
 * Connects CommentCell's four view fields to the views with matching ids in an inflated layout,
 * and clears them again. bind looks up each id with findRequiredView, which fails with the quoted
 * field name if the view is absent. castView then converts the view to the field's type. unbind
 * sets every field to null, so the cell stops holding the views.
 */
package com.dortara.presenter.active_event.comments.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortara.R;

public class CommentCell$$ViewBinder<T extends CommentCell> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userNameTextView, "field 'userNameTextView'");
    target.userNameTextView = finder.castView(view, R.id.userNameTextView, "field 'userNameTextView'");
    view = finder.findRequiredView(source, R.id.commentField, "field 'commentField'");
    target.commentField = finder.castView(view, R.id.commentField, "field 'commentField'");
    view = finder.findRequiredView(source, R.id.avatarImageView, "field 'avatarImageView'");
    target.avatarImageView = finder.castView(view, R.id.avatarImageView, "field 'avatarImageView'");
    view = finder.findRequiredView(source, R.id.star_comment_button, "field 'starCommentButton'");
    target.starCommentButton = finder.castView(view, R.id.star_comment_button, "field 'starCommentButton'");
  }

  @Override public void unbind(T target) {
    target.userNameTextView = null;
    target.commentField = null;
    target.avatarImageView = null;
    target.starCommentButton = null;
  }
}
