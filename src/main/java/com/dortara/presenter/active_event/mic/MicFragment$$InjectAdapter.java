/*
 * Builds MicFragment instances for Dagger and injects their MicController along with the fields
 * declared by FragmentWithSwitcher. attach resolves both bindings and must run before get or
 * injectMembers. getDependencies lists both bindings so the graph can validate them.
 */
package com.dortara.presenter.active_event.mic;

import com.dortara.presenter.active_event.base.FragmentWithSwitcher;
import com.dortara.presenter.logic.controllers.mic.MicController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MicFragment$$InjectAdapter extends Binding<MicFragment> implements Provider<MicFragment>, MembersInjector<MicFragment> {
  private Binding<MicController> micController;
  private Binding<FragmentWithSwitcher> supertype;

  public MicFragment$$InjectAdapter() {
    // Not a singleton: each call to get creates a fresh fragment.
    super("com.dortara.presenter.active_event.mic.MicFragment", "members/com.dortara.presenter.active_event.mic.MicFragment", false, MicFragment.class);
  }

  @Override public void attach(Linker linker) {
    micController = (Binding<MicController>) linker.requestBinding("com.dortara.presenter.logic.controllers.mic.MicController", MicFragment.class, getClass().getClassLoader());
    // The members/ key asks for the superclass's field injector, not for a way to construct a
    // FragmentWithSwitcher.
    supertype = (Binding<FragmentWithSwitcher>) linker.requestBinding("members/com.dortara.presenter.active_event.base.FragmentWithSwitcher", MicFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(micController);
    injectMembersBindings.add(supertype);
  }

  @Override public MicFragment get() {
    MicFragment result = new MicFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(MicFragment object) {
    object.micController = micController.get();
    // Delegates to the superclass injector so the fields of FragmentWithSwitcher are set as well.
    // Without this call, only micController would be filled.
    supertype.injectMembers(object);
  }

}
