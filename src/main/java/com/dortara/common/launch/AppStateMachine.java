/*
 * Tracks which top-level part of the app the user is in, using an EasyFlow state machine with four
 * states and five events. The constructor restores the last saved state from ObjectStorage. It
 * also registers an enter handler, so every state reached afterwards is saved again and announced
 * on the EventBus as a StateUpdate. buildFlow defines the allowed transitions, and the public on…
 * methods fire the matching events.
 */
package com.dortara.common.launch;

import au.com.ds.ef.EasyFlow;
import au.com.ds.ef.EventEnum;
import au.com.ds.ef.StateEnum;
import au.com.ds.ef.call.StateHandler;

import com.lorbeza.spares.statemachine.StateMachine;
import com.lorbeza.spares.statemachine.StateMachineContext;
import com.lorbeza.spares.storage.ObjectStorage;

import de.greenrobot.event.EventBus;

import static au.com.ds.ef.FlowBuilder.from;
import static au.com.ds.ef.FlowBuilder.on;

public class AppStateMachine extends StateMachine {
    public static final String APP_STATE_KEY = "APP_STATE_KEY";
    private final ObjectStorage<State> stateObjectStorage;
    private final EventBus eventBus;

    /**
     * This is the payload posted on the EventBus after each state entry; subscribers read the new
     * state through getState().
     */
    public class StateUpdate {
        private final StateEnum state;

        public StateUpdate(StateEnum state) {
            this.state = state;
        }

        public StateEnum getState() {
            return state;
        }
    }

    public AppStateMachine(ObjectStorage<State> stateObjectStorage, EventBus eventBus) {
        this.stateObjectStorage = stateObjectStorage;
        this.eventBus = eventBus;
        syncState();
    }

    private void syncState() {
        // If storage returns null, the restore is skipped and the context keeps its current state.
        // If a stored value carries no state, or() falls back to CREATING_NEW_PROFILE.
        if (stateObjectStorage.get() != null) {
            getContext().setState(stateObjectStorage.get().or(State.CREATING_NEW_PROFILE));
        }

        // The handler runs on entry to any state and writes the state before posting it, so a
        // subscriber that reacts to the update finds storage already holding the new state.
        whenEnter(new StateHandler<StateMachineContext>() {
            @Override
            public void call(StateEnum state, StateMachineContext context) throws Exception {
                // The cast holds because buildFlow uses only State values.
                stateObjectStorage.put((State) getState());
                eventBus.post(new StateUpdate(getState()));
            }
        });
    }

    public enum Event implements EventEnum {
        onProfileCreated, onNewEventCreated, onEventJoined, onLeaveEvent, onLogout
    }

    public enum State implements StateEnum {
        CREATING_NEW_PROFILE, HOME_SCREEN, IN_EVENT_AS_PRESENTER, IN_EVENT_AS_LISTENER
    }

    /**
     * From CREATING_NEW_PROFILE, only onProfileCreated leads on, to HOME_SCREEN. From HOME_SCREEN,
     * onNewEventCreated goes to IN_EVENT_AS_PRESENTER and onEventJoined goes to
     * IN_EVENT_AS_LISTENER. From either event state, onLeaveEvent returns to HOME_SCREEN. onLogout
     * leads to CREATING_NEW_PROFILE from every state except the start. For example, onLeaveEvent
     * fired on HOME_SCREEN has no transition defined here.
     */
    @Override
    protected EasyFlow<StateMachineContext> buildFlow() {
        return from(State.CREATING_NEW_PROFILE)
                .transit(
                        on(Event.onProfileCreated).to(State.HOME_SCREEN)
                                .transit(
                                        on(Event.onNewEventCreated).to(State.IN_EVENT_AS_PRESENTER)
                                                .transit(
                                                        on(Event.onLeaveEvent).to(State.HOME_SCREEN),
                                                        on(Event.onLogout).to(State.CREATING_NEW_PROFILE)
                                                ),
                                        on(Event.onEventJoined).to(State.IN_EVENT_AS_LISTENER)
                                                .transit(
                                                        on(Event.onLeaveEvent).to(State.HOME_SCREEN),
                                                        on(Event.onLogout).to(State.CREATING_NEW_PROFILE)
                                                ),
                                        on(Event.onLogout).to(State.CREATING_NEW_PROFILE)
                                )
                );
    }

    /**
     * These wrappers let callers fire events without referring to the Event enum.
     */
    public void onProfileCreated() {
        trigger(Event.onProfileCreated);
    }

    public void onNewEventCreated() {
        trigger(Event.onNewEventCreated);
    }

    public void onLeaveEvent() {
        trigger(Event.onLeaveEvent);
    }

    public void onLogout() {
        trigger(Event.onLogout);
    }

    public void onEventJoined() {
        trigger(Event.onEventJoined);
    }
}
