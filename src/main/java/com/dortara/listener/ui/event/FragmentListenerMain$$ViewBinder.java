/*
 * Finds the logo, sponsor and speech-to-text views in the given source by id and stores each one
 * on the target fragment, cast to its field's type. unbind clears the same three fields.
 */
package com.dortara.listener.ui.event;

import android.view.View;

import butterknife.ButterKnife;

import com.dortara.R;

public class FragmentListenerMain$$ViewBinder<T extends FragmentListenerMain> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.logo, "field 'logoImageView'");
    target.logoImageView = finder.castView(view, R.id.logo, "field 'logoImageView'");
    view = finder.findRequiredView(source, R.id.sponsorView, "field 'sponsorView'");
    target.sponsorView = finder.castView(view, R.id.sponsorView, "field 'sponsorView'");
    view = finder.findRequiredView(source, R.id.speech_to_text_view, "field 'speechToTextView'");
    target.speechToTextView = finder.castView(view, R.id.speech_to_text_view, "field 'speechToTextView'");
  }

  /**
   * Setting the fields to null drops the fragment's references to views from a released layout.
   */
  @Override public void unbind(T target) {
    target.logoImageView = null;
    target.sponsorView = null;
    target.speechToTextView = null;
  }
}
