/*
 * Connects SelectMicCell's four view fields to the views with matching ids in its layout, and
 * clears them in unbind. Each lookup uses findRequiredView, which fails with the quoted field name
 * if the id is missing. castView gives the typed fields their type, while enabledMic keeps the
 * plain View.
 */
package com.dortara.presenter.active_event.mic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortara.R;

public class SelectMicCell$$ViewBinder<T extends SelectMicCell> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userNameTextView, "field 'userNameTextView'");
    target.userNameTextView = finder.castView(view, R.id.userNameTextView, "field 'userNameTextView'");
    view = finder.findRequiredView(source, R.id.avatarImageView, "field 'avatarImageView'");
    target.avatarImageView = finder.castView(view, R.id.avatarImageView, "field 'avatarImageView'");
    view = finder.findRequiredView(source, R.id.enabledMic, "field 'enabledMic'");
    target.enabledMic = view;
    view = finder.findRequiredView(source, R.id.selectMicCellContent, "field 'cellContent'");
    target.cellContent = finder.castView(view, R.id.selectMicCellContent, "field 'cellContent'");
  }

  @Override public void unbind(T target) {
    target.userNameTextView = null;
    target.avatarImageView = null;
    target.enabledMic = null;
    target.cellContent = null;
  }
}
