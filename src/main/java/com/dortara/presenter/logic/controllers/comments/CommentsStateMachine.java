/*
 * Two-state switch for comments, starting in ENABLED: disable moves to DISABLED, enable moves
 * back, and isCommentsEnabled reads the current state.
 */
package com.dortara.presenter.logic.controllers.comments;

import com.lorbeza.spares.statemachine.StateMachine;
import com.lorbeza.spares.statemachine.StateMachineContext;

import au.com.ds.ef.EasyFlow;
import au.com.ds.ef.EventEnum;
import au.com.ds.ef.StateEnum;

import static au.com.ds.ef.FlowBuilder.from;
import static au.com.ds.ef.FlowBuilder.on;

public class CommentsStateMachine extends StateMachine {
    public enum State implements StateEnum {
        ENABLED, DISABLED
    }

    public enum Event implements EventEnum {
        enable, disable
    }

    @Override
    protected EasyFlow<StateMachineContext> buildFlow() {
        // Only these two transitions exist; enable while ENABLED or disable while DISABLED has no
        // transition defined here.
        return from(State.ENABLED).transit(
                on(Event.disable).to(State.DISABLED).transit(
                        on(Event.enable).to(State.ENABLED)));
    }

    public boolean isCommentsEnabled() {
        return getState() == State.ENABLED;
    }
}
