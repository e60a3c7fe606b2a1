/*
 * Maps states to callbacks. on registers a callback and replaces any earlier one for the same
 * state; start runs the callback for a state.
 */
package com.dortara.shared.utils;

import java.util.HashMap;
import java.util.Map;

import au.com.ds.ef.StateEnum;

/**
 * Runs the callback registered for a state.
 */
public class StateRouter {
    private final Map<StateEnum, Callback> callbacks = new HashMap<>();

    public void on(StateEnum state, Callback callback) {
        callbacks.put(state, callback);
    }

    public void start(StateEnum state) {
        Callback callback = callbacks.get(state);
        // A state with no registered callback is ignored without error.
        if (callback != null) {
            callback.call();
        }
    }

    public interface Callback {
        void call();
    }
}
