/*
 * Registers three mic-related bindings for Dagger, one per MicModule provider, each keyed by the
 * fully qualified name of the type it yields. MicController and SelectMicController depend on
 * PresenterEventController from another module. OpenMicController depends on the MicController
 * binding registered here, so resolving it goes through PresenterEventController, then
 * MicController, then the open mic controller. Each binding resolves its dependency in attach,
 * reports it in getDependencies for graph checks, and calls the module method in get.
 */
package com.dortara.presenter.logic.controllers.mic;

import com.dortara.presenter.logic.PresenterEventController;
import com.dortara.presenter.logic.controllers.mic.modes.openmic.OpenMicController;
import com.dortara.presenter.logic.controllers.mic.modes.selectmic.SelectMicController;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class MicModule$$ModuleAdapter extends ModuleAdapter<MicModule> {
  /**
   * No injects, because the module contributes bindings only.
   */
  private static final String[] INJECTS = {  };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public MicModule$$ModuleAdapter() {
    // The module is not complete and is a library, so the missing PresenterEventController binding
    // and any unused bindings are allowed.
    super(MicModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public MicModule newModule() {
    return new MicModule();
  }

  @Override
  public void getBindings(Map<String, Binding<?>> bindings, MicModule module) {
    // These keys must match the strings passed to requestBinding exactly. The OpenMicController
    // adapter requests this MicController key.
    bindings.put("com.dortara.presenter.logic.controllers.mic.MicController", new ProvideMicControllerProvidesAdapter(module));
    bindings.put("com.dortara.presenter.logic.controllers.mic.modes.openmic.OpenMicController", new ProvideOpenMicControllerProvidesAdapter(module));
    bindings.put("com.dortara.presenter.logic.controllers.mic.modes.selectmic.SelectMicController", new ProvideSelectMicControllerProvidesAdapter(module));
  }

  public static final class ProvideMicControllerProvidesAdapter extends Binding<MicController> implements Provider<MicController> {
    private final MicModule module;
    private Binding<PresenterEventController> presenterEventController;

    public ProvideMicControllerProvidesAdapter(MicModule module) {
      // The singleton flag is true, matching @Singleton on the provider.
      super("com.dortara.presenter.logic.controllers.mic.MicController", null, true, "com.dortara.presenter.logic.controllers.mic.MicModule.provideMicController()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      presenterEventController = (Binding<PresenterEventController>) linker.requestBinding("com.dortara.presenter.logic.PresenterEventController", MicModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(presenterEventController);
    }

    @Override
    public MicController get() {
      // This is valid only after attach has filled presenterEventController.
      return module.provideMicController(presenterEventController.get());
    }
  }

  public static final class ProvideOpenMicControllerProvidesAdapter extends Binding<OpenMicController> implements Provider<OpenMicController> {
    private final MicModule module;
    private Binding<MicController> micController;

    public ProvideOpenMicControllerProvidesAdapter(MicModule module) {
      super("com.dortara.presenter.logic.controllers.mic.modes.openmic.OpenMicController", null, true, "com.dortara.presenter.logic.controllers.mic.MicModule.provideOpenMicController()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Requests the MicController binding from this same module rather than the event controller,
      // so the open mic controller comes from whichever MicController the graph caches.
      micController = (Binding<MicController>) linker.requestBinding("com.dortara.presenter.logic.controllers.mic.MicController", MicModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(micController);
    }

    @Override
    public OpenMicController get() {
      // Because both bindings are singletons, repeated injections see one MicController and one
      // OpenMicController per graph.
      return module.provideOpenMicController(micController.get());
    }
  }

  /**
   * The adapter name follows the provider method provideSelectMicController. Renaming the method
   * means renaming this class.
   */
  public static final class ProvideSelectMicControllerProvidesAdapter extends Binding<SelectMicController> implements Provider<SelectMicController> {
    private final MicModule module;
    private Binding<PresenterEventController> presenterEventController;

    public ProvideSelectMicControllerProvidesAdapter(MicModule module) {
      // Registered as singleton. Without that flag, each injection would construct another
      // SelectMicController.
      super("com.dortara.presenter.logic.controllers.mic.modes.selectmic.SelectMicController", null, true, "com.dortara.presenter.logic.controllers.mic.MicModule.provideSelectMicController()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      presenterEventController = (Binding<PresenterEventController>) linker.requestBinding("com.dortara.presenter.logic.PresenterEventController", MicModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(presenterEventController);
    }

    @Override
    public SelectMicController get() {
      // Unlike the other two bindings, this get leads to a new SelectMicController built from the
      // event controller, not one fetched from it.
      return module.provideSelectMicController(presenterEventController.get());
    }
  }
}
