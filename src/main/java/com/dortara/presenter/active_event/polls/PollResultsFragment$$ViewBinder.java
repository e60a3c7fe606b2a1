/*
 * Wires a PollResultsFragment to its views. bind finds the three buttons, the statistics text and
 * the list by id, stores them in the fragment's fields, and routes each button's clicks to the
 * matching fragment method. unbind clears all five fields.
 */
package com.dortara.presenter.active_event.polls;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dortara.R;

public class PollResultsFragment$$ViewBinder<T extends PollResultsFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method and appears in the error if
    // stopButton is missing from the layout.
    view = finder.findRequiredView(source, R.id.stopButton, "field 'stopButton' and method 'onStopPoll'");
    target.stopButton = finder.castView(view, R.id.stopButton, "field 'stopButton'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap calls onStopPoll only once;
    // the other two buttons work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onStopPoll();
      }
    });
    view = finder.findRequiredView(source, R.id.newPollButton, "field 'newPollButton' and method 'onNewPoll'");
    target.newPollButton = finder.castView(view, R.id.newPollButton, "field 'newPollButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNewPoll();
      }
    });
    view = finder.findRequiredView(source, R.id.exportPollButton, "field 'exportPollButton' and method 'onExportPoll'");
    target.exportPollButton = finder.castView(view, R.id.exportPollButton, "field 'exportPollButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onExportPoll();
      }
    });
    view = finder.findRequiredView(source, R.id.pollStatisticTextView, "field 'pollStatisticTextView'");
    target.pollStatisticTextView = finder.castView(view, R.id.pollStatisticTextView, "field 'pollStatisticTextView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.stopButton = null;
    target.newPollButton = null;
    target.exportPollButton = null;
    target.pollStatisticTextView = null;
    target.listView = null;
  }
}
