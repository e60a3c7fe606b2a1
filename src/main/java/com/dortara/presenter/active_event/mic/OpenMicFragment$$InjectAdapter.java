/*
 * Builds OpenMicFragment instances for Dagger and injects their OpenMicController and
 * AvatarLoader. It then delegates to EnabledMicFragment's members injector for the inherited
 * fields. attach resolves all three bindings and must run before get or injectMembers.
 * getDependencies reports all three so the graph can validate them.
 */
package com.dortara.presenter.active_event.mic;

import com.dortara.presenter.logic.controllers.mic.modes.openmic.OpenMicController;
import com.dortara.shared.utils.ui.AvatarLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class OpenMicFragment$$InjectAdapter extends Binding<OpenMicFragment> implements Provider<OpenMicFragment>, MembersInjector<OpenMicFragment> {
  private Binding<OpenMicController> openMicController;
  private Binding<AvatarLoader> avatarLoader;
  private Binding<EnabledMicFragment> supertype;

  public OpenMicFragment$$InjectAdapter() {
    // Not a singleton: each call to get creates a new fragment and injects it before returning it.
    super("com.dortara.presenter.active_event.mic.OpenMicFragment", "members/com.dortara.presenter.active_event.mic.OpenMicFragment", false, OpenMicFragment.class);
  }

  @Override public void attach(Linker linker) {
    openMicController = (Binding<OpenMicController>) linker.requestBinding("com.dortara.presenter.logic.controllers.mic.modes.openmic.OpenMicController", OpenMicFragment.class, getClass().getClassLoader());
    avatarLoader = (Binding<AvatarLoader>) linker.requestBinding("com.dortara.shared.utils.ui.AvatarLoader", OpenMicFragment.class, getClass().getClassLoader());
    // Requested by its members/ key, so this binding only injects fields into an existing object
    // and never constructs an EnabledMicFragment.
    supertype = (Binding<EnabledMicFragment>) linker.requestBinding("members/com.dortara.presenter.active_event.mic.EnabledMicFragment", OpenMicFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(openMicController);
    injectMembersBindings.add(avatarLoader);
    injectMembersBindings.add(supertype);
  }

  @Override public OpenMicFragment get() {
    OpenMicFragment result = new OpenMicFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(OpenMicFragment object) {
    object.openMicController = openMicController.get();
    object.avatarLoader = avatarLoader.get();
    // The fragment's own fields are set first, then the superclass injector fills the inherited
    // ones. Both steps must run for a fully injected fragment.
    supertype.injectMembers(object);
  }

}
