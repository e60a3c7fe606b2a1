/*
 * Registers PollModule's two providers with Dagger's object graph. getBindings maps each provided
 * type's fully qualified name to an adapter binding. The linker calls attach to resolve each
 * adapter's single dependency, and get then forwards that dependency to the matching PollModule
 * method. The constructor flags match the module annotation: not complete, so
 * PresenterEventController may come from another module, and library, so unused bindings are not
 * reported.
 */
package com.dortara.presenter.logic.controllers.polls;

import com.dortara.presenter.logic.PresenterEventController;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class PollModule$$ModuleAdapter extends ModuleAdapter<PollModule> {
  /**
   * No injection entry points, static injections or included modules; the module only supplies
   * bindings.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public PollModule$$ModuleAdapter() {
    super(PollModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public PollModule newModule() {
    return new PollModule();
  }

  @Override public void getBindings(Map<String, Binding<?>> map, PollModule module) {
    // Keys are the plain fully qualified type names, which is how injection sites that request
    // these types find them.
    map.put("com.dortara.presenter.logic.controllers.polls.PollController", new ProvidePollControllerProvidesAdapter(module));
    map.put("com.dortara.presenter.logic.controllers.polls.PollResultsController", new ProvidePollResultsControllerProvidesAdapter(module));
  }

  /**
   * Provides binding for
   * com.dortara.presenter.logic.controllers.polls.PollModule.providePollResultsController()
   */
  public static final class ProvidePollResultsControllerProvidesAdapter extends Binding<PollResultsController> implements Provider<PollResultsController> {
    private Binding<PollController> pollController;
    private final PollModule module;

    public ProvidePollResultsControllerProvidesAdapter(PollModule module) {
      // The false singleton flag makes every get call ask the PollController again, so each
      // injection sees whichever poll is current.
      super("com.dortara.presenter.logic.controllers.polls.PollResultsController", null, false, "com.dortara.presenter.logic.controllers.polls.PollModule.providePollResultsController()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Resolves the PollController binding, which is the singleton adapter registered beside this
      // one.
      pollController = (Binding<PollController>) linker.requestBinding("com.dortara.presenter.logic.controllers.polls.PollController", PollModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the dependency lets the graph link PollController before this binding is used.
      getBindings.add(pollController);
    }

    @Override public PollResultsController get() {
      return module.providePollResultsController(pollController.get());
    }
  }

  /**
   * Provides binding for
   * com.dortara.presenter.logic.controllers.polls.PollModule.providePollController()
   */
  public static final class ProvidePollControllerProvidesAdapter extends Binding<PollController> implements Provider<PollController> {
    private Binding<PresenterEventController> presenterEventController;
    private final PollModule module;

    public ProvidePollControllerProvidesAdapter(PollModule module) {
      // The true singleton flag mirrors @Singleton on providePollController, so the graph keeps
      // the first PollController it gets.
      super("com.dortara.presenter.logic.controllers.polls.PollController", null, true, "com.dortara.presenter.logic.controllers.polls.PollModule.providePollController()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      presenterEventController = (Binding<PresenterEventController>) linker.requestBinding("com.dortara.presenter.logic.PresenterEventController", PollModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(presenterEventController);
    }

    @Override public PollController get() {
      return module.providePollController(presenterEventController.get());
    }
  }
}
