/*
 * Supplies and fills ListenerEventActivity for dependency injection. attach looks up bindings for
 * the confirmation dialog, the binder retriever and the parent class's members. Injection copies
 * the first two into the activity's fields, then hands the object to the parent binding. attach
 * must run before get or injectMembers, because the binding fields stay null until then.
 */
package com.dortara.listener.ui.event;

import com.dortara.shared.utils.ui.ConfirmationDialog;
import com.lorbeza.spares.utils.BinderRetriever;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ListenerEventActivity$$InjectAdapter extends Binding<ListenerEventActivity> implements Provider<ListenerEventActivity>, MembersInjector<ListenerEventActivity> {
  private Binding<ConfirmationDialog> confirmationDialog;
  private Binding<BinderRetriever> binderRetriever;
  private Binding<BaseListenerActivity> supertype;

  public ListenerEventActivity$$InjectAdapter() {
    // The arguments are the provide key, the members key, false for not a singleton, and the class
    // that requires the binding.
    super("com.dortara.listener.ui.event.ListenerEventActivity", "members/com.dortara.listener.ui.event.ListenerEventActivity", false, ListenerEventActivity.class);
  }

  @Override public void attach(Linker linker) {
    confirmationDialog = (Binding<ConfirmationDialog>) linker.requestBinding("com.dortara.shared.utils.ui.ConfirmationDialog", ListenerEventActivity.class, getClass().getClassLoader());
    binderRetriever = (Binding<BinderRetriever>) linker.requestBinding("com.lorbeza.spares.utils.BinderRetriever", ListenerEventActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseListenerActivity>) linker.requestBinding("members/com.dortara.listener.ui.event.BaseListenerActivity", ListenerEventActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * All three bindings go to the members set and none to the provide set, since constructing the
   * activity takes no arguments.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(confirmationDialog);
    injectMembersBindings.add(binderRetriever);
    injectMembersBindings.add(supertype);
  }

  @Override public ListenerEventActivity get() {
    ListenerEventActivity result = new ListenerEventActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ListenerEventActivity object) {
    object.confirmationDialog = confirmationDialog.get();
    object.binderRetriever = binderRetriever.get();
    // The parent binding injects the fields declared in BaseListenerActivity.
    supertype.injectMembers(object);
  }

}
