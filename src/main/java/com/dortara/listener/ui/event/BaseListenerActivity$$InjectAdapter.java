package com.dortara.listener.ui.event;

import com.dortara.common.launch.AppStateMachine;
import com.dortara.shared.base.CMActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code dagger.internal.Binding} implementation that also implements
 * {@code dagger.MembersInjector}. This binding injects the annotated fields
 * of {@code com.dortara.listener.ui.event.BaseListenerActivity}, via {@code @Inject} annotations,
 * and the fields of its superclasses. You can use this {@code Binding} standalone to
 * return a members-injector, or use it within a {@code Binding} or
 * {@code dagger.internal.StaticInjection} to inject fields.
 */
public final class BaseListenerActivity$$InjectAdapter extends Binding<BaseListenerActivity> implements MembersInjector<BaseListenerActivity> {
  private Binding<AppStateMachine> appStateMachine;
  private Binding<CMActivity> supertype;

  public BaseListenerActivity$$InjectAdapter() {
    // No provide key, because the class is abstract. This adapter only injects members and has no
    // get().
    super(null, "members/com.dortara.listener.ui.event.BaseListenerActivity", false, BaseListenerActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    appStateMachine = (Binding<AppStateMachine>) linker.requestBinding("com.dortara.common.launch.AppStateMachine", BaseListenerActivity.class, getClass().getClassLoader());
    // CMActivity's members binding is requested without requiring it to have @Inject fields of its
    // own.
    supertype = (Binding<CMActivity>) linker.requestBinding("members/com.dortara.shared.base.CMActivity", BaseListenerActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(appStateMachine);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(BaseListenerActivity object) {
    // This class's field is set first, then the superclass fields through CMActivity's binding.
    object.appStateMachine = appStateMachine.get();
    supertype.injectMembers(object);
  }

}
