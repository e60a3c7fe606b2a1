package com.dortara.presenter.event_lock.unlocking;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dortara.common.userprofile.storage.UserAccountHolder;
import com.dortara.presenter.event_lock.EventLockModule;
import com.dortara.presenter.event_lock.EventLockService;
import com.dortara.presenter.event_lock.api.EventLockAPI;
import com.dortara.presenter.new_event.NewEventDialogFragment;
import com.lorbeza.spares.service.InjectingService;

import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;

/**
 * Closes the event's session on the server when the event ends, and stops its pings.
 */
public class EventUnlockService extends InjectingService {
    public static final String FINISHED = "finished";

    @Inject
    EventLockAPI eventLockAPI;
    @Inject
    UserAccountHolder userAccountHolder;

    public static void startUnlockProcess(Context context) {
        context.startService(new Intent(context, EventUnlockService.class));
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        modules.add(new EventLockModule());
        return modules;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(EventLockService.pingIntent(this));
        final String sessionId = PreferenceManager.getDefaultSharedPreferences(this).getString(NewEventDialogFragment.EVENT_ID, null);
        final String authorization = EventLockService.authorization(userAccountHolder.get().get());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    eventLockAPI.finishSession(sessionId, FINISHED, authorization);
                } catch (RetrofitError e) {
                    Log.w("EventUnlockService", "Session not finished: " + e.getMessage());
                }
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
