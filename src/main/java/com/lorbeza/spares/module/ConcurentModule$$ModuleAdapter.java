/*
 * Dagger 1 module adapter for ConcurentModule: getBindings registers one binding under the
 * ExecutorService key, and newModule creates the module when the graph is built without one. The
 * binding's get calls provideExecutorService on that module. The binding is not marked singleton,
 * so each injection gets a new single-thread executor.
 */
package com.lorbeza.spares.module;

import dagger.internal.Binding;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ConcurentModule$$ModuleAdapter extends ModuleAdapter<ConcurentModule> {
  /**
   * Empty because the module declares no injects, static injections or includes.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ConcurentModule$$ModuleAdapter() {
    // After the arrays, the flags read overrides false, complete false and library true, matching
    // @Module(library = true, complete = false).
    super(ConcurentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(Map<String, Binding<?>> bindings, ConcurentModule module) {
    // The key is the bare type name with no qualifier, so any unqualified ExecutorService request
    // resolves to this binding.
    bindings.put("java.util.concurrent.ExecutorService", new ProvideExecutorServiceProvidesAdapter(module));
  }

  @Override
  public ConcurentModule newModule() {
    return new ConcurentModule();
  }

  /**
   * A {@code Binding<ExecutorService>} implementation which satisfies
   * Dagger's infrastructure requirements including: Providing values for
   * ConcurentModule.provideExecutorService()
   */
  public static final class ProvideExecutorServiceProvidesAdapter extends Binding<ExecutorService> implements Provider<ExecutorService> {
    private final ConcurentModule module;

    public ProvideExecutorServiceProvidesAdapter(ConcurentModule module) {
      // The arguments are the key, no members key, not singleton, and the provides method that is
      // named in error messages.
      super("java.util.concurrent.ExecutorService", null, false, "com.lorbeza.spares.module.ConcurentModule.provideExecutorService()");
      this.module = module;
      // Marked as a library binding, so Dagger's graph check does not report it as unused.
      setLibrary(true);
    }

    @Override
    public ExecutorService get() {
      // Each call builds a fresh executor through the module; nothing here caches or reuses it.
      return module.provideExecutorService();
    }
  }
}
