/*
 * Registers PersistenceModule's three provides methods with a Dagger 1 object graph, each under
 * its bound type's key string, and names StorageModule as an include. All three bindings are
 * singletons, so each holder or cache is built once per graph on its first get(). The two holders
 * request the same SimpleKeyValueStorage key in attach and so share whatever object that key
 * resolves to. The image cache requests Context instead.
 */
package com.dortara.shared.modules;

import android.content.Context;

import com.dortara.common.logic.ActiveEventHolder;
import com.dortara.common.userprofile.storage.UserAccountHolder;
import com.dortara.shared.storage.UsersImageCache;
import com.lorbeza.spares.module.StorageModule;
import com.lorbeza.spares.storage.preferences.SimpleKeyValueStorage;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class PersistenceModule$$ModuleAdapter extends ModuleAdapter<PersistenceModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * StorageModule is the only include. The SimpleKeyValueStorage requested below is not bound in
   * this module.
   */
  private static final Class<?>[] INCLUDES = { StorageModule.class };

  public PersistenceModule$$ModuleAdapter() {
    // Complete is false, which lets this module request Context and SimpleKeyValueStorage without
    // binding them; library is true.
    super(PersistenceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * A no-argument constructor is enough here because PersistenceModule holds no state.
   */
  @Override public PersistenceModule newModule() {
    return new PersistenceModule();
  }

  @Override public void getBindings(Map<String, Binding<?>> bindings, PersistenceModule module) {
    // Adapter class names follow the provides method names, not the bound types.
    // ProvideUserProfileHolder binds UserAccountHolder, and ProvideActiveSessionHolder binds
    // ActiveEventHolder.
    bindings.put("com.dortara.common.userprofile.storage.UserAccountHolder", new ProvideUserProfileHolderProvidesAdapter(module));
    bindings.put("com.dortara.common.logic.ActiveEventHolder", new ProvideActiveSessionHolderProvidesAdapter(module));
    bindings.put("com.dortara.shared.storage.UsersImageCache", new ProvideUsersImageCacheProvidesAdapter(module));
  }

  public static final class ProvideUsersImageCacheProvidesAdapter extends Binding<UsersImageCache> implements Provider<UsersImageCache> {
    private final PersistenceModule module;

    private Binding<Context> context;

    public ProvideUsersImageCacheProvidesAdapter(PersistenceModule module) {
      // The singleton flag is true, matching @Singleton on provideUsersImageCache.
      super("com.dortara.shared.storage.UsersImageCache", null, true, "com.dortara.shared.modules.PersistenceModule.provideUsersImageCache()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Context is requested on PersistenceModule's behalf, since nothing in this module binds it.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", PersistenceModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public UsersImageCache get() {
      return module.provideUsersImageCache(context.get());
    }
  }

  public static final class ProvideActiveSessionHolderProvidesAdapter extends Binding<ActiveEventHolder> implements Provider<ActiveEventHolder> {
    private final PersistenceModule module;

    private Binding<SimpleKeyValueStorage> storage;

    public ProvideActiveSessionHolderProvidesAdapter(PersistenceModule module) {
      // The singleton flag is true, so one ActiveEventHolder exists per graph.
      super("com.dortara.common.logic.ActiveEventHolder", null, true, "com.dortara.shared.modules.PersistenceModule.provideActiveSessionHolder()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // This is the same unqualified key the profile holder requests, so both holders receive the
      // storage bound to it.
      storage = (Binding<SimpleKeyValueStorage>) linker.requestBinding("com.lorbeza.spares.storage.preferences.SimpleKeyValueStorage", PersistenceModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(storage);
    }

    @Override public ActiveEventHolder get() {
      // For a singleton binding this runs once per graph, and storage must already be set by
      // attach.
      return module.provideActiveSessionHolder(storage.get());
    }
  }

  public static final class ProvideUserProfileHolderProvidesAdapter extends Binding<UserAccountHolder> implements Provider<UserAccountHolder> {
    private final PersistenceModule module;

    private Binding<SimpleKeyValueStorage> storage;

    public ProvideUserProfileHolderProvidesAdapter(PersistenceModule module) {
      // Also a singleton, so every consumer shares one UserAccountHolder.
      super("com.dortara.common.userprofile.storage.UserAccountHolder", null, true, "com.dortara.shared.modules.PersistenceModule.provideUserProfileHolder()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      storage = (Binding<SimpleKeyValueStorage>) linker.requestBinding("com.lorbeza.spares.storage.preferences.SimpleKeyValueStorage", PersistenceModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(storage);
    }

    @Override public UserAccountHolder get() {
      // Wraps the shared key-value storage in a new UserAccountHolder; the singleton flag above
      // means this happens only on the first request.
      return module.provideUserProfileHolder(storage.get());
    }
  }
}
