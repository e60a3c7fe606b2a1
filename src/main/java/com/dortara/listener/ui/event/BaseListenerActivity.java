/*
 * Base for listener event screens. After the view is created, it looks for the sticky
 * AuthEvents.Connected event: if found, it takes that event's controller and calls the subclass's
 * setupUI, and if not, it leaves for home. While a connection exists, resume and pause tell the
 * controller the screen entered or left the front. A disconnect or a stop message sends the user
 * home, opens OptInActivity and finishes this activity.
 */
package com.dortara.listener.ui.event;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dortara.R;
import com.dortara.alphabet.server.events.StopEventMessage;
import com.dortara.common.launch.AppStateMachine;
import com.dortara.listener.ListenerModule;
import com.dortara.listener.events.AuthEvents;
import com.dortara.listener.events.EventDisconnected;
import com.dortara.listener.events.OnEventConnectionBroken;
import com.dortara.listener.logic.ListenerEventController;
import com.dortara.shared.base.CMActivity;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseListenerActivity extends CMActivity {

    @Inject
    AppStateMachine appStateMachine;


    @Override
    protected void afterCreateView(Bundle savedInstanceState) {
        super.afterCreateView(savedInstanceState);

        checkActiveEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isConnected is false while eventController is still null, so lifecycle calls that come
        // before a controller is set, or after exit, skip the controller.
        if (isConnected()) {
            eventController.onEnterFront();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isConnected()) {
            eventController.onLeaveFront();
        }
    }

    protected void exit() {
        appStateMachine.onLeaveEvent();
        getRouter().openHome();
    }

    protected ListenerEventController eventController;

    protected abstract void setupUI();

    protected boolean isConnected() {
        return eventController != null && eventController.isConnected();
    }

    protected void checkActiveEvent() {
        // A sticky event is returned even when it was posted before this activity existed; null
        // means no join has completed, so the screen exits.
        AuthEvents.Connected event = eventBus.getStickyEvent(AuthEvents.Connected.class);
        if (event != null) {
            eventController = event.getEventController();
            setupUI();
        } else exit();
    }

    @Override
    protected List<Object> getModules() {
        // Extends the superclass's module list instead of replacing it, adding ListenerModule.
        List<Object> modules = super.getModules();
        modules.add(new ListenerModule());
        return modules;
    }

    public void onEventMainThread(OnEventConnectionBroken event) {
        Toast.makeText(this, getString(R.string.unknown_event_connection_error), Toast.LENGTH_LONG).show();
    }

    public void onEventMainThread(EventDisconnected event) {
        // Opens home, then OptInActivity on top of it, and finishes this screen.
        getRouter().openHome();
        startActivity(new Intent(this, OptInActivity.class));
        finish();
    }

    public void onEventMainThread(StopEventMessage event) {
        // A stop message from the server is handled exactly like a disconnect.
        onEventMainThread(new EventDisconnected());
    }

}
