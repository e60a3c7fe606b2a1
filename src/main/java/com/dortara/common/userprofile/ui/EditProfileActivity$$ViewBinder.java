/*
 * Butter Knife binder that lets the ProfileFormActivity binder run first, then finds the header
 * text, Wi-Fi caption, logout button, Wi-Fi label and toolbar and stores them in the activity's
 * fields. Every lookup is required, so a layout lacking one of these ids fails the bind with the
 * quoted field name in the message. unbind nulls the same five fields after the superclass clears
 * its own.
 */
package com.dortara.common.userprofile.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortara.R;

public class EditProfileActivity$$ViewBinder<T extends EditProfileActivity> extends ProfileFormActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.profileFormHeaderView, "field 'profileFormHeaderView'");
    target.profileFormHeaderView = finder.castView(view, R.id.profileFormHeaderView, "field 'profileFormHeaderView'");
    // The id currentWifi is bound to the field named wifiNetworkCaption. Keep this pairing when
    // renaming either.
    view = finder.findRequiredView(source, R.id.currentWifi, "field 'wifiNetworkCaption'");
    target.wifiNetworkCaption = finder.castView(view, R.id.currentWifi, "field 'wifiNetworkCaption'");
    // The id logoutButton1 fills the field logoutButton and also wires its click to onLogout
    // through a debouncing listener that ignores repeat clicks before the first is handled.
    view = finder.findRequiredView(source, R.id.logoutButton1, "field 'logoutButton' and method 'onLogout'");
    target.logoutButton = finder.castView(view, R.id.logoutButton1, "field 'logoutButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLogout(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wifi_label, "field 'wifiLabel'");
    // wifi_label is cast to the Button type of its field, so the layout must give that id a
    // Button.
    target.wifiLabel = finder.castView(view, R.id.wifi_label, "field 'wifiLabel'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    // The superclass clears its own views first, then the five views bound here are released.
    super.unbind(target);

    target.profileFormHeaderView = null;
    target.wifiNetworkCaption = null;
    target.logoutButton = null;
    target.wifiLabel = null;
    target.toolbar = null;
  }
}
