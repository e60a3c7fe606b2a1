/*
 * Base for event screens. After the view is created, it takes the event controller from the sticky
 * connection event on the bus, and only when one was found does it run the subclass's setupUI and
 * then sync. Every OnEventUpdated message calls sync again.
 */
package com.dortara.listener.ui.event;

import android.view.View;

import com.dortara.listener.events.AuthEvents;
import com.dortara.listener.events.OnEventUpdated;
import com.dortara.listener.logic.ListenerEventController;
import com.dortara.shared.base.CMFragment;

public abstract class ListenerEventFragment extends CMFragment {
    private static final String TAG = ListenerEventFragment.class.getSimpleName();
    ListenerEventController eventController;
    private StringBuilder builder;

    @Override
    public void afterCreateView(View rootView) {
        super.afterCreateView(rootView);
        // A sticky event keeps the last posted connection even if it was posted before this
        // fragment existed. Without it, the controller stays null and isConnected reports false.
        AuthEvents.Connected event = getEventBus().getStickyEvent(AuthEvents.Connected.class);
        if (event != null) {
            eventController = event.getEventController();
        }
        if (isConnected()) {
            setupUI();
            sync();
        }
    }

    protected ListenerEventController getEventController() {
        return eventController;
    }

    protected boolean isConnected() {
        return getEventController() != null;
    }

    protected abstract void setupUI();

    protected abstract void sync();

    public void onEventMainThread(OnEventUpdated event) {
        sync();
    }

}
