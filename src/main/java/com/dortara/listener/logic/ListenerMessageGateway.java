/*
 * Routes the listener's messages both ways. postRequest converts a ControlMessage to a string with
 * ControlMessageConverter, logs it, and writes it through the socket channel given to the
 * constructor. dispatch posts server messages on a private EventBus that reaches only the
 * controllers registered here.
 */
package com.dortara.listener.logic;

import android.util.Log;

import com.dortara.alphabet.base.ControlMessage;
import com.dortara.common.network.channels.MessageChannel;
import com.dortara.common.network.channels.MessageChannelAdapter;
import com.dortara.common.network.channels.MessageChannelWithLogger;
import com.dortara.common.network.converters.ControlMessageConverter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * The listener's side of the protocol: requests go to the presenter's socket; answers meant for
 * the listener's controllers go to the subscribers registered here.
 */
public class ListenerMessageGateway {
    private final EventBus serverMessagesBus = new EventBus();
    private final MessageChannel<ControlMessage> outputChannel;

    public ListenerMessageGateway(MessageChannel<String> socketOutput) {
        outputChannel = MessageChannelAdapter.create(new MessageChannelWithLogger<>(socketOutput), new ControlMessageConverter());
    }

    /**
     * A subscriber without handlers is accepted and gets nothing.
     */
    public void register(Object subscriber) {
        try {
            // greenrobot EventBus throws EventBusException for a subscriber with no onEvent
            // methods; catching it lets every controller register unconditionally.
            serverMessagesBus.register(subscriber);
        } catch (EventBusException e) {
            Log.d("ListenerMessageGateway", "No handlers in " + subscriber.getClass().getSimpleName());
        }
    }

    public void unregister(Object subscriber) {
        serverMessagesBus.unregister(subscriber);
    }

    public void postRequest(ControlMessage message) {
        outputChannel.post(message);
    }

    public void dispatch(ControlMessage message) {
        serverMessagesBus.post(message);
    }
}
