/*
 * Registers StorageModule's two bindings with Dagger's runtime and chains them: the key-value
 * storage binding attaches to Context, and the builder binding attaches to the key-value storage
 * binding registered in the same call. Each get calls the matching provider method with the
 * resolved dependency, so attach must run first.
 */
package com.lorbeza.spares.module;

import android.content.Context;

import com.lorbeza.spares.storage.complex_objects.ComplexStorageBuilder;
import com.lorbeza.spares.storage.preferences.SimpleKeyValueStorage;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Hand-written adapter for StorageModule, in the shape of the generated ones.
 */
public final class StorageModule$$ModuleAdapter extends ModuleAdapter<StorageModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public StorageModule$$ModuleAdapter() {
    super(StorageModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public StorageModule newModule() {
    return new StorageModule();
  }

  @Override public void getBindings(Map<String, Binding<?>> bindings, StorageModule module) {
    bindings.put("com.lorbeza.spares.storage.preferences.SimpleKeyValueStorage", new ProvideSimpleKeyValueStorageProvidesAdapter(module));
    bindings.put("com.lorbeza.spares.storage.complex_objects.ComplexStorageBuilder", new ProvideComplexStorageBuilderProvidesAdapter(module));
  }

  public static final class ProvideSimpleKeyValueStorageProvidesAdapter extends Binding<SimpleKeyValueStorage> implements Provider<SimpleKeyValueStorage> {
    private final StorageModule module;
    private Binding<Context> context;

    public ProvideSimpleKeyValueStorageProvidesAdapter(StorageModule module) {
      // The true flag marks a singleton, matching @Singleton, so every consumer shares one
      // SimpleKeyValueStorage.
      super("com.lorbeza.spares.storage.preferences.SimpleKeyValueStorage", null, true, "com.lorbeza.spares.module.StorageModule.provideSimpleKeyValueStorage()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Resolved from the Context binding that InjectingApplicationModule's adapter registers
      // under the same key; this module's complete false allows that.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", StorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override public SimpleKeyValueStorage get() {
      return module.provideSimpleKeyValueStorage(context.get());
    }
  }

  public static final class ProvideComplexStorageBuilderProvidesAdapter extends Binding<ComplexStorageBuilder> implements Provider<ComplexStorageBuilder> {
    private final StorageModule module;
    private Binding<SimpleKeyValueStorage> storage;

    public ProvideComplexStorageBuilderProvidesAdapter(StorageModule module) {
      // Not a singleton: each request gets a new ComplexStorageBuilder, but all of them wrap the
      // one shared storage.
      super("com.lorbeza.spares.storage.complex_objects.ComplexStorageBuilder", null, false, "com.lorbeza.spares.module.StorageModule.provideComplexStorageBuilder()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Requests the binding registered first in getBindings above, by the same key string.
      storage = (Binding<SimpleKeyValueStorage>) linker.requestBinding("com.lorbeza.spares.storage.preferences.SimpleKeyValueStorage", StorageModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(storage);
    }

    @Override public ComplexStorageBuilder get() {
      // storage.get() yields the singleton, so every builder wraps the same SimpleKeyValueStorage
      // object.
      return module.provideComplexStorageBuilder(storage.get());
    }
  }
}
