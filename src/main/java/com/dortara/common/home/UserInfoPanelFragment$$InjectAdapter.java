/*
 * Builds LandingActivity objects and fills their injected fields for Dagger's runtime graph.
 * attach resolves each dependency by its string key through the Linker and keeps the returned
 * bindings. getDependencies reports those bindings for graph checks. get constructs an activity
 * and passes it to injectMembers, which copies one value from each binding into the fields and
 * then hands the object to the CMFragment member binding. attach must run before get or
 * injectMembers, because the binding fields stay null until then.
 */
package com.dortara.common.home;

import com.dortara.common.userprofile.storage.UserAccountHolder;
import com.dortara.shared.base.CMFragment;
import com.dortara.shared.utils.ui.AvatarLoader;
import com.dortara.shared.utils.wifi.WIFINetworkNameProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a type that can be injected or provided. This can be used to create
 * new instances of a type on-demand, or put restrictions on those instances in the form of
 * singleton-ness.
 */
public final class UserInfoPanelFragment$$InjectAdapter extends Binding<UserInfoPanelFragment> implements Provider<UserInfoPanelFragment>, MembersInjector<UserInfoPanelFragment> {
  private Binding<UserAccountHolder> userAccountHolder;
  private Binding<AvatarLoader> avatarLoader;
  private Binding<WIFINetworkNameProvider> provider;
  private Binding<CMFragment> supertype;

  public UserInfoPanelFragment$$InjectAdapter() {
    // The first key serves requests for the fragment itself and the members/ key serves requests
    // for field injection only; false marks the binding as not a singleton, so every get() builds
    // a new fragment.
    super("com.dortara.common.home.UserInfoPanelFragment", "members/com.dortara.common.home.UserInfoPanelFragment", false, UserInfoPanelFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    userAccountHolder = (Binding<UserAccountHolder>) linker.requestBinding("com.dortara.common.userprofile.storage.UserAccountHolder", UserInfoPanelFragment.class, getClass().getClassLoader());
    avatarLoader = (Binding<AvatarLoader>) linker.requestBinding("com.dortara.shared.utils.ui.AvatarLoader", UserInfoPanelFragment.class, getClass().getClassLoader());
    provider = (Binding<WIFINetworkNameProvider>) linker.requestBinding("com.dortara.shared.utils.wifi.WIFINetworkNameProvider", UserInfoPanelFragment.class, getClass().getClassLoader());
    // The members/ key requests only CMFragment's field injector, so the superclass's injected
    // fields are filled on this same object without constructing another one.
    supertype = (Binding<CMFragment>) linker.requestBinding("members/com.dortara.shared.base.CMFragment", UserInfoPanelFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings go into the members set and none into getBindings, because the fragment
    // comes from its no-argument constructor and needs nothing to be built.
    injectMembersBindings.add(userAccountHolder);
    injectMembersBindings.add(avatarLoader);
    injectMembersBindings.add(provider);
    injectMembersBindings.add(supertype);
  }

  @Override public UserInfoPanelFragment get() {
    UserInfoPanelFragment result = new UserInfoPanelFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(UserInfoPanelFragment object) {
    // The subclass fields are assigned first; the supertype injector runs last, after all three
    // are set.
    object.userAccountHolder = userAccountHolder.get();
    object.avatarLoader = avatarLoader.get();
    object.provider = provider.get();
    supertype.injectMembers(object);
  }

}
