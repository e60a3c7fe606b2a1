/*
 * One-way sink that the channel adapters and loggers use to pass messages along.
 */
package com.dortara.common.network.channels;

/**
 * Takes messages one at a time.
 */
public interface MessageChannel<T> {
    void post(T message);
}
