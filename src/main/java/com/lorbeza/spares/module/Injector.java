/*
 * Contract for injecting dependencies into an object and exposing the Dagger ObjectGraph behind
 * that injection.
 */
package com.lorbeza.spares.module;

import dagger.ObjectGraph;

public interface Injector {

    void inject(Object target);

    public ObjectGraph getObjectGraph();
}
