/*
 * Serialises the object with Gson into SimpleKeyValueStorage under its key, and parses it back as
 * the given class on each get.
 */
package com.lorbeza.spares.storage.complex_objects;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.lorbeza.spares.storage.ObjectStorage;
import com.lorbeza.spares.storage.preferences.SimpleKeyValueStorage;

/**
 * Keeps one object as JSON under a fixed key.
 */
public class ComplexObjectStorage<T> implements ObjectStorage<T> {
    private final SimpleKeyValueStorage keyValueStorage;
    private final String key;
    private final Class<T> type;
    private final Gson gson = new Gson();

    public ComplexObjectStorage(SimpleKeyValueStorage keyValueStorage, String key, Class<T> type) {
        this.keyValueStorage = keyValueStorage;
        this.key = key;
        this.type = type;
    }

    @Override
    public Optional<T> get() {
        String json = keyValueStorage.getString(key);
        // A missing key gives absent; put(null) stores the JSON text null, which parses back to
        // null, so that case also reads as absent.
        return json == null ? Optional.<T>absent() : Optional.fromNullable(gson.fromJson(json, type));
    }

    @Override
    public void put(T object) {
        keyValueStorage.putString(key, gson.toJson(object));
    }

    @Override
    public void destroy() {
        // After removal, getString returns null, so get reports absent again.
        keyValueStorage.remove(key);
    }
}
