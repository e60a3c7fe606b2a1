/*
 * Binds the Service and its event controller from a ListenerServerModule instance into the Dagger
 * graph. Neither provider method takes inputs, so the bindings need no attach or getDependencies
 * and simply call into the module on each get.
 */
package com.dortara.listener.logic;

import android.app.Service;

import dagger.internal.Binding;
import dagger.internal.ModuleAdapter;

import java.util.Map;

import javax.inject.Provider;

/**
 * A manager of modules and plugs them into the application dependency graph.
 */
public final class ListenerServerModule$$ModuleAdapter extends ModuleAdapter<ListenerServerModule> {
  private static final String[] INJECTS = { "members/com.dortara.listener.logic.ListenerServerEventController", "members/com.dortara.listener.logic.ListenerServerService", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  /**
   * The module's only constructor takes a ListenerServerService, so this adapter cannot create one
   * itself and relies on a module instance supplied when the graph is built.
   */
  public ListenerServerModule$$ModuleAdapter() {
    // The last flag marks the module as a library, so its bindings may go unused without being
    // reported.
    super(ListenerServerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(Map<String, Binding<?>> map, ListenerServerModule module) {
    // Requests for android.app.Service resolve to the service instance held by the module.
    map.put("android.app.Service", new ProvideServiceProvidesAdapter(module));
    map.put("com.dortara.listener.logic.ListenerServerEventController", new ProvideEventControllerProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Service>} implementation which satisfies
   * a dependency on the {@code @Provides Service ListenerServerModule.provideService()} method.
   */
  public static final class ProvideServiceProvidesAdapter extends Binding<Service> implements Provider<Service> {
    private final ListenerServerModule module;

    public ProvideServiceProvidesAdapter(ListenerServerModule module) {
      // The binding is not a singleton, yet every call returns the same object, because the module
      // hands back its stored field.
      super("android.app.Service", null, false, "com.dortara.listener.logic.ListenerServerModule.provideService()");
      this.module = module;
      setLibrary(true);
    }

    @Override public Service get() {
      return module.provideService();
    }
  }

  /**
   * A {@code Binding<ListenerServerEventController>} implementation which satisfies
   * a dependency on the {@code @Provides ListenerServerEventController ListenerServerModule.provideEventController()} method.
   */
  public static final class ProvideEventControllerProvidesAdapter extends Binding<ListenerServerEventController> implements Provider<ListenerServerEventController> {
    private final ListenerServerModule module;

    public ProvideEventControllerProvidesAdapter(ListenerServerModule module) {
      super("com.dortara.listener.logic.ListenerServerEventController", null, false, "com.dortara.listener.logic.ListenerServerModule.provideEventController()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ListenerServerEventController get() {
      // Each call asks the service for its controller again, so whether callers share one object
      // depends on getEventController.
      return module.provideEventController();
    }
  }
}
