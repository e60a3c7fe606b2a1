/*
 * Contract for a single stored value: put replaces it and destroy removes it.
 */
package com.lorbeza.spares.storage;

import com.google.common.base.Optional;

/**
 * Keeps one object; get() is absent until something is put.
 */
public interface ObjectStorage<T> {
    Optional<T> get();

    void put(T object);

    void destroy();
}
