/*
 * Started by each alarm tick, it sends one ping for the stored session with the account's token,
 * then stops itself. It is not restarted if killed.
 */
package com.dortara.presenter.event_lock;

import android.content.Intent;

/**
 * Pings the locked session of the running event.
 */
public class EventLockPingService extends EventLockSessionService {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        callSession(startId, new SessionCall() {
            @Override
            public void call(String sessionId, String authorization) {
                eventLockAPI.ping(sessionId, authorization);
            }
        });
        return START_NOT_STICKY;
    }
}
