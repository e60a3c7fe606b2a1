/*
 * Base for the services that act on the event's server session. It adds EventLockModule to the
 * injection modules so eventLockAPI can be injected, and builds the token header from the stored
 * account. It also offers callSession, which runs one API call on a fresh thread and then stops
 * the start that asked for it.
 */
package com.dortara.presenter.event_lock;

import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dortara.common.userprofile.permanent_account.model.UserAccount;
import com.dortara.common.userprofile.storage.UserAccountHolder;
import com.dortara.presenter.event_lock.api.EventLockAPI;
import com.dortara.presenter.new_event.NewEventDialogFragment;
import com.lorbeza.spares.service.InjectingService;

import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;

/**
 * A service that talks to the server about the event's locked session, on the account's token.
 */
public abstract class EventLockSessionService extends InjectingService {
    @Inject
    protected EventLockAPI eventLockAPI;
    @Inject
    protected UserAccountHolder userAccountHolder;

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        modules.add(new EventLockModule());
        return modules;
    }

    public static String authorization(UserAccount account) {
        // With a token abc, the header value is "Token token=abc".
        return "Token token=" + account.getAuthToken();
    }

    /**
     * Makes the call for the stored session off the main thread, then stops this start; a
     * refusal is logged.
     */
    protected void callSession(final int startId, final SessionCall call) {
        // The id is read from the default preferences under NewEventDialogFragment's EVENT_ID key,
        // and is null if nothing was stored there.
        final String sessionId = PreferenceManager.getDefaultSharedPreferences(this).getString(NewEventDialogFragment.EVENT_ID, null);
        // Both values are read on the caller's thread before the worker starts.
        final String authorization = authorization(userAccountHolder.get().get());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    call.call(sessionId, authorization);
                } catch (RetrofitError e) {
                    Log.w(EventLockSessionService.this.getClass().getSimpleName(), "Refused: " + e.getMessage());
                }
                stopSelf(startId);
            }
        }).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding returns no interface.
        return null;
    }

    protected interface SessionCall {
        void call(String sessionId, String authorization);
    }
}
