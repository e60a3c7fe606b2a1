/*
 * Dagger binding that creates EditProfileActivity instances and fills their injected fields.
 * attach resolves one binding for each of the five injected services plus the members-only binding
 * of ProfileFormActivity; getDependencies reports all six as member-injection dependencies. get
 * builds the activity with the no-argument constructor and hands it to injectMembers, which sets
 * the five fields from their bindings and then lets the superclass binding inject the inherited
 * fields. attach has to run first, since every binding field is null until it does.
 */
package com.dortara.common.userprofile.ui;

import com.dortara.common.launch.AppStateMachine;
import com.dortara.shared.base.AppRouter;
import com.dortara.shared.ui.CrowdLimitFragment;
import com.dortara.shared.utils.ui.ProgressDialogWrapper;
import com.dortara.shared.utils.wifi.WIFINetworkNameProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class EditProfileActivity$$InjectAdapter extends Binding<EditProfileActivity> implements Provider<EditProfileActivity>, MembersInjector<EditProfileActivity> {
  private Binding<AppStateMachine> appStateMachine;
  private Binding<AppRouter> appRouter;
  private Binding<ProgressDialogWrapper> progressDialogWrapper;
  private Binding<CrowdLimitFragment> fragment;
  private Binding<WIFINetworkNameProvider> wifiProvider;
  private Binding<ProfileFormActivity> supertype;

  public EditProfileActivity$$InjectAdapter() {
    // The false flag means no singleton: each get call returns a new activity.
    super("com.dortara.common.userprofile.ui.EditProfileActivity", "members/com.dortara.common.userprofile.ui.EditProfileActivity", false, EditProfileActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    appStateMachine = (Binding<AppStateMachine>) linker.requestBinding("com.dortara.common.launch.AppStateMachine", EditProfileActivity.class, getClass().getClassLoader());
    appRouter = (Binding<AppRouter>) linker.requestBinding("com.dortara.shared.base.AppRouter", EditProfileActivity.class, getClass().getClassLoader());
    progressDialogWrapper = (Binding<ProgressDialogWrapper>) linker.requestBinding("com.dortara.shared.utils.ui.ProgressDialogWrapper", EditProfileActivity.class, getClass().getClassLoader());
    fragment = (Binding<CrowdLimitFragment>) linker.requestBinding("com.dortara.shared.ui.CrowdLimitFragment", EditProfileActivity.class, getClass().getClassLoader());
    wifiProvider = (Binding<WIFINetworkNameProvider>) linker.requestBinding("com.dortara.shared.utils.wifi.WIFINetworkNameProvider", EditProfileActivity.class, getClass().getClassLoader());
    // The members key and flags ask only for field injection of the superclass, so no
    // ProfileFormActivity is ever constructed through this binding.
    supertype = (Binding<ProfileFormActivity>) linker.requestBinding("members/com.dortara.common.userprofile.ui.ProfileFormActivity", EditProfileActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(appStateMachine);
    injectMembersBindings.add(appRouter);
    injectMembersBindings.add(progressDialogWrapper);
    injectMembersBindings.add(fragment);
    injectMembersBindings.add(wifiProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EditProfileActivity get() {
    EditProfileActivity result = new EditProfileActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EditProfileActivity object) {
    // The five fields are set in declaration order; the superclass fields come last, on the same
    // object.
    object.appStateMachine = appStateMachine.get();
    object.appRouter = appRouter.get();
    object.progressDialogWrapper = progressDialogWrapper.get();
    object.fragment = fragment.get();
    object.wifiProvider = wifiProvider.get();
    supertype.injectMembers(object);
  }

}
