/*
 * One method, release, for holders of event-scoped resources.
 */
package com.dortara.common.logic;

/**
 * Holds something that must be given back when the event ends.
 */
public interface Releasable {
    void release();
}
