/*
 * Attaches the dialog fragment's view fields and click handlers to the views found in source, and
 * clears those fields again on unbind. bind looks up each id through the finder, casts the view to
 * the field's type and stores it on the target. Three of the views get click listeners that
 * forward to the target's onLogout, onIncreaseButton and onCreateEvent. unbind sets the same
 * twelve fields back to null.
 */
package com.dortara.presenter.new_event;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortara.R;

public class NewEventDialogFragment$$ViewBinder<T extends com.dortara.presenter.new_event.NewEventDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is not present in source, and the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.eventName, "field 'eventName'");
    target.eventName = finder.castView(view, R.id.eventName, "field 'eventName'");
    view = finder.findRequiredView(source, R.id.passCodePart1, "field 'passCodePart1'");
    target.passCodePart1 = finder.castView(view, R.id.passCodePart1, "field 'passCodePart1'");
    view = finder.findRequiredView(source, R.id.passCodePart2, "field 'passCodePart2'");
    target.passCodePart2 = finder.castView(view, R.id.passCodePart2, "field 'passCodePart2'");
    view = finder.findRequiredView(source, R.id.passCodePart3, "field 'passCodePart3'");
    target.passCodePart3 = finder.castView(view, R.id.passCodePart3, "field 'passCodePart3'");
    // One lookup serves both the field and the click binding, which is why the description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.logoutButton, "field 'logoutButton' and method 'onLogout'");
    target.logoutButton = finder.castView(view, R.id.logoutButton, "field 'logoutButton'");
    // DebouncingOnClickListener ignores a further click that arrives before the first one has been
    // handled, so a quick double tap calls onLogout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onLogout(v);
      }
    });
    view = finder.findRequiredView(source, R.id.increaseButton, "field 'increaseButton' and method 'onIncreaseButton'");
    target.increaseButton = finder.castView(view, R.id.increaseButton, "field 'increaseButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onIncreaseButton(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dortaRaOnline, "field 'dortaRaOnlineSwitch'");
    target.dortaRaOnlineSwitch = finder.castView(view, R.id.dortaRaOnline, "field 'dortaRaOnlineSwitch'");
    view = finder.findRequiredView(source, R.id.dortaRaOnlineView, "field 'dortaRaOnlineView'");
    // dortaRaOnlineView and passcodeView are declared as plain View, so the found view is stored
    // without a cast.
    target.dortaRaOnlineView = view;
    view = finder.findRequiredView(source, R.id.requirePasscodeSwitch, "field 'requirePasscodeSwitch'");
    target.requirePasscodeSwitch = finder.castView(view, R.id.requirePasscodeSwitch, "field 'requirePasscodeSwitch'");
    view = finder.findRequiredView(source, R.id.passcodeView, "field 'passcodeView'");
    target.passcodeView = view;
    view = finder.findRequiredView(source, R.id.dortaRaOnlineAvailabilityView, "field 'dortaRaAvailabilityView'");
    target.dortaRaAvailabilityView = finder.castView(view, R.id.dortaRaOnlineAvailabilityView, "field 'dortaRaAvailabilityView'");
    view = finder.findRequiredView(source, R.id.dortaRaOnlineEventCodeEditText, "field 'dortaRaEventCodeEditText'");
    target.dortaRaEventCodeEditText = finder.castView(view, R.id.dortaRaOnlineEventCodeEditText, "field 'dortaRaEventCodeEditText'");
    // createEvent has no field on the target, so only its click is bound here and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.createEvent, "method 'onCreateEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCreateEvent(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.eventName = null;
    target.passCodePart1 = null;
    target.passCodePart2 = null;
    target.passCodePart3 = null;
    target.logoutButton = null;
    target.increaseButton = null;
    target.dortaRaOnlineSwitch = null;
    target.dortaRaOnlineView = null;
    target.requirePasscodeSwitch = null;
    target.passcodeView = null;
    target.dortaRaAvailabilityView = null;
    target.dortaRaEventCodeEditText = null;
  }
}
