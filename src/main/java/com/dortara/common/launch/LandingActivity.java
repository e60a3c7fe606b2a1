/*
 * A launch screen that reads the current AppStateMachine state and forwards to the matching screen
 * through AppRouter, then finishes itself. Callbacks for all four states are registered on a
 * StateRouter, and then the router is started with the machine's state, which was restored from
 * storage when the machine was built. Each callback ends with finish(), so this activity closes
 * once it has handed off.
 */
package com.dortara.common.launch;

import android.os.Bundle;
import android.util.Log;

import com.dortara.R;
import com.dortara.common.logic.ActiveEventHolder;
import com.dortara.common.logic.models.Event;
import com.dortara.shared.base.AppRouter;
import com.dortara.shared.base.CMActivity;
import com.dortara.shared.utils.StateRouter;
import com.google.common.base.Optional;
import com.lorbeza.spares.annotations.Layout;

import javax.inject.Inject;

@Layout(R.layout.activity_landing)
public class LandingActivity extends CMActivity {
    final StateRouter stateRouter = new StateRouter();

    @Inject AppRouter appRouter;
    @Inject AppStateMachine appStateMachine;
    @Inject ActiveEventHolder activeEventHolder;

    @Override protected void afterCreateView(Bundle savedInstanceState) {
        super.afterCreateView(savedInstanceState);

        // Callbacks must be registered before start, so the state passed to start already has a
        // handler.
        setupStateRouter();

        stateRouter.start(appStateMachine.getState());
        Log.i(LandingActivity.class.getSimpleName(), "We are on LandingActivity: " + appStateMachine.getState());
    }

    protected void setupStateRouter() {
        stateRouter.on(AppStateMachine.State.CREATING_NEW_PROFILE, new StateRouter.Callback() {
            @Override public void call() {
                appRouter.openCreateProfile();
                finish();
            }
        });

        stateRouter.on(AppStateMachine.State.HOME_SCREEN, new StateRouter.Callback() {
            @Override public void call() {
                appRouter.openHome();
                finish();
            }
        });

        // A presenter state with no active event held falls back to the home screen rather than
        // opening an event screen.
        stateRouter.on(AppStateMachine.State.IN_EVENT_AS_PRESENTER, new StateRouter.Callback() {
            @Override public void call() {
                Optional<Event> eventOptional = activeEventHolder.get();

                if (eventOptional.isPresent()) {
                    appRouter.openNewEvent(eventOptional.get());
                } else {
                    appRouter.openHome();
                }

                finish();
            }
        });

        // Unlike the presenter branch, this branch opens the joined-event screen without checking
        // activeEventHolder.
        stateRouter.on(AppStateMachine.State.IN_EVENT_AS_LISTENER, new StateRouter.Callback() {
            @Override public void call() {
                appRouter.openActiveJoinedEvent();
                finish();
            }
        });
    }
}
