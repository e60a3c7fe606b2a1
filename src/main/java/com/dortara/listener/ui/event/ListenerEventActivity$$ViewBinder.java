/*
 * Binds the toolbar and the reconnecting label of the activity's layout to its fields, failing
 * when either id is missing. unbind clears both fields so the activity stops referring to released
 * views.
 */
package com.dortara.listener.ui.event;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.dortara.R;

public class ListenerEventActivity$$ViewBinder<T extends ListenerEventActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.reconnecting_label, "field 'reconnectingTextView'");
    target.reconnectingTextView = finder.castView(view, R.id.reconnecting_label, "field 'reconnectingTextView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.reconnectingTextView = null;
  }
}
