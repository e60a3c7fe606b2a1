/*
 * Locks the account to an event on the server. startLockProcess passes the event id in the intent.
 * onStartCommand posts BeginLock, then on a worker thread creates the session, schedules repeating
 * pings and posts DidLock, or posts LockError if Retrofit reports a failure.
 */
package com.dortara.presenter.event_lock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.dortara.common.userprofile.permanent_account.model.UserAccount;

import de.greenrobot.event.EventBus;
import retrofit.RetrofitError;

/**
 * Asks the server to lock the account to the new event. BeginLock, then DidLock or LockError, go
 * out on the default bus; after a lock the session is kept alive with pings.
 */
public class EventLockService extends EventLockSessionService {
    private static final String TAG = "EventLockService";
    public static final String EVENT_ID = "EVENT_ID";
    static final long PING_INTERVAL_MILLIS = 60 * 1000;

    public static void startLockProcess(Context context, String eventId) {
        Intent intent = new Intent(context, EventLockService.class);
        intent.putExtra(EVENT_ID, eventId);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String eventId = intent.getStringExtra(EVENT_ID);
        // Read on the main thread before the worker starts; the worker only uses this snapshot.
        final UserAccount account = userAccountHolder.get().get();
        EventBus.getDefault().post(new BeginLock());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    eventLockAPI.createSession(eventId, account.getUuid(), authorization(account));
                    // Pings are scheduled only after createSession returns, so a failed lock
                    // schedules none.
                    schedulePings(EventLockService.this);
                    EventBus.getDefault().post(new DidLock());
                } catch (RetrofitError e) {
                    Log.w(TAG, "Event not locked: " + e.getMessage());
                    EventBus.getDefault().post(new LockError());
                }
                // Reached both on success and after a RetrofitError. stopSelf with this startId
                // leaves the service running if a newer start has arrived.
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    public static PendingIntent pingIntent(Context context) {
        // Built the same way every time, with request code 0 and the same target, so
        // EventUnlockService can cancel the alarm with a fresh copy.
        return PendingIntent.getBroadcast(context, 0, new Intent(context, PingReceiver.class), PendingIntent.FLAG_IMMUTABLE);
    }

    private static void schedulePings(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first ping comes one interval after the lock. ELAPSED_REALTIME does not wake the
        // device, so a ping that falls due during sleep fires on wake-up.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + PING_INTERVAL_MILLIS,
                PING_INTERVAL_MILLIS, pingIntent(context));
    }

    public static class BeginLock {
    }

    public static class DidLock {
    }

    public static class LockError {
    }
}
