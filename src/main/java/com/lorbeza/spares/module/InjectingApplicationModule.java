package com.lorbeza.spares.module;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.lorbeza.spares.application.BaseApplicationWithInjector;

import dagger.Module;
import dagger.Provides;
import de.greenrobot.event.EventBus;

/**
 * Application-wide bindings: the Context, the default event bus (also under its @Global and
 * @Private keys from EventBusModule) and system services.
 */
@Module(
        includes = EventBusModule.class,
        complete = false,
        library = true
)
public class InjectingApplicationModule {

    @Provides
    Context provideContext(BaseApplicationWithInjector application) {
        return application;
    }

    @Provides
    EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    @Provides
    WifiManager provideWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
