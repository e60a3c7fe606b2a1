/*
 * Registers UserProfileModule with Dagger's object graph by hand. The constructor declares the
 * module's entry points and flags. getBindings maps the TwitterConfig key to a binding that calls
 * the module's provider method each time it is asked.
 */
package com.dortara.common.userprofile;

import com.dortara.common.userprofile.social.twitter.TwitterConfig;

import dagger.internal.Binding;
import dagger.internal.ModuleAdapter;

import java.util.Map;

import javax.inject.Provider;

/**
 * Hand-written adapter for UserProfileModule, in the shape of the generated ones.
 */
public final class UserProfileModule$$ModuleAdapter extends ModuleAdapter<UserProfileModule> {
  /**
   * Members-injection keys for the two services, matching the module's injects list.
   */
  private static final String[] INJECTS = { "members/com.dortara.common.userprofile.service.CrowdLimitUpdateService", "members/com.dortara.voicecommenting.service.VoiceCommentingService" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public UserProfileModule$$ModuleAdapter() {
    // Arguments in order: no override, no includes, complete false and library true, the same
    // flags as the module annotation.
    super(UserProfileModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public UserProfileModule newModule() {
    return new UserProfileModule();
  }

  @Override public void getBindings(Map<String, Binding<?>> bindings, UserProfileModule module) {
    bindings.put("com.dortara.common.userprofile.social.twitter.TwitterConfig", new ProvideTwitterConfigProvidesAdapter(module));
  }

  /**
   * Not a singleton and with no members key, so every get() runs provideTwitterConfig again and
   * returns a new instance; the last constructor argument names that method as the binding's
   * source.
   */
  public static final class ProvideTwitterConfigProvidesAdapter extends Binding<TwitterConfig> implements Provider<TwitterConfig> {
    private final UserProfileModule module;

    public ProvideTwitterConfigProvidesAdapter(UserProfileModule module) {
      super("com.dortara.common.userprofile.social.twitter.TwitterConfig", null, false, "com.dortara.common.userprofile.UserProfileModule.provideTwitterConfig()");
      this.module = module;
      // Library binding, so the graph does not report it as unused when nothing injects
      // TwitterConfig.
      setLibrary(true);
    }

    @Override public TwitterConfig get() {
      return module.provideTwitterConfig();
    }
  }
}
