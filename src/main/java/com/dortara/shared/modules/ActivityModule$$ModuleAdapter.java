/*
 * Gives Dagger 1 the ActivityModule bindings without reflection. The constructor passes the
 * module's metadata, and getBindings registers one binding per provider method under its type's
 * key. Each binding's get calls straight into the module instance handed to getBindings. Keys, the
 * injects list and the singleton flags must stay in step with ActivityModule's annotations and
 * methods: a provider added there but not here has no binding in the graph.
 */
package com.dortara.shared.modules;

import com.dortara.shared.base.AppRouter;
import com.dortara.shared.utils.ui.ProgressDialogWrapper;
import com.dortara.shared.utils.ui.ConfirmationDialog;
import com.dortara.shared.utils.ui.AvatarChooiserWrapper;
import com.lorbeza.spares.utils.BinderRetriever;
import com.lorbeza.spares.adapter.AdapterBuilder;

import dagger.internal.Binding;
import dagger.internal.ModuleAdapter;

import java.util.Map;

import javax.inject.Provider;

/**
 * Hand-written adapter for ActivityModule, in the shape of the generated ones. The module is only
 * built with its activity, so there is no newModule.
 */
public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  /**
   * Keys starting with "members/" name classes that get field injection from this graph; the list
   * mirrors the module's injects, in the same order.
   */
  private static final String[] INJECTS = { "members/com.dortara.common.launch.LandingActivity", "members/com.dortara.common.userprofile.ui.CreateProfileActivity", "members/com.dortara.common.userprofile.ui.EditProfileActivity", "members/com.dortara.common.userprofile.social.twitter.TwitterAuthActivity", "members/com.dortara.common.home.HomeActivity", "members/com.dortara.common.home.UserInfoPanelFragment", "members/com.dortara.presenter.new_event.NewEventDialogFragment", "members/com.dortara.presenter.active_event.PresenterEventActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ActivityModule$$ModuleAdapter() {
    // Arguments in order: module class, injects, static injections, overrides false, includes,
    // complete false and library true, matching the @Module annotation.
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(Map<String, Binding<?>> bindings, ActivityModule module) {
    // A fresh set of bindings is made for each module instance, so each screen's graph calls into
    // its own activity's module.
    bindings.put("com.dortara.shared.base.AppRouter", new ProvideAppRouterProvidesAdapter(module));
    bindings.put("com.dortara.shared.utils.ui.ProgressDialogWrapper", new ProvideProgressDialogWrapperProvidesAdapter(module));
    bindings.put("com.dortara.shared.utils.ui.ConfirmationDialog", new ProvideConfirmationDialogProvidesAdapter(module));
    bindings.put("com.dortara.shared.utils.ui.AvatarChooiserWrapper", new ProvideAvatarChooiserWrapperProvidesAdapter(module));
    bindings.put("com.lorbeza.spares.utils.BinderRetriever", new ProvideBinderRetrieverProvidesAdapter(module));
    bindings.put("com.lorbeza.spares.adapter.AdapterBuilder", new ProvideAdapterBuilderProvidesAdapter(module));
  }

  public static final class ProvideAppRouterProvidesAdapter extends Binding<AppRouter> implements Provider<AppRouter> {
    private final ActivityModule module;

    public ProvideAppRouterProvidesAdapter(ActivityModule module) {
      // Binding arguments: provide key, no members key, the singleton flag, and the text Dagger
      // shows as requiredBy in its errors. false here means a new AppRouter for every injection.
      super("com.dortara.shared.base.AppRouter", null, false, "com.dortara.shared.modules.ActivityModule.provideAppRouter()");
      this.module = module;
      // Marks the binding as coming from a library module, so it is not reported as unused when no
      // injects target needs it.
      setLibrary(true);
    }

    @Override public AppRouter get() {
      return module.provideAppRouter();
    }
  }

  public static final class ProvideProgressDialogWrapperProvidesAdapter extends Binding<ProgressDialogWrapper> implements Provider<ProgressDialogWrapper> {
    private final ActivityModule module;

    public ProvideProgressDialogWrapperProvidesAdapter(ActivityModule module) {
      // The only singleton flag set to true, matching @Singleton on provideProgressDialogWrapper:
      // the graph keeps the first instance and hands it out again.
      super("com.dortara.shared.utils.ui.ProgressDialogWrapper", null, true, "com.dortara.shared.modules.ActivityModule.provideProgressDialogWrapper()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ProgressDialogWrapper get() {
      return module.provideProgressDialogWrapper();
    }
  }

  public static final class ProvideConfirmationDialogProvidesAdapter extends Binding<ConfirmationDialog> implements Provider<ConfirmationDialog> {
    private final ActivityModule module;

    public ProvideConfirmationDialogProvidesAdapter(ActivityModule module) {
      // Not a singleton, so two injected fields get two dialogs built on the same activity.
      super("com.dortara.shared.utils.ui.ConfirmationDialog", null, false, "com.dortara.shared.modules.ActivityModule.provideConfirmationDialog()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ConfirmationDialog get() {
      return module.provideConfirmationDialog();
    }
  }

  public static final class ProvideAvatarChooiserWrapperProvidesAdapter extends Binding<AvatarChooiserWrapper> implements Provider<AvatarChooiserWrapper> {
    private final ActivityModule module;

    public ProvideAvatarChooiserWrapperProvidesAdapter(ActivityModule module) {
      super("com.dortara.shared.utils.ui.AvatarChooiserWrapper", null, false, "com.dortara.shared.modules.ActivityModule.provideAvatarChooiserWrapper()");
      this.module = module;
      setLibrary(true);
    }

    @Override public AvatarChooiserWrapper get() {
      return module.provideAvatarChooiserWrapper();
    }
  }

  public static final class ProvideBinderRetrieverProvidesAdapter extends Binding<BinderRetriever> implements Provider<BinderRetriever> {
    private final ActivityModule module;

    public ProvideBinderRetrieverProvidesAdapter(ActivityModule module) {
      super("com.lorbeza.spares.utils.BinderRetriever", null, false, "com.dortara.shared.modules.ActivityModule.provideBinderRetriever()");
      this.module = module;
      setLibrary(true);
    }

    @Override public BinderRetriever get() {
      return module.provideBinderRetriever();
    }
  }

  public static final class ProvideAdapterBuilderProvidesAdapter extends Binding<AdapterBuilder> implements Provider<AdapterBuilder> {
    private final ActivityModule module;

    public ProvideAdapterBuilderProvidesAdapter(ActivityModule module) {
      super("com.lorbeza.spares.adapter.AdapterBuilder", null, false, "com.dortara.shared.modules.ActivityModule.provideAdapterBuilder()");
      this.module = module;
      setLibrary(true);
    }

    @Override public AdapterBuilder get() {
      return module.provideAdapterBuilder();
    }
  }
}
