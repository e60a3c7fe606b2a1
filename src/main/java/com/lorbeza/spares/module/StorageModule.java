/*
 * Provides one shared SimpleKeyValueStorage per graph, built from the bound Context, and a fresh
 * ComplexStorageBuilder over it on each request; complete is false because the Context must come
 * from another module.
 */
package com.lorbeza.spares.module;

import android.content.Context;

import com.lorbeza.spares.storage.complex_objects.ComplexStorageBuilder;
import com.lorbeza.spares.storage.preferences.SimpleKeyValueStorage;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module(
        complete = false,
        library = true
)
public class StorageModule {

    @Provides
    @Singleton
    SimpleKeyValueStorage provideSimpleKeyValueStorage(Context context) {
        return new SimpleKeyValueStorage(context);
    }

    @Provides
    ComplexStorageBuilder provideComplexStorageBuilder(SimpleKeyValueStorage storage) {
        return new ComplexStorageBuilder(storage);
    }
}
