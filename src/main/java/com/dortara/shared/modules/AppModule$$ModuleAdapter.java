/*
 * Lets a Dagger 1 object graph use AppModule. It declares the classes whose members the graph may
 * inject and the modules it pulls in. getBindings then registers one binding per provides method
 * under that type's key string. Bindings with parameters follow a fixed cycle: attach asks the
 * linker for the parameter bindings, getDependencies reports them so the graph can validate them,
 * and get resolves them and calls the module method. Only the app state storage and the state
 * machine bindings are singletons; the others produce a new object on every get().
 */
package com.dortara.shared.modules;

import android.content.Context;

import com.dortara.common.launch.AppStateMachine;
import com.dortara.common.userprofile.UserProfileModule;
import com.dortara.common.userprofile.social.utils.RemoteAvatarLoader;
import com.dortara.shared.configuration.ConfigurationModule;
import com.dortara.shared.utils.ConnectivityChecker;
import com.dortara.shared.utils.notifications.NotificationBuilder;
import com.lorbeza.spares.application.BaseApplicationWithInjector;
import com.lorbeza.spares.module.InjectingApplicationModule;
import com.lorbeza.spares.module.RetrofitModule;
import com.lorbeza.spares.networking.NetworkingModuleConfig;
import com.lorbeza.spares.storage.ObjectStorage;
import com.lorbeza.spares.storage.complex_objects.ComplexStorageBuilder;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import de.greenrobot.event.EventBus;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  /**
   * These are members-injection keys, prefixed with members/, for the two entry-point classes
   * whose fields the graph fills in.
   */
  private static final String[] INJECTS = { "members/com.dortara.shared.base.CMApplication", "members/com.dortara.shared.utils.wifi.WifiStatusUpdateReceiver" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Context, ComplexStorageBuilder and the Global EventBus are requested below but not bound in
   * this module. With complete set, they have to resolve through these includes or elsewhere in
   * the graph.
   */
  private static final Class<?>[] INCLUDES = { InjectingApplicationModule.class, ConfigurationModule.class, PersistenceModule.class, UserProfileModule.class, RetrofitModule.class };

  public AppModule$$ModuleAdapter() {
    // Unlike the included modules, complete is true here, so every key requested by these bindings
    // is expected to resolve; library stays true. There is no newModule override, because
    // AppModule's only constructor takes a CMApplication, so whoever builds the graph must hand
    // the module instance in.
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * Map keys must match the strings the linker later requests character for character. A key
   * written differently, for example without its generic argument, would leave that request
   * unresolved.
   */
  @Override public void getBindings(Map<String, Binding<?>> bindings, AppModule module) {
    bindings.put("com.lorbeza.spares.application.BaseApplicationWithInjector", new ProvideAppProvidesAdapter(module));
    // The generic argument is part of the key, and the nested State class is written with $. This
    // matches the string the state machine adapter requests in attach.
    bindings.put("com.lorbeza.spares.storage.ObjectStorage<com.dortara.common.launch.AppStateMachine$State>", new ProvideAppStateMachineStorageProvidesAdapter(module));
    bindings.put("com.dortara.common.launch.AppStateMachine", new ProvideAppStateMachineProvidesAdapter(module));
    bindings.put("com.dortara.shared.utils.notifications.NotificationBuilder", new ProvideNotificationBuilderProvidesAdapter(module));
    bindings.put("com.dortara.common.userprofile.social.utils.RemoteAvatarLoader", new ProvideRemoteAvatarLoaderProvidesAdapter(module));
    bindings.put("com.dortara.shared.utils.ConnectivityChecker", new ProvideConnectivityCheckerProvidesAdapter(module));
    bindings.put("com.lorbeza.spares.networking.NetworkingModuleConfig", new ProvideNetworkingModuleConfigProvidesAdapter(module));
  }

  /**
   * This binding has no dependencies, so it overrides neither attach nor getDependencies. Each
   * get() returns a new config from the module.
   */
  public static final class ProvideNetworkingModuleConfigProvidesAdapter extends Binding<NetworkingModuleConfig> implements Provider<NetworkingModuleConfig> {
    private final AppModule module;

    public ProvideNetworkingModuleConfigProvidesAdapter(AppModule module) {
      super("com.lorbeza.spares.networking.NetworkingModuleConfig", null, false, "com.dortara.shared.modules.AppModule.provideNetworkingModuleConfig()");
      this.module = module;
      setLibrary(true);
    }

    @Override public NetworkingModuleConfig get() {
      return module.provideNetworkingModuleConfig();
    }
  }

  public static final class ProvideConnectivityCheckerProvidesAdapter extends Binding<ConnectivityChecker> implements Provider<ConnectivityChecker> {
    private final AppModule module;

    /**
     * This field is assigned only in attach, so it stays null until linking; calling get() before
     * then would throw a NullPointerException.
     */
    private Binding<Context> context;

    public ProvideConnectivityCheckerProvidesAdapter(AppModule module) {
      super("com.dortara.shared.utils.ConnectivityChecker", null, false, "com.dortara.shared.modules.AppModule.provideConnectivityChecker()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Requests the unqualified Context key, passing AppModule.class as the requester and this
      // class's loader for the linker to use.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports Context as a provision dependency so graph validation covers it. Nothing is added
      // to the members-injection set.
      getBindings.add(context);
    }

    @Override public ConnectivityChecker get() {
      // The Context binding is resolved on each call, and a fresh checker is built because this
      // binding is not a singleton.
      return module.provideConnectivityChecker(context.get());
    }
  }

  /**
   * Has the same shape as the connectivity adapter: one Context dependency and a new loader per
   * get().
   */
  public static final class ProvideRemoteAvatarLoaderProvidesAdapter extends Binding<RemoteAvatarLoader> implements Provider<RemoteAvatarLoader> {
    private final AppModule module;

    private Binding<Context> context;

    public ProvideRemoteAvatarLoaderProvidesAdapter(AppModule module) {
      super("com.dortara.common.userprofile.social.utils.RemoteAvatarLoader", null, false, "com.dortara.shared.modules.AppModule.provideRemoteAvatarLoader()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public RemoteAvatarLoader get() {
      return module.provideRemoteAvatarLoader(context.get());
    }
  }

  /**
   * Has the same shape again: one Context dependency and a new NotificationBuilder per get().
   */
  public static final class ProvideNotificationBuilderProvidesAdapter extends Binding<NotificationBuilder> implements Provider<NotificationBuilder> {
    private final AppModule module;

    private Binding<Context> context;

    public ProvideNotificationBuilderProvidesAdapter(AppModule module) {
      super("com.dortara.shared.utils.notifications.NotificationBuilder", null, false, "com.dortara.shared.modules.AppModule.provideNotificationBuilder()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public NotificationBuilder get() {
      return module.provideNotificationBuilder(context.get());
    }
  }

  /**
   * This binding is a singleton, so the graph keeps its first result. The module's start() call
   * therefore runs at most once per graph.
   */
  public static final class ProvideAppStateMachineProvidesAdapter extends Binding<AppStateMachine> implements Provider<AppStateMachine> {
    private final AppModule module;

    private Binding<ObjectStorage<AppStateMachine.State>> stateObjectStorage;
    private Binding<EventBus> eventBus;

    public ProvideAppStateMachineProvidesAdapter(AppModule module) {
      // The third argument, true, marks the binding as a singleton, matching @Singleton on
      // provideAppStateMachine.
      super("com.dortara.common.launch.AppStateMachine", null, true, "com.dortara.shared.modules.AppModule.provideAppStateMachine()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Requests the exact generic key that getBindings registers for the storage adapter below.
      stateObjectStorage = (Binding<ObjectStorage<AppStateMachine.State>>) linker.requestBinding("com.lorbeza.spares.storage.ObjectStorage<com.dortara.common.launch.AppStateMachine$State>", AppModule.class, getClass().getClassLoader());
      // The @Global qualifier becomes an annotation prefix in the key, so an unqualified EventBus
      // binding would not satisfy this request.
      eventBus = (Binding<EventBus>) linker.requestBinding("@com.lorbeza.spares.module.Annotations.Global()/de.greenrobot.event.EventBus", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Both dependencies are reported, so a missing storage or a missing Global bus shows up when
      // the graph is validated.
      getBindings.add(stateObjectStorage);
      getBindings.add(eventBus);
    }

    @Override public AppStateMachine get() {
      // The storage is resolved first and the bus second, because Java evaluates arguments left to
      // right. The module then builds the machine and starts it.
      return module.provideAppStateMachine(stateObjectStorage.get(), eventBus.get());
    }
  }

  /**
   * This singleton store for AppStateMachine.State is the storage dependency that the state
   * machine adapter above links to.
   */
  public static final class ProvideAppStateMachineStorageProvidesAdapter extends Binding<ObjectStorage<AppStateMachine.State>> implements Provider<ObjectStorage<AppStateMachine.State>> {
    private final AppModule module;

    private Binding<ComplexStorageBuilder> complexStorageBuilder;

    public ProvideAppStateMachineStorageProvidesAdapter(AppModule module) {
      // It is marked singleton, so every consumer of this key shares one store per graph.
      super("com.lorbeza.spares.storage.ObjectStorage<com.dortara.common.launch.AppStateMachine$State>", null, true, "com.dortara.shared.modules.AppModule.provideAppStateMachineStorage()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      complexStorageBuilder = (Binding<ComplexStorageBuilder>) linker.requestBinding("com.lorbeza.spares.storage.complex_objects.ComplexStorageBuilder", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(complexStorageBuilder);
    }

    @Override public ObjectStorage<AppStateMachine.State> get() {
      // The builder is resolved inside get(), but as a singleton this binding calls the module
      // only once per graph.
      return module.provideAppStateMachineStorage(complexStorageBuilder.get());
    }
  }

  /**
   * Exposes the module's CMApplication under the BaseApplicationWithInjector key, with no
   * dependencies of its own.
   */
  public static final class ProvideAppProvidesAdapter extends Binding<BaseApplicationWithInjector> implements Provider<BaseApplicationWithInjector> {
    private final AppModule module;

    public ProvideAppProvidesAdapter(AppModule module) {
      // The singleton flag is false, but get() still always returns the same application object,
      // the one held in the module's final field.
      super("com.lorbeza.spares.application.BaseApplicationWithInjector", null, false, "com.dortara.shared.modules.AppModule.provideApp()");
      this.module = module;
      setLibrary(true);
    }

    @Override public BaseApplicationWithInjector get() {
      return module.provideApp();
    }
  }
}
