/*
 * Base for the presenter's stateful parts. Each wraps a state machine built from EasyFlow states
 * and events, and reaches the running event, its user and the protocol gateway through the shared
 * PresenterEventController. Subclasses move the machine with trigger and react in onStateUpdated,
 * which they override to write the new state into the event and send it to listeners.
 */
package com.dortara.presenter.logic.controllers;

import android.util.Log;

import com.dortara.alphabet.base.ControlMessage;
import com.dortara.alphabet.server.events.EventStateUpdateMessage;
import com.dortara.common.logic.gateways.PresenterProtocolGateway;
import com.dortara.common.logic.models.Event;
import com.dortara.presenter.logic.PresenterEventController;
import com.lorbeza.spares.statemachine.StateMachine;
import com.lorbeza.spares.statemachine.StateMachineContext;

import au.com.ds.ef.EventEnum;
import au.com.ds.ef.StateEnum;
import au.com.ds.ef.call.StateHandler;

/**
 * A part of the running event with states of its own. The machine starts in its first state at
 * once; each later state it enters is reported to onStateUpdated.
 */
public abstract class PresenterStatefulController<T extends StateMachine> {
    private final PresenterEventController presenterEventController;
    private final T stateMachine;

    public PresenterStatefulController(PresenterEventController presenterEventController, T stateMachine) {
        this.presenterEventController = presenterEventController;
        this.stateMachine = stateMachine;
        stateMachine.start();
        // The handler is added only after start, so entering the first state does not call
        // onStateUpdated. Overrides therefore never run from inside this constructor, before
        // subclass fields are set.
        stateMachine.whenEnter(new StateHandler<StateMachineContext>() {
            @Override
            public void call(StateEnum state, StateMachineContext context) throws Exception {
                onStateUpdated(state);
            }
        });
    }

    protected void onStateUpdated(StateEnum state) {
        // Logs under the subclass's simple name, so each machine's entries can be told apart.
        Log.d(getClass().getSimpleName(), "State: " + state);
    }

    public PresenterEventController getPresenterEventController() {
        return presenterEventController;
    }

    public T getStateMachine() {
        return stateMachine;
    }

    public StateEnum getState() {
        return stateMachine.getState();
    }

    protected void trigger(EventEnum event) {
        stateMachine.trigger(event);
    }

    public Event getEvent() {
        return presenterEventController.getEvent();
    }

    protected PresenterProtocolGateway getProtocolGateway() {
        return presenterEventController.getProtocolGateway();
    }

    /**
     * Sends the message to every listener.
     */
    protected void postEvent(ControlMessage message) {
        getProtocolGateway().postEvent(message);
    }

    /**
     * Tells every listener the event's current settings.
     */
    protected void sendEventStateUpdate() {
        // Builds the message from the current event object, so changes written into it beforehand
        // go out with it.
        postEvent(new EventStateUpdateMessage(presenterEventController.getUser(), getEvent()));
    }
}
