package com.dortara.common.launch;

import com.dortara.common.logic.ActiveEventHolder;
import com.dortara.shared.base.AppRouter;
import com.dortara.shared.base.CMActivity;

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
public final class LandingActivity$$InjectAdapter extends Binding<LandingActivity> implements Provider<LandingActivity>, MembersInjector<LandingActivity> {
  private Binding<AppStateMachine> appStateMachine;
  private Binding<AppRouter> appRouter;
  private Binding<ActiveEventHolder> activeEventHolder;
  private Binding<CMActivity> supertype;

  public LandingActivity$$InjectAdapter() {
    // The plain key serves requests for the activity itself and the members/ key serves requests
    // for field injection only; false means each get() creates a new activity rather than reusing
    // one.
    super("com.dortara.common.launch.LandingActivity", "members/com.dortara.common.launch.LandingActivity", false, LandingActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    appStateMachine = (Binding<AppStateMachine>) linker.requestBinding("com.dortara.common.launch.AppStateMachine", LandingActivity.class, getClass().getClassLoader());
    appRouter = (Binding<AppRouter>) linker.requestBinding("com.dortara.shared.base.AppRouter", LandingActivity.class, getClass().getClassLoader());
    activeEventHolder = (Binding<ActiveEventHolder>) linker.requestBinding("com.dortara.common.logic.ActiveEventHolder", LandingActivity.class, getClass().getClassLoader());
    // The members/ key requests only CMActivity's field injector, so the superclass's injected
    // fields are filled on the same activity object.
    supertype = (Binding<CMActivity>) linker.requestBinding("members/com.dortara.shared.base.CMActivity", LandingActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is a member binding, because LandingActivity is created through its
    // no-argument constructor; getBindings is left empty.
    injectMembersBindings.add(appStateMachine);
    injectMembersBindings.add(appRouter);
    injectMembersBindings.add(activeEventHolder);
    injectMembersBindings.add(supertype);
  }

  @Override public LandingActivity get() {
    LandingActivity result = new LandingActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(LandingActivity object) {
    // The three subclass fields are set first, and the CMActivity injector runs afterwards on the
    // same object.
    object.appStateMachine = appStateMachine.get();
    object.appRouter = appRouter.get();
    object.activeEventHolder = activeEventHolder.get();
    supertype.injectMembers(object);
  }

}
