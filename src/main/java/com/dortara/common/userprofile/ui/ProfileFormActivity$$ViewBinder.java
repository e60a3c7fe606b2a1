/*
 * Looks up the activity's two name fields and its avatar button by resource id in the given
 * source, casts them into the target's fields, and routes clicks on the button to
 * onChoiseAvatarButtonDidClick. unbind drops the three view references.
 */
package com.dortara.common.userprofile.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortara.R;

public class ProfileFormActivity$$ViewBinder<T extends ProfileFormActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so every one of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.firstNameField, "field 'firstNameField'");
    target.firstNameField = finder.castView(view, R.id.firstNameField, "field 'firstNameField'");
    view = finder.findRequiredView(source, R.id.lastNameField, "field 'lastNameField'");
    target.lastNameField = finder.castView(view, R.id.lastNameField, "field 'lastNameField'");
    // The description names both the field and the click method, so an error for a missing view
    // points at both uses of this id.
    view = finder.findRequiredView(source, R.id.avatarChooseButton, "field 'avatarButton' and method 'onChoiseAvatarButtonDidClick'");
    target.avatarButton = finder.castView(view, R.id.avatarChooseButton, "field 'avatarButton'");
    // The debouncing listener ignores rapid repeated taps, so one burst of clicks opens the avatar
    // chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChoiseAvatarButtonDidClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.firstNameField = null;
    target.lastNameField = null;
    target.avatarButton = null;
  }
}
