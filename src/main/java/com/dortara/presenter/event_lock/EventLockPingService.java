package com.dortara.presenter.event_lock;

import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dortara.common.userprofile.storage.UserAccountHolder;
import com.dortara.presenter.event_lock.api.EventLockAPI;
import com.dortara.presenter.new_event.NewEventDialogFragment;
import com.lorbeza.spares.service.InjectingService;

import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;

/**
 * Pings the locked session of the running event.
 */
public class EventLockPingService extends InjectingService {
    @Inject
    EventLockAPI eventLockAPI;
    @Inject
    UserAccountHolder userAccountHolder;

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        modules.add(new EventLockModule());
        return modules;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String sessionId = PreferenceManager.getDefaultSharedPreferences(this).getString(NewEventDialogFragment.EVENT_ID, null);
        final String authorization = EventLockService.authorization(userAccountHolder.get().get());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    eventLockAPI.ping(sessionId, authorization);
                } catch (RetrofitError e) {
                    Log.w("EventLockPingService", "Ping refused: " + e.getMessage());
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
