/*
 * Connects UserInfoPanelFragment's three view fields to views found in the source layout and sends
 * avatar taps to onClickUserAvatar; unbind clears those fields again.
 */
package com.dortara.common.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortara.R;

public class UserInfoPanelFragment$$ViewBinder<T extends com.dortara.common.home.UserInfoPanelFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userNameTextView, "field 'userNameTextView'");
    target.userNameTextView = finder.castView(view, R.id.userNameTextView, "field 'userNameTextView'");
    // The description names both the field and the click method, so a missing avatar view is
    // reported against both of them.
    view = finder.findRequiredView(source, R.id.userAvatarImageView, "field 'userAvatarImageView' and method 'onClickUserAvatar'");
    target.userAvatarImageView = finder.castView(view, R.id.userAvatarImageView, "field 'userAvatarImageView'");
    // view still refers to the avatar button at this point, and the debouncing listener suppresses
    // repeated clicks that arrive at nearly the same moment before forwarding one to the fragment.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickUserAvatar(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.current_wifi_name, "field 'currentWifiName'");
    target.currentWifiName = finder.castView(view, R.id.current_wifi_name, "field 'currentWifiName'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays attached to the
   * avatar view.
   */
  @Override public void unbind(T target) {
    target.userNameTextView = null;
    target.userAvatarImageView = null;
    target.currentWifiName = null;
  }
}
