/*
 * Fills the injected fields of ProfileFormActivity through Dagger's runtime linker. attach
 * resolves one binding for each of the six dependency keys, plus the members binding of
 * CMActivity. getDependencies reports those seven bindings to the graph. injectMembers copies each
 * binding's instance into the activity's package-private fields, then hands the object to the
 * CMActivity binding so the inherited fields are filled too. attach has to run before
 * injectMembers, because until then every binding field is null.
 */
package com.dortara.common.userprofile.ui;

import com.dortara.common.userprofile.social.utils.RemoteAvatarLoader;
import com.dortara.common.userprofile.storage.UserAccountHolder;
import com.dortara.shared.base.CMActivity;
import com.dortara.shared.storage.UsersImageCache;
import com.dortara.shared.utils.ui.AvatarChooiserWrapper;
import com.dortara.shared.utils.ui.AvatarLoader;
import com.dortara.shared.utils.ui.AvatarProcessing;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Binding inject adapter for com.dortara.common.userprofile.ui.ProfileFormActivity
 */
public final class ProfileFormActivity$$InjectAdapter extends Binding<ProfileFormActivity> implements MembersInjector<ProfileFormActivity> {
  private Binding<UserAccountHolder> userAccountHolder;
  private Binding<AvatarProcessing> avatarProcessing;
  private Binding<UsersImageCache> usersImageCache;
  private Binding<RemoteAvatarLoader> remoteAvatarLoader;
  private Binding<AvatarLoader> avatarLoader;
  private Binding<AvatarChooiserWrapper> avatarChooiserWrapper;
  private Binding<CMActivity> supertype;

  public ProfileFormActivity$$InjectAdapter() {
    // No provide key is passed, so this binding can only fill the fields of an instance created
    // elsewhere, which suits an activity the system constructs. The key uses the "members/"
    // prefix, and false marks the binding as not a singleton.
    super(null, "members/com.dortara.common.userprofile.ui.ProfileFormActivity", false, ProfileFormActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the fully qualified type name, and the activity class is given as the requester
    // so that resolution errors can name who needed the type.
    userAccountHolder = (Binding<UserAccountHolder>) linker.requestBinding("com.dortara.common.userprofile.storage.UserAccountHolder", ProfileFormActivity.class, getClass().getClassLoader());
    avatarProcessing = (Binding<AvatarProcessing>) linker.requestBinding("com.dortara.shared.utils.ui.AvatarProcessing", ProfileFormActivity.class, getClass().getClassLoader());
    usersImageCache = (Binding<UsersImageCache>) linker.requestBinding("com.dortara.shared.storage.UsersImageCache", ProfileFormActivity.class, getClass().getClassLoader());
    remoteAvatarLoader = (Binding<RemoteAvatarLoader>) linker.requestBinding("com.dortara.common.userprofile.social.utils.RemoteAvatarLoader", ProfileFormActivity.class, getClass().getClassLoader());
    avatarLoader = (Binding<AvatarLoader>) linker.requestBinding("com.dortara.shared.utils.ui.AvatarLoader", ProfileFormActivity.class, getClass().getClassLoader());
    avatarChooiserWrapper = (Binding<AvatarChooiserWrapper>) linker.requestBinding("com.dortara.shared.utils.ui.AvatarChooiserWrapper", ProfileFormActivity.class, getClass().getClassLoader());
    // Asks for the superclass's members binding rather than a provided instance, so CMActivity's
    // own @Inject fields are handled by its adapter.
    supertype = (Binding<CMActivity>) linker.requestBinding("members/com.dortara.shared.base.CMActivity", ProfileFormActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything goes into injectMembersBindings and nothing into getBindings, because the
    // activity gets no constructor arguments, only field values.
    injectMembersBindings.add(userAccountHolder);
    injectMembersBindings.add(avatarProcessing);
    injectMembersBindings.add(usersImageCache);
    injectMembersBindings.add(remoteAvatarLoader);
    injectMembersBindings.add(avatarLoader);
    injectMembersBindings.add(avatarChooiserWrapper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Binds all graph dependencies to the specific fields.
   */
  @Override
  public void injectMembers(ProfileFormActivity object) {
    // Each get() returns whatever instance the binding's scope yields, and it is assigned straight
    // to the same-named field.
    object.userAccountHolder = userAccountHolder.get();
    object.avatarProcessing = avatarProcessing.get();
    object.usersImageCache = usersImageCache.get();
    object.remoteAvatarLoader = remoteAvatarLoader.get();
    object.avatarLoader = avatarLoader.get();
    object.avatarChooiserWrapper = avatarChooiserWrapper.get();
    // Runs after the subclass fields are set, so the fields declared by CMActivity are filled
    // last.
    supertype.injectMembers(object);
  }
}
