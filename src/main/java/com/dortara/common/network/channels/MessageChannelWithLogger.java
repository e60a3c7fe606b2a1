/*
 * Wraps a channel: logs each message at debug level, then forwards it unchanged.
 */
package com.dortara.common.network.channels;

import android.util.Log;

public class MessageChannelWithLogger<T> implements MessageChannel<T> {
    private static final String TAG = "MessageChannel";
    private final MessageChannel<T> channel;

    public MessageChannelWithLogger(MessageChannel<T> channel) {
        this.channel = channel;
    }

    @Override
    public void post(T message) {
        // String.valueOf logs null as "null"; logging comes before forwarding, so a post that
        // fails still appears in the log.
        Log.d(TAG, String.valueOf(message));
        channel.post(message);
    }
}
