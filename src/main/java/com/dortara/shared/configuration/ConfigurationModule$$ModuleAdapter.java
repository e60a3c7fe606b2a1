/*
 * Registers ConfigurationModule's one P2PConfiguration provider with a Dagger 1 object graph.
 * getBindings maps the type's key string to an adapter, and that adapter calls the module's
 * provides method whenever the graph asks for the key.
 */
package com.dortara.shared.configuration;

import dagger.internal.Binding;
import dagger.internal.ModuleAdapter;

import java.util.Map;

import javax.inject.Provider;

public final class ConfigurationModule$$ModuleAdapter extends ModuleAdapter<ConfigurationModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ConfigurationModule$$ModuleAdapter() {
    // The arguments set no injectable or static-injection types, no override and no includes.
    // Complete is false and library is true, so unresolved keys and unused bindings from this
    // module are tolerated.
    super(ConfigurationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public ConfigurationModule newModule() {
    return new ConfigurationModule();
  }

  @Override public void getBindings(Map<String, Binding<?>> bindings, ConfigurationModule module) {
    bindings.put("com.dortara.shared.configuration.P2PConfiguration", new ProvideP2PConfigurationProvidesAdapter(module));
  }

  public static final class ProvideP2PConfigurationProvidesAdapter extends Binding<P2PConfiguration> implements Provider<P2PConfiguration> {
    private final ConfigurationModule module;

    public ProvideP2PConfigurationProvidesAdapter(ConfigurationModule module) {
      // The arguments are the provide key, no members key, a false singleton flag and the method
      // reported as the requester. Because the binding is not a singleton, each get() builds a new
      // configuration.
      super("com.dortara.shared.configuration.P2PConfiguration", null, false, "com.dortara.shared.configuration.ConfigurationModule.provideP2PConfiguration()");
      this.module = module;
      setLibrary(true);
    }

    @Override public P2PConfiguration get() {
      return module.provideP2PConfiguration();
    }
  }
}
