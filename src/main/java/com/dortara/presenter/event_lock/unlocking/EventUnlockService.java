/*
 * Ends the event's server session. It cancels the repeating ping alarm, then finishes the stored
 * session with the status "finished" on a worker thread through callSession.
 */
package com.dortara.presenter.event_lock.unlocking;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.dortara.presenter.event_lock.EventLockService;
import com.dortara.presenter.event_lock.EventLockSessionService;

/**
 * Closes the event's session on the server when the event ends, and stops its pings.
 */
public class EventUnlockService extends EventLockSessionService {
    public static final String FINISHED = "finished";

    public static void startUnlockProcess(Context context) {
        context.startService(new Intent(context, EventUnlockService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(EventLockService.pingIntent(this));
        callSession(startId, new SessionCall() {
            @Override
            public void call(String sessionId, String authorization) {
                eventLockAPI.finishSession(sessionId, FINISHED, authorization);
            }
        });
        return START_NOT_STICKY;
    }
}
