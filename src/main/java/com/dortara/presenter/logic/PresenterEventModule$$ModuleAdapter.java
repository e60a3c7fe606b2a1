/*
 * Exposes PresenterEventModule's two provider methods to Dagger. Any request for
 * android.app.Service gets the module's PresenterEventService, and requests for
 * PresenterEventController get the controller that this service holds. Neither provider takes
 * parameters, so neither binding has an attach or getDependencies step, and both link without
 * needing other modules.
 */
package com.dortara.presenter.logic;

import android.app.Service;

import dagger.internal.Binding;
import dagger.internal.ModuleAdapter;

import java.util.Map;

import javax.inject.Provider;

public final class PresenterEventModule$$ModuleAdapter extends ModuleAdapter<PresenterEventModule> {
  private static final String[] INJECTS = { "members/com.dortara.presenter.logic.PresenterEventController", "members/com.dortara.presenter.logic.PresenterEventService", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public PresenterEventModule$$ModuleAdapter() {
    // There is no newModule override because the module can only be built with a
    // PresenterEventService. The instance has to come from the code that creates the graph.
    super(PresenterEventModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(Map<String, Binding<?>> bindings, PresenterEventModule module) {
    bindings.put("android.app.Service", new ProvideServiceProvidesAdapter(module));
    bindings.put("com.dortara.presenter.logic.PresenterEventController", new ProvideEventControllerProvidesAdapter(module));
  }

  public static final class ProvideServiceProvidesAdapter extends Binding<Service> implements Provider<Service> {
    private final PresenterEventModule module;

    public ProvideServiceProvidesAdapter(PresenterEventModule module) {
      // This binding is not marked singleton, so each get calls provideService again, which
      // returns the same stored service.
      super("android.app.Service", null, false, "com.dortara.presenter.logic.PresenterEventModule.provideService()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Service get() {
      return module.provideService();
    }
  }

  public static final class ProvideEventControllerProvidesAdapter extends Binding<PresenterEventController> implements Provider<PresenterEventController> {
    private final PresenterEventModule module;

    public ProvideEventControllerProvidesAdapter(PresenterEventModule module) {
      // Each get asks the service for its controller again, so callers receive whatever
      // getEventController returns at that moment.
      super("com.dortara.presenter.logic.PresenterEventController", null, false, "com.dortara.presenter.logic.PresenterEventModule.provideEventController()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public PresenterEventController get() {
      return module.provideEventController();
    }
  }
}
