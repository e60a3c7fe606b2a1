/*
 * Binds a poll choice cell's option text and its background layout from the inflated cell view,
 * and nulls both on unbind.
 */
package com.dortara.listener.ui.event;

import android.view.View;

import butterknife.ButterKnife;

import com.dortara.R;

public class CellPollChoise$$ViewBinder<T extends com.dortara.listener.ui.event.CellPollChoise> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pollOption, "field 'pollOption'");
    target.pollOption = finder.castView(view, R.id.pollOption, "field 'pollOption'");
    // The poll_layout id fills the field named relativeLayout; the string is only the description
    // used if the view is missing.
    view = finder.findRequiredView(source, R.id.poll_layout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.poll_layout, "field 'relativeLayout'");
  }

  @Override public void unbind(T target) {
    target.pollOption = null;
    target.relativeLayout = null;
  }
}
