/*
 * Builds a converting channel; Client uses it to turn each ControlMessage into JSON text before it
 * reaches the socket.
 */
package com.dortara.common.network.channels;

import com.google.common.base.Function;

/**
 * A channel of one type in front of a channel of another: each message is converted, and one
 * that converts to null is dropped.
 */
public class MessageChannelAdapter {
    public static <A, B> MessageChannel<A> create(final MessageChannel<B> target, final Function<A, B> converter) {
        return new MessageChannel<A>() {
            @Override
            public void post(A message) {
                B converted = converter.apply(message);
                if (converted != null) {
                    // A null conversion posts nothing; exceptions from the converter or the target
                    // propagate to the caller.
                    target.post(converted);
                }
            }
        };
    }
}
