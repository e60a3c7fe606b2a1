/*
 * Wraps an EasyFlow built by the subclass, with one shared context that holds the current state;
 * start and trigger run transitions and their handlers synchronously before returning.
 */
package com.lorbeza.spares.statemachine;

import android.util.Log;

import au.com.ds.ef.EasyFlow;
import au.com.ds.ef.EventEnum;
import au.com.ds.ef.StateEnum;
import au.com.ds.ef.SyncExecutor;
import au.com.ds.ef.call.StateHandler;
import au.com.ds.ef.err.LogicViolationError;

/**
 * EasyFlow machine run synchronously on the caller's thread. The flow is built in the constructor,
 * so subclasses may add handlers and preset the state in their own constructors.
 */
public abstract class StateMachine {
    /**
     * Initialised before the constructor body calls buildFlow, unlike subclass fields, which are
     * still unset while buildFlow runs.
     */
    private final StateMachineContext context = new StateMachineContext();
    private final EasyFlow<StateMachineContext> flow;

    public StateMachine() {
        flow = buildFlow();
        // Setting this executor after building makes every handler run inside start or trigger, on
        // the caller's thread.
        flow.executor(new SyncExecutor());
    }

    protected abstract EasyFlow<StateMachineContext> buildFlow();

    public StateMachineContext getContext() {
        return context;
    }

    public void whenEnter(StateHandler<StateMachineContext> handler) {
        flow.whenEnter(handler);
    }

    public StateEnum getState() {
        return context.getState();
    }

    /**
     * Enters the start state, unless a state was set before.
     */
    public void start() {
        flow.start(context);
    }

    /**
     * An event that the current state does not take is logged and ignored.
     */
    public void trigger(EventEnum event) {
        try {
            flow.trigger(event, context);
        } catch (LogicViolationError e) {
            // Logged with the runtime class's simple name as the tag.
            Log.w(getClass().getSimpleName(), e.getMessage());
        }
    }
}
