/*
 * Binds OpenMicFragment's six view fields to views in its layout by id. It also attaches click
 * handlers to the two radio buttons, which call enableOpenMic or enableSelectMic on the fragment.
 * Each lookup uses findRequiredView, which fails with the quoted description when an id is
 * missing. castView converts the view to the field's type, while the two plain View fields take
 * the view as it is. unbind nulls every field but leaves the click listeners set on the views.
 */
package com.dortara.presenter.active_event.mic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortara.R;

public class OpenMicFragment$$ViewBinder<T extends OpenMicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nobodyTalkingView, "field 'nobodyTalkingView'");
    target.nobodyTalkingView = view;
    view = finder.findRequiredView(source, R.id.talkingInfoView, "field 'talkingInfoView'");
    target.talkingInfoView = view;
    view = finder.findRequiredView(source, R.id.userNameTextView, "field 'userNameTextView'");
    target.userNameTextView = finder.castView(view, R.id.userNameTextView, "field 'userNameTextView'");
    view = finder.findRequiredView(source, R.id.userAvatarImageView, "field 'userAvatarImageView'");
    target.userAvatarImageView = finder.castView(view, R.id.userAvatarImageView, "field 'userAvatarImageView'");
    view = finder.findRequiredView(source, R.id.enableOpenMic, "field 'enableOpenMicRadioButton' and method 'enableOpenMic'");
    target.enableOpenMicRadioButton = finder.castView(view, R.id.enableOpenMic, "field 'enableOpenMicRadioButton'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the main looper enables clicks again, so a quick double tap reaches enableOpenMic only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.enableOpenMic();
      }
    });
    view = finder.findRequiredView(source, R.id.enableSelectMic, "field 'selectMicRadioButton' and method 'enableSelectMic'");
    target.selectMicRadioButton = finder.castView(view, R.id.enableSelectMic, "field 'selectMicRadioButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.enableSelectMic();
      }
    });
  }

  @Override public void unbind(T target) {
    target.nobodyTalkingView = null;
    target.talkingInfoView = null;
    target.userNameTextView = null;
    target.userAvatarImageView = null;
    target.enableOpenMicRadioButton = null;
    target.selectMicRadioButton = null;
  }
}
