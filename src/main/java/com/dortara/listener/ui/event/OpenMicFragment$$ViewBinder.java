package com.dortara.listener.ui.event;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortara.R;

public class OpenMicFragment$$ViewBinder<T extends OpenMicFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * All five views are required; binding throws if any id is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.startTalkButton, "field 'startTalkButton'");
    target.startTalkButton = (Button) finder.castView(view, R.id.startTalkButton, "field 'startTalkButton'");
    // Assigned without a cast because the field is a plain View.
    view = (View) finder.findRequiredView(source, R.id.voiceBlockView, "field 'voiceBlockView'");
    target.voiceBlockView = view;
    view = (View) finder.findRequiredView(source, R.id.progressView, "field 'progressViewLayout'");
    target.progressViewLayout = (RelativeLayout) finder.castView(view, R.id.progressView, "field 'progressViewLayout'");
    view = (View) finder.findRequiredView(source, R.id.statusTextView, "field 'statusTextView'");
    target.statusTextView = (TextView) finder.castView(view, R.id.statusTextView, "field 'statusTextView'");
    view = (View) finder.findRequiredView(source, R.id.startTalkButton_overlaytext, "field 'startTalkButton_overlaytext'");
    target.startTalkButton_overlaytext = (TextView) finder.castView(view, R.id.startTalkButton_overlaytext, "field 'startTalkButton_overlaytext'");
  }

  /**
   * Clears every bound view so none outlives the fragment's view.
   */
  @Override public void unbind(T target) {
    target.startTalkButton = null;
    target.voiceBlockView = null;
    target.progressViewLayout = null;
    target.statusTextView = null;
    target.startTalkButton_overlaytext = null;
  }
}
