package com.dortara.common.userprofile.social.twitter;

import com.dortara.common.userprofile.social.SocialAuthActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link TwitterAuthActivity}. It implements {@link Provider}
 * as well as {@link MembersInjector}.
 */
public final class TwitterAuthActivity$$InjectAdapter extends Binding<TwitterAuthActivity>
        implements Provider<TwitterAuthActivity>, MembersInjector<TwitterAuthActivity> {
  private Binding<TwitterConfig> twitterConfig;
  private Binding<SocialAuthActivity> supertype;

  public TwitterAuthActivity$$InjectAdapter() {
    super("com.dortara.common.userprofile.social.twitter.TwitterAuthActivity", "members/com.dortara.common.userprofile.social.twitter.TwitterAuthActivity", false,
        TwitterAuthActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    twitterConfig = (Binding<TwitterConfig>) linker.requestBinding(
        "com.dortara.common.userprofile.social.twitter.TwitterConfig", TwitterAuthActivity.class,
        getClass().getClassLoader());
    // Linking the superclass members binding lets its injected fields be filled as well.
    supertype = (Binding<SocialAuthActivity>)linker.requestBinding("members/com.dortara.common.userprofile.social.SocialAuthActivity", TwitterAuthActivity.class,
        getClass().getClassLoader(), false, true);
  }

  /**
   * Adds each dependency of the {@code TwitterAuthActivity} type to the
   * {@code Set} of required injectable members.
   */
  @Override public void getDependencies(
      Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member bindings are listed; the activity is built with its no-argument constructor, so
    // getBindings stays empty.
    injectMembersBindings.add(twitterConfig);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-initialized instance of {@code TwitterAuthActivity}.
   */
  @Override public TwitterAuthActivity get() {
    TwitterAuthActivity result = new TwitterAuthActivity();
    // get constructs the instance and fills its fields before returning it.
    injectMembers(result);
    return result;
  }

  /**
   * Injects the dependencies of the given {@code object}, which should be
   * an instance of {@code TwitterAuthActivity}.
   */
  @Override public void injectMembers(TwitterAuthActivity object) {
    object.twitterConfig = twitterConfig.get();
    // This class's own field is set first, then the superclass members are injected.
    supertype.injectMembers(object);
  }

}
