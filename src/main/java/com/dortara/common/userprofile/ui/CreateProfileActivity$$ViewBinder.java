/*
 * Butter Knife binder that first lets the ProfileFormActivity binder bind its views, then finds
 * the logo, scroll view, sign-in button and toolbar in the source and stores them in the
 * activity's fields. Each lookup is required, so a layout missing one of these ids fails the bind,
 * and the quoted strings name the field in that error. unbind clears the same four fields after
 * the superclass clears its own.
 */
package com.dortara.common.userprofile.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortara.R;

public class CreateProfileActivity$$ViewBinder<T extends CreateProfileActivity> extends ProfileFormActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.signinButton, "field 'signinButton' and method 'onEnterButton'");
    target.signinButton = finder.castView(view, R.id.signinButton, "field 'signinButton'");
    // Sends a click on the sign-in button to onEnterButton; the debouncing listener drops further
    // clicks that arrive before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onEnterButton(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    // The superclass clears its own fields before this class clears the four views it bound.
    super.unbind(target);

    target.logo = null;
    target.scrollView = null;
    target.signinButton = null;
    target.toolbar = null;
  }
}
