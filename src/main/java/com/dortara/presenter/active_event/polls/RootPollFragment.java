/*
 * Shows one of two child fragments depending on the poll controller's state. NewPollFragment is
 * used before a poll starts and PollResultsFragment while one is active. The view is re-synced
 * whenever the controller reports a state change.
 */
package com.dortara.presenter.active_event.polls;

import android.view.View;

import au.com.ds.ef.StateEnum;

import com.dortara.R;
import com.dortara.presenter.active_event.base.FragmentWithSwitcher;
import com.dortara.presenter.logic.controllers.polls.PollController;
import com.dortara.presenter.logic.controllers.polls.PollStateMachine;
import com.lorbeza.spares.annotations.Layout;

import javax.inject.Inject;

@Layout(R.layout.fragment_container)
public class RootPollFragment extends FragmentWithSwitcher {
    @Inject PollController pollController;

    @Override
    public void afterCreateView(View rootView) {
        super.afterCreateView(rootView);
        getFragmentSwitcher().on(PollStateMachine.State.NOT_STARTED, NewPollFragment.class);
        getFragmentSwitcher().on(PollStateMachine.State.ACTIVE, PollResultsFragment.class);
    }

    /**
     * Handler for the controller's StateUpdate events, named for main-thread delivery; it re-reads
     * the state through getState.
     */
    public void onEventMainThread(PollController.StateUpdate stateUpdate) {
        syncState();
    }


    @Override
    protected StateEnum getState() {
        return pollController.getState();
    }
}
