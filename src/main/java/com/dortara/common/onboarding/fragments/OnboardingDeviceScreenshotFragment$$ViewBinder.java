/*
 * Butter Knife binder that fills the fragment's four view fields from the inflated view and clears
 * them in unbind. Three views are cast to their field types; the layout is kept as a plain View.
 */
package com.dortara.common.onboarding.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortara.R;

public class OnboardingDeviceScreenshotFragment$$ViewBinder<T extends OnboardingDeviceScreenshotFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error Butter Knife raises when the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.device_frame, "field 'deviceFrame'");
    target.deviceFrame = finder.castView(view, R.id.device_frame, "field 'deviceFrame'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.description, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.description, "field 'descriptionTextView'");
    view = finder.findRequiredView(source, R.id.onboarding_device_screenhot_layout, "field 'layout'");
    target.layout = view;
  }

  @Override public void unbind(T target) {
    // After unbind, bind must run again before these fields are read.
    target.deviceFrame = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.layout = null;
  }
}
