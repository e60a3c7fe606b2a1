/*
 * Binds the dialog fragment's passcode field and its two alternating panels from the inflated
 * view, then nulls them on unbind so the fragment keeps no views after its view is gone.
 */
package com.dortara.listener.ui.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.dortara.R;

public class ListenerEventAuthenticationDialogFragment$$ViewBinder<T extends com.dortara.listener.ui.auth.ListenerEventAuthenticationDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // each string names the field in that error.
    view = finder.findRequiredView(source, R.id.passcodeField, "field 'passCodeField'");
    target.passCodeField = finder.castView(view, R.id.passcodeField, "field 'passCodeField'");
    view = finder.findRequiredView(source, R.id.connecting_to_event_view, "field 'connectingToEventView'");
    target.connectingToEventView = view;
    view = finder.findRequiredView(source, R.id.authenticationView, "field 'authenticationView'");
    target.authenticationView = view;
  }

  @Override public void unbind(T target) {
    target.passCodeField = null;
    target.connectingToEventView = null;
    target.authenticationView = null;
  }
}
