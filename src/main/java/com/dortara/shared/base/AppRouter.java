/*
 * Builds and fires the intents that move between the app's screens from the given activity. It
 * also starts ListenerEventService with the passcode and the chosen event candidate.
 */
package com.dortara.shared.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dortara.common.home.HomeActivity;
import com.dortara.common.logic.base.EventService;
import com.dortara.common.logic.models.Event;
import com.dortara.common.logic.models.EventCandidate;
import com.dortara.common.userprofile.ui.CreateProfileActivity;
import com.dortara.common.userprofile.ui.EditProfileActivity;
import com.dortara.listener.logic.ListenerEventService;
import com.dortara.listener.ui.event.ListenerEventActivity;
import com.dortara.listener.ui.event.PollActivity;
import com.dortara.presenter.active_event.PresenterEventActivity;
import com.lorbeza.spares.module.Injector;
import com.lorbeza.spares.module.RetrofitModule;
import com.lorbeza.spares.networking.NetworkingModuleConfig;

/**
 * Opens the app's screens and starts the listener's connection.
 */
public class AppRouter {
    private final Activity activity;

    public AppRouter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Home starts a new task, so no screen stays below it.
     */
    public void openHome() {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public void openCreateProfile() {
        Intent intent = new Intent(activity, CreateProfileActivity.class);
        // Same flags as openHome, so profile creation also replaces the whole back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public void openSettings() {
        // Settings, event and poll screens open on top of the current one, which stays on the back
        // stack.
        activity.startActivity(new Intent(activity, EditProfileActivity.class));
    }

    public void openNewEvent(Event event) {
        Intent intent = new Intent(activity, PresenterEventActivity.class);
        // The event travels as a serialized extra under the key that PresenterEventService reads
        // its event from.
        intent.putExtra(EventService.EVENT_PARAM, event);
        activity.startActivity(intent);
    }

    public void openActiveJoinedEvent() {
        openListenerEventActivity();
    }

    public void openListenerEventActivity() {
        activity.startActivity(new Intent(activity, ListenerEventActivity.class));
    }

    public void openActivePoll() {
        activity.startActivity(new Intent(activity, PollActivity.class));
    }

    /**
     * Signing up happens on the server's own page.
     */
    public void openSignUpActivity() {
        // Needs the application to implement Injector. The URL is the configured endpoint plus
        // /signup, opened by whatever app handles ACTION_VIEW.
        NetworkingModuleConfig config = ((Injector) activity.getApplication()).getObjectGraph().get(NetworkingModuleConfig.class);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RetrofitModule.endpoint(config) + "/signup")));
    }

    public void startListenerEventService(String passcode, EventCandidate eventCandidate) {
        Intent intent = new Intent(activity, ListenerEventService.class);
        intent.putExtra(ListenerEventService.PASSCODE, passcode);
        intent.putExtra(ListenerEventService.EVENT_CANDIDATE, eventCandidate);
        // Started as a service, so the connection does not depend on this activity staying alive.
        activity.startService(intent);
    }
}
