/*
 * Registers with Dagger's object graph one binding for EventLockAPI, keyed by its fully qualified
 * name and built by EventLockModule from a RestAdapter. The graph creates the module through
 * newModule and collects bindings through getBindings. It then links each binding by calling
 * attach, which resolves the RestAdapter binding that another module has to supply. Only after
 * that can get run.
 */
package com.dortara.presenter.event_lock;

import com.dortara.presenter.event_lock.api.EventLockAPI;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class EventLockModule$$ModuleAdapter extends ModuleAdapter<EventLockModule> {
  /**
   * Keys with the members/ prefix name the four classes whose fields this module lets the graph
   * inject. They match the injects list on EventLockModule.
   */
  private static final String[] INJECTS = { "members/com.dortara.presenter.event_lock.EventLockService", "members/com.dortara.presenter.event_lock.unlocking.EventUnlockService", "members/com.dortara.presenter.event_lock.EventLockPingService", "members/com.dortara.presenter.event_lock.PingReceiver", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public EventLockModule$$ModuleAdapter() {
    // The arguments are, in order: module class, injectable types, static injections, no override,
    // no includes, not complete, and library. The last two mirror complete = false and library =
    // true on the module.
    super(EventLockModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public EventLockModule newModule() {
    return new EventLockModule();
  }

  @Override
  public void getBindings(Map<String, Binding<?>> bindings, EventLockModule module) {
    bindings.put("com.dortara.presenter.event_lock.api.EventLockAPI", new ProvideEventLockAPIProvidesAdapter(module));
  }

  public static final class ProvideEventLockAPIProvidesAdapter extends Binding<EventLockAPI> implements Provider<EventLockAPI> {
    private final EventLockModule module;
    private Binding<RestAdapter> adapter;

    public ProvideEventLockAPIProvidesAdapter(EventLockModule module) {
      // Because the singleton flag is false, each get builds a new API proxy rather than reusing
      // one.
      super("com.dortara.presenter.event_lock.api.EventLockAPI", null, false, "com.dortara.presenter.event_lock.EventLockModule.provideEventLockAPI()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Until attach runs, adapter is null, and get would fail.
      adapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", EventLockModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(adapter);
    }

    @Override
    public EventLockAPI get() {
      return module.provideEventLockAPI(adapter.get());
    }
  }
}
