/*
 * Defines the mic's four states as one EasyFlow graph starting in OPEN_MIC_DISABLED; MicController
 * triggers its events and reads the current state.
 */
package com.dortara.presenter.logic.controllers.mic;

import com.lorbeza.spares.statemachine.StateMachine;
import com.lorbeza.spares.statemachine.StateMachineContext;

import au.com.ds.ef.EasyFlow;
import au.com.ds.ef.EventEnum;
import au.com.ds.ef.StateEnum;

import static au.com.ds.ef.FlowBuilder.from;
import static au.com.ds.ef.FlowBuilder.on;

/**
 * The mic is on or off, in open mode or in select mode; the mode is kept while the mic is off.
 */
public class MicStateMachine extends StateMachine {
    public enum State implements StateEnum {
        SELECT_MIC_DISABLED, OPEN_MIC_DISABLED, OPEN_MIC, SELECT_MIC
    }

    public enum Event implements EventEnum {
        enable, disable, openMic, selectMic
    }

    @Override
    protected EasyFlow<StateMachineContext> buildFlow() {
        // enable and disable switch between a mode's on and off states, while selectMic and
        // openMic switch mode and keep on or off. For example, OPEN_MIC_DISABLED on selectMic goes
        // to SELECT_MIC_DISABLED, and enable then gives SELECT_MIC. openMic from
        // SELECT_MIC_DISABLED lands in OPEN_MIC_DISABLED.
        return from(State.OPEN_MIC_DISABLED).transit(
                on(Event.enable).to(State.OPEN_MIC).transit(
                        on(Event.disable).to(State.OPEN_MIC_DISABLED),
                        on(Event.selectMic).to(State.SELECT_MIC).transit(
                                on(Event.openMic).to(State.OPEN_MIC),
                                on(Event.disable).to(State.SELECT_MIC_DISABLED).transit(
                                        on(Event.enable).to(State.SELECT_MIC),
                                        on(Event.openMic).to(State.OPEN_MIC_DISABLED)))),
                on(Event.selectMic).to(State.SELECT_MIC_DISABLED));
    }
}
