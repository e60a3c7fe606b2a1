/*
 * Defines the poll lifecycle as a single cycle: start moves NOT_STARTED to ACTIVE, stop moves
 * ACTIVE to STOPPED, and reset returns STOPPED to NOT_STARTED. No other transitions are declared,
 * so stopping a poll that never started, or restarting one without a reset, is not part of the
 * flow.
 */
package com.dortara.presenter.logic.controllers.polls;

import au.com.ds.ef.EasyFlow;
import au.com.ds.ef.EventEnum;
import au.com.ds.ef.FlowBuilder;
import au.com.ds.ef.StateEnum;

import com.lorbeza.spares.statemachine.StateMachine;
import com.lorbeza.spares.statemachine.StateMachineContext;

public class PollStateMachine extends StateMachine
{

   public enum State implements StateEnum
   {
      NOT_STARTED, ACTIVE, STOPPED
   }

   public enum Event implements EventEnum
   {
      start, stop, reset
   }

   @Override
   protected EasyFlow<StateMachineContext> buildFlow()
   {
      return FlowBuilder.from(State.NOT_STARTED).transit(
            FlowBuilder.on(Event.start).to(State.ACTIVE).transit(
                  FlowBuilder.on(Event.stop).to(State.STOPPED).transit(
                        FlowBuilder.on(Event.reset).to(
                              State.NOT_STARTED))));
   }
}
