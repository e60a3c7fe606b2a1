/*
 * Drives the mic mode through MicStateMachine and keeps the event's mode and mic flag in step with
 * its state. It owns the OpenMicController and frees its held mic whenever the machine is not in
 * OPEN_MIC. Its StateUpdate is what SelectMicController listens for to drop a selected user.
 */
package com.dortara.presenter.logic.controllers.mic;

import com.dortara.common.logic.models.Event;
import com.dortara.presenter.logic.PresenterEventController;
import com.dortara.presenter.logic.controllers.PresenterStatefulController;
import com.dortara.presenter.logic.controllers.mic.modes.openmic.OpenMicController;

import au.com.ds.ef.StateEnum;

/**
 * The mic's mode. Each change is written into the event, announced with StateUpdate and sent to
 * the listeners.
 */
public class MicController extends PresenterStatefulController<MicStateMachine> {
    private final OpenMicController openMicController;

    public MicController(PresenterEventController presenterEventController) {
        super(presenterEventController, new MicStateMachine());
        openMicController = new OpenMicController(presenterEventController, this);
    }

    @Override
    protected void onStateUpdated(StateEnum state) {
        super.onStateUpdated(state);
        // SELECT_MIC and SELECT_MIC_DISABLED give select mode, and the two open states give open
        // mode. The mic is on only in OPEN_MIC and SELECT_MIC, so OPEN_MIC_DISABLED gives open
        // mode with the mic off.
        boolean select = state == MicStateMachine.State.SELECT_MIC || state == MicStateMachine.State.SELECT_MIC_DISABLED;
        getEvent().setMode(select ? Event.EventModeSelect : Event.EventModeOpenMic);
        getEvent().setMicEnabled(state == MicStateMachine.State.OPEN_MIC || state == MicStateMachine.State.SELECT_MIC);
        if (state != MicStateMachine.State.OPEN_MIC) {
            openMicController.freeMic();
        }
        // Posted after the event fields are written, so subscribers read the new mode and flag.
        getPresenterEventController().getEventBus().post(new StateUpdate());
        sendEventStateUpdate();
    }

    public OpenMicController getOpenMicController() {
        return openMicController;
    }

    public void enableMic() {
        trigger(MicStateMachine.Event.enable);
    }

    public void disableMic() {
        trigger(MicStateMachine.Event.disable);
    }

    public void enableOpenMic() {
        trigger(MicStateMachine.Event.openMic);
    }

    public void enableSelectMic() {
        trigger(MicStateMachine.Event.selectMic);
    }

    public boolean isMicEnabled() {
        return getEvent().isMicEnabled();
    }

    public class StateUpdate {
    }
}
