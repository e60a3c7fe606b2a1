/*
 * Dagger 1 adapter for EventBusModule that registers two EventBus bindings told apart by qualifier
 * keys, Global and Private. The Global binding is marked singleton and returns the bus from
 * provideGlobalEventBus. The Private binding is not singleton and calls provideEventBus, which
 * makes a new EventBus, on every injection. newModule creates the module when the graph is built
 * without one.
 */
package com.lorbeza.spares.module;

import dagger.internal.Binding;
import dagger.internal.ModuleAdapter;

import de.greenrobot.event.EventBus;

import java.util.Map;

import javax.inject.Provider;

public final class EventBusModule$$ModuleAdapter extends ModuleAdapter<EventBusModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public EventBusModule$$ModuleAdapter() {
    // The flags read overrides false, complete true and library true, matching @Module(library =
    // true) with complete left at its default of true.
    super(EventBusModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(Map<String, Binding<?>> bindings, EventBusModule module) {
    // The key string is the qualifier annotation, then a slash, then the type, so only a request
    // that carries @Global matches it.
    bindings.put("@com.lorbeza.spares.module.Annotations.Global()/de.greenrobot.event.EventBus", new ProvideGlobalEventBusProvidesAdapter(module));
    // Same type with the Private qualifier, so @Private requests resolve here and never share the
    // Global binding.
    bindings.put("@com.lorbeza.spares.module.Annotations.Private()/de.greenrobot.event.EventBus", new ProvideEventBusProvidesAdapter(module));
  }

  @Override
  public EventBusModule newModule() {
    return new EventBusModule();
  }

  /**
   * A {@code Binding<EventBus>} implementation which satisfies
   * Dagger's infrastructure requirements including: Providing values for
   * EventBusModule.provideGlobalEventBus() as a singleton
   */
  public static final class ProvideGlobalEventBusProvidesAdapter extends Binding<EventBus> implements Provider<EventBus> {
    private final EventBusModule module;

    public ProvideGlobalEventBusProvidesAdapter(EventBusModule module) {
      // The third argument, true, makes Dagger keep the first result for the graph; getDefault
      // already returns one shared bus, so both agree.
      super("@com.lorbeza.spares.module.Annotations.Global()/de.greenrobot.event.EventBus", null, true, "com.lorbeza.spares.module.EventBusModule.provideGlobalEventBus()");
      this.module = module;
      // Marked as a library binding, so Dagger's graph check does not report it as unused.
      setLibrary(true);
    }

    @Override
    public EventBus get() {
      return module.provideGlobalEventBus();
    }
  }

  /**
   * A {@code Binding<EventBus>} implementation which satisfies
   * Dagger's infrastructure requirements including: Providing values for
   * EventBusModule.provideEventBus()
   */
  public static final class ProvideEventBusProvidesAdapter extends Binding<EventBus> implements Provider<EventBus> {
    private final EventBusModule module;

    public ProvideEventBusProvidesAdapter(EventBusModule module) {
      // The third argument, false, turns off caching, so each injection point receives its own
      // bus.
      super("@com.lorbeza.spares.module.Annotations.Private()/de.greenrobot.event.EventBus", null, false, "com.lorbeza.spares.module.EventBusModule.provideEventBus()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public EventBus get() {
      // Calls through to the module every time, so two injections give two separate buses.
      return module.provideEventBus();
    }
  }
}
