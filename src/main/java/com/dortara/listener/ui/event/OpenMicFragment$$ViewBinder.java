/*
 * Finds the talk button, its overlay text, the mic-block view, the progress layout and the status
 * text in the given source by id, and stores each in the matching field of the open-mic fragment.
 * A missing id makes the lookup fail, and unbind clears all five fields.
 */
package com.dortara.listener.ui.event;

import android.view.View;

import butterknife.ButterKnife;

import com.dortara.R;

public class OpenMicFragment$$ViewBinder<T extends OpenMicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.startTalkButton, "field 'startTalkButton'");
    target.startTalkButton = finder.castView(view, R.id.startTalkButton, "field 'startTalkButton'");
    view = finder.findRequiredView(source, R.id.voiceBlockView, "field 'voiceBlockView'");
    // No cast is needed here because this field is declared as a plain View.
    target.voiceBlockView = view;
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressViewLayout'");
    target.progressViewLayout = finder.castView(view, R.id.progressView, "field 'progressViewLayout'");
    view = finder.findRequiredView(source, R.id.statusTextView, "field 'statusTextView'");
    target.statusTextView = finder.castView(view, R.id.statusTextView, "field 'statusTextView'");
    view = finder.findRequiredView(source, R.id.startTalkButton_overlaytext, "field 'startTalkButton_overlaytext'");
    target.startTalkButton_overlaytext = finder.castView(view, R.id.startTalkButton_overlaytext, "field 'startTalkButton_overlaytext'");
  }

  /**
   * Nulling each field drops the fragment's references to views of the released layout.
   */
  @Override public void unbind(T target) {
    target.startTalkButton = null;
    target.voiceBlockView = null;
    target.progressViewLayout = null;
    target.statusTextView = null;
    target.startTalkButton_overlaytext = null;
  }
}
