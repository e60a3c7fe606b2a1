/*
 * Fills and clears the dialog's list view field. bind finds the required list view in the source,
 * casts it and assigns it; unbind sets the field back to null.
 */
package com.dortara.presenter.active_event.polls;

import android.view.View;

import butterknife.ButterKnife;

import com.dortara.R;

public class SavedPollsDialogFragment$$ViewBinder<T extends SavedPollsDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.saved_polls_list_view, "field 'savedPollsListView'");
    target.savedPollsListView = finder.castView(view, R.id.saved_polls_list_view, "field 'savedPollsListView'");
  }

  @Override public void unbind(T target) {
    target.savedPollsListView = null;
  }
}
