/*
 * Tells Dagger's runtime how to use InjectingApplicationModule. getBindings registers one binding
 * per provided type under its fully qualified name. Each binding's attach asks the linker for the
 * bindings it depends on, getDependencies reports them, and get calls the module's provider method
 * with their values. Context depends on BaseApplicationWithInjector, WifiManager depends on
 * Context, and EventBus depends on nothing, so the linker must attach the bindings before any get
 * runs.
 */
package com.lorbeza.spares.module;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.lorbeza.spares.application.BaseApplicationWithInjector;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import de.greenrobot.event.EventBus;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Hand-written adapter for InjectingApplicationModule, in the shape of the generated ones.
 */
public final class InjectingApplicationModule$$ModuleAdapter extends ModuleAdapter<InjectingApplicationModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { EventBusModule.class };

  public InjectingApplicationModule$$ModuleAdapter() {
    // The booleans are overrides false, complete false and library true, as in the @Module
    // annotation, so dependencies bound elsewhere are allowed and unused bindings are not errors.
    super(InjectingApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public InjectingApplicationModule newModule() {
    return new InjectingApplicationModule();
  }

  @Override public void getBindings(Map<String, Binding<?>> bindings, InjectingApplicationModule module) {
    // These keys must exactly match the strings that other bindings request, such as the Context
    // requested below and by StorageModule's adapter.
    bindings.put("android.content.Context", new ProvideContextProvidesAdapter(module));
    bindings.put("de.greenrobot.event.EventBus", new ProvideEventBusProvidesAdapter(module));
    bindings.put("android.net.wifi.WifiManager", new ProvideWifiManagerProvidesAdapter(module));
  }

  public static final class ProvideContextProvidesAdapter extends Binding<Context> implements Provider<Context> {
    private final InjectingApplicationModule module;
    private Binding<BaseApplicationWithInjector> application;

    public ProvideContextProvidesAdapter(InjectingApplicationModule module) {
      // Not a singleton and with no members key, so every get calls provideContext again; the last
      // argument only names the provider in error messages.
      super("android.content.Context", null, false, "com.lorbeza.spares.module.InjectingApplicationModule.provideContext()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // No binding in this module supplies BaseApplicationWithInjector, so another module in the
      // graph must bind it.
      application = (Binding<BaseApplicationWithInjector>) linker.requestBinding("com.lorbeza.spares.application.BaseApplicationWithInjector", InjectingApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override public Context get() {
      return module.provideContext(application.get());
    }
  }

  public static final class ProvideEventBusProvidesAdapter extends Binding<EventBus> implements Provider<EventBus> {
    private final InjectingApplicationModule module;

    public ProvideEventBusProvidesAdapter(InjectingApplicationModule module) {
      super("de.greenrobot.event.EventBus", null, false, "com.lorbeza.spares.module.InjectingApplicationModule.provideEventBus()");
      this.module = module;
      setLibrary(true);
    }

    @Override public EventBus get() {
      return module.provideEventBus();
    }
  }

  public static final class ProvideWifiManagerProvidesAdapter extends Binding<WifiManager> implements Provider<WifiManager> {
    private final InjectingApplicationModule module;
    private Binding<Context> context;

    public ProvideWifiManagerProvidesAdapter(InjectingApplicationModule module) {
      super("android.net.wifi.WifiManager", null, false, "com.lorbeza.spares.module.InjectingApplicationModule.provideWifiManager()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", InjectingApplicationModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public WifiManager get() {
      return module.provideWifiManager(context.get());
    }
  }
}
