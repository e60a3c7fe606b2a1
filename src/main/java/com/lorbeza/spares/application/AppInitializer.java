/*
 * Declares one no-argument, no-result initialize hook for implementations to fill in.
 */
package com.lorbeza.spares.application;

public interface AppInitializer {
    void initialize();
}
