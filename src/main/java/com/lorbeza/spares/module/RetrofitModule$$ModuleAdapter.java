/*
 * Registers RetrofitModule's single RestAdapter binding with Dagger's runtime; the binding
 * attaches to the NetworkingModuleConfig binding, and get builds the adapter from its value.
 */
package com.lorbeza.spares.module;

import com.lorbeza.spares.networking.NetworkingModuleConfig;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * Hand-written adapter for RetrofitModule, in the shape of the generated ones.
 */
public final class RetrofitModule$$ModuleAdapter extends ModuleAdapter<RetrofitModule> {
  private static final String[] INJECTS = { "members/com.lorbeza.spares.networking.NetworkingModuleConfig" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public RetrofitModule$$ModuleAdapter() {
    super(RetrofitModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public RetrofitModule newModule() {
    return new RetrofitModule();
  }

  @Override public void getBindings(Map<String, Binding<?>> bindings, RetrofitModule module) {
    bindings.put("retrofit.RestAdapter", new ProvideRestAdapterProvidesAdapter(module));
  }

  public static final class ProvideRestAdapterProvidesAdapter extends Binding<RestAdapter> implements Provider<RestAdapter> {
    private final RetrofitModule module;
    private Binding<NetworkingModuleConfig> config;

    public ProvideRestAdapterProvidesAdapter(RetrofitModule module) {
      // The true flag makes this a singleton binding, matching @Singleton on provideRestAdapter,
      // so the graph builds one RestAdapter.
      super("retrofit.RestAdapter", null, true, "com.lorbeza.spares.module.RetrofitModule.provideRestAdapter()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // The config must be bound by another module of the graph, since this module declares
      // complete false.
      config = (Binding<NetworkingModuleConfig>) linker.requestBinding("com.lorbeza.spares.networking.NetworkingModuleConfig", RetrofitModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(config);
    }

    @Override public RestAdapter get() {
      // config.get() works only after attach has run.
      return module.provideRestAdapter(config.get());
    }
  }
}
