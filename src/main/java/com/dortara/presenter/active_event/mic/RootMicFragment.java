/*
 * Container fragment for the mic area: it maps each mic state to the child fragment shown for it
 * and syncs again whenever the mic controller posts a state update.
 */
package com.dortara.presenter.active_event.mic;

import android.view.View;

import au.com.ds.ef.StateEnum;

import com.dortara.R;
import com.dortara.presenter.logic.controllers.mic.MicController;
import com.dortara.presenter.logic.controllers.mic.MicStateMachine;
import com.lorbeza.spares.annotations.Layout;

@Layout(R.layout.fragment_container)
public class RootMicFragment extends MicFragment {

    @Override
    public void afterCreateView(View rootView) {
        super.afterCreateView(rootView);

        // Both disabled states, select and open, share DisableMicFragment.
        getFragmentSwitcher()
                .on(MicStateMachine.State.SELECT_MIC_DISABLED, DisableMicFragment.class);
        getFragmentSwitcher()
                .on(MicStateMachine.State.OPEN_MIC_DISABLED, DisableMicFragment.class);
        getFragmentSwitcher()
                .on(MicStateMachine.State.OPEN_MIC, OpenMicFragment.class);
        getFragmentSwitcher()
                .on(MicStateMachine.State.SELECT_MIC, SelectMicFragment.class);
    }

    /**
     * Called on the main thread for each MicController.StateUpdate, so syncState can act on the
     * new state returned by getState.
     */
    public void onEventMainThread(MicController.StateUpdate stateUpdate) {
        syncState();
    }

    @Override
    protected StateEnum getState() {
        return getMicController().getState();
    }
}
