/*
 * Butter Knife binder that attaches the two onboarding buttons to onAttendeeClicked and
 * onPresenterClicked. It stores no fields on the activity, so unbind has nothing to clear.
 */
package com.dortara.common.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortara.R;

public class OnboardingActivity$$ViewBinder<T extends OnboardingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.onboarding_attendee_button, "method 'onAttendeeClicked'");
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it, which keeps a double tap from starting two activities.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAttendeeClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.onboarding_presenter_button, "method 'onPresenterClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onPresenterClicked();
        }
      });
  }

  /**
   * Empty because bind assigns no target fields.
   */
  @Override public void unbind(T target) {
  }
}
