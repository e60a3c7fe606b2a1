/*
 * Binds the comment form's text field, send button, disabled-area overlay and listen-only label,
 * and routes the send button's clicks to onSendCommentClick; unbind nulls all four fields.
 */
package com.dortara.listener.ui.event;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortara.R;

public class CommentingFormFragment$$ViewBinder<T extends com.dortara.listener.ui.event.CommentingFormFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commentTextField, "field 'commentTextField'");
    target.commentTextField = finder.castView(view, R.id.commentTextField, "field 'commentTextField'");
    // One lookup serves both the button field and the click method, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.sendComment, "field 'sendCommentButton' and method 'onSendCommentClick'");
    target.sendCommentButton = finder.castView(view, R.id.sendComment, "field 'sendCommentButton'");
    // DebouncingOnClickListener ignores further clicks until the one it has just handled has been
    // processed, so a quick double tap does not send a comment twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSendCommentClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.disabledCommentingArea, "field 'disabledCommentingArea'");
    target.disabledCommentingArea = view;
    view = finder.findRequiredView(source, R.id.listenOnlyText, "field 'listenOnlyTextView'");
    target.listenOnlyTextView = finder.castView(view, R.id.listenOnlyText, "field 'listenOnlyTextView'");
  }

  @Override public void unbind(T target) {
    target.commentTextField = null;
    target.sendCommentButton = null;
    target.disabledCommentingArea = null;
    target.listenOnlyTextView = null;
  }
}
