/*
 * Dagger binding that creates CreateProfileActivity instances and fills their injected fields.
 * attach resolves the AppStateMachine binding and the members-only binding of ProfileFormActivity,
 * getDependencies reports both as member-injection dependencies, and get builds an instance with
 * the no-argument constructor and then runs injectMembers. attach must run before get or
 * injectMembers, because both binding fields stay null until then.
 */
package com.dortara.common.userprofile.ui;

import com.dortara.common.launch.AppStateMachine;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CreateProfileActivity$$InjectAdapter extends Binding<CreateProfileActivity> implements Provider<CreateProfileActivity>, MembersInjector<CreateProfileActivity> {
  private Binding<AppStateMachine> appStateMachine;
  private Binding<ProfileFormActivity> supertype;

  public CreateProfileActivity$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so every get call builds a new
    // activity.
    super("com.dortara.common.userprofile.ui.CreateProfileActivity", "members/com.dortara.common.userprofile.ui.CreateProfileActivity", false, CreateProfileActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    appStateMachine = (Binding<AppStateMachine>) linker.requestBinding("com.dortara.common.launch.AppStateMachine", CreateProfileActivity.class, getClass().getClassLoader());
    // Requested by its members key, so this binding only injects ProfileFormActivity's fields into
    // an existing object and never constructs one.
    supertype = (Binding<ProfileFormActivity>) linker.requestBinding("members/com.dortara.common.userprofile.ui.ProfileFormActivity", CreateProfileActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(appStateMachine);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CreateProfileActivity get() {
    CreateProfileActivity result = new CreateProfileActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CreateProfileActivity object) {
    object.appStateMachine = appStateMachine.get();
    // Own field first, then the superclass's injected fields on the same object.
    supertype.injectMembers(object);
  }

}
