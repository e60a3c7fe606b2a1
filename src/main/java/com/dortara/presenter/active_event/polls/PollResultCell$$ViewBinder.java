/*
 * Connects a PollResultCell to its layout. bind finds the four views by id in source and stores
 * them in the cell's fields, and unbind clears those fields again.
 */
package com.dortara.presenter.active_event.polls;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dortara.R;

public class PollResultCell$$ViewBinder<T extends PollResultCell> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is missing from the
    // layout, so every view listed here must exist.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.percentView, "field 'percentView'");
    target.percentView = finder.castView(view, R.id.percentView, "field 'percentView'");
    view = finder.findRequiredView(source, R.id.percentBar, "field 'percentBar'");
    // percentBar and space are plain View fields, so they need no cast.
    target.percentBar =  view;
    view = finder.findRequiredView(source, R.id.space, "field 'space'");
    target.space =  view;
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.percentView = null;
    target.percentBar = null;
    target.space = null;
  }
}
