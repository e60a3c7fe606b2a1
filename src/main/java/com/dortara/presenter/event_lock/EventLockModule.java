/*
 * Supplies EventLockAPI to the event lock services by turning the interface into a Retrofit proxy,
 * using a RestAdapter that another module must bind because this module is declared incomplete.
 */
package com.dortara.presenter.event_lock;

import com.dortara.presenter.event_lock.api.EventLockAPI;
import com.dortara.presenter.event_lock.unlocking.EventUnlockService;

import dagger.Module;
import dagger.Provides;

import retrofit.RestAdapter;

@Module(
        complete = false,
        library = true,
        injects = {
                EventLockService.class,
                EventUnlockService.class,
                EventLockPingService.class,
                PingReceiver.class,
        }
)
public class EventLockModule {
    @Provides
    EventLockAPI provideEventLockAPI(RestAdapter adapter) {
        return adapter.create(EventLockAPI.class);
    }
}
