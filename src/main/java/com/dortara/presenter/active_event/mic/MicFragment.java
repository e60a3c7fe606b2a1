/*
 * Base for the mic screens: it holds the injected MicController and returns the controller's
 * current state as the state that its FragmentWithSwitcher base reads.
 */
package com.dortara.presenter.active_event.mic;

import au.com.ds.ef.StateEnum;

import com.dortara.presenter.active_event.base.FragmentWithSwitcher;
import com.dortara.presenter.logic.controllers.mic.MicController;

import javax.inject.Inject;

public class MicFragment extends FragmentWithSwitcher {

    @Inject
    MicController micController;


    public MicController getMicController() {
        return micController;
    }

    @Override
    protected StateEnum getState() {
        return getMicController().getState();
    }
}
