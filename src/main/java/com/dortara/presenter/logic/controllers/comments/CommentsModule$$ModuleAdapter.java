/*
 * Binds CommentsController for Dagger by asking CommentsModule, which takes it from the
 * PresenterEventController. The module lists no injects, so it only adds this binding. The
 * PresenterEventController it needs must be bound by another module, such as PresenterEventModule,
 * because linking resolves it by its class-name key.
 */
package com.dortara.presenter.logic.controllers.comments;

import com.dortara.presenter.logic.PresenterEventController;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class CommentsModule$$ModuleAdapter extends ModuleAdapter<CommentsModule> {
  /**
   * Empty because this module adds bindings only and makes no class injectable by itself.
   */
  private static final String[] INJECTS = {  };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public CommentsModule$$ModuleAdapter() {
    super(CommentsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public CommentsModule newModule() {
    return new CommentsModule();
  }

  @Override
  public void getBindings(Map<String, Binding<?>> bindings, CommentsModule module) {
    bindings.put("com.dortara.presenter.logic.controllers.comments.CommentsController", new ProvideCommentsControllerProvidesAdapter(module));
  }

  public static final class ProvideCommentsControllerProvidesAdapter extends Binding<CommentsController> implements Provider<CommentsController> {
    private final CommentsModule module;
    private Binding<PresenterEventController> presenterEventController;

    public ProvideCommentsControllerProvidesAdapter(CommentsModule module) {
      // The true third argument marks the binding as singleton, matching @Singleton, so the graph
      // keeps the first controller it gets.
      super("com.dortara.presenter.logic.controllers.comments.CommentsController", null, true, "com.dortara.presenter.logic.controllers.comments.CommentsModule.provideCommentsController()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // attach must run before get, since presenterEventController is null until then.
      presenterEventController = (Binding<PresenterEventController>) linker.requestBinding("com.dortara.presenter.logic.PresenterEventController", CommentsModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the dependency lets graph validation check that PresenterEventController is
      // bound.
      getBindings.add(presenterEventController);
    }

    @Override
    public CommentsController get() {
      return module.provideCommentsController(presenterEventController.get());
    }
  }
}
