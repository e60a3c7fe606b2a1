/*
 * Contract for binding one object of type T to a cell, with a separate callback for when its view
 * is ready.
 */
package com.lorbeza.spares.adapter;

public interface Cell<T> {

    void setObject(T object);

    interface OnReadyListener {
        void onViewReady();
    }
}
