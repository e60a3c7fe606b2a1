/*
 * Creates ObjectStorage instances that all share one SimpleKeyValueStorage; two storages built
 * with the same key read and overwrite the same stored value.
 */
package com.lorbeza.spares.storage.complex_objects;

import com.lorbeza.spares.storage.ObjectStorage;
import com.lorbeza.spares.storage.preferences.SimpleKeyValueStorage;

public class ComplexStorageBuilder {
    private final SimpleKeyValueStorage keyValueStorage;

    public ComplexStorageBuilder(SimpleKeyValueStorage keyValueStorage) {
        this.keyValueStorage = keyValueStorage;
    }

    public <T> ObjectStorage<T> build(String key, Class<T> type) {
        return new ComplexObjectStorage<>(keyValueStorage, key, type);
    }
}
