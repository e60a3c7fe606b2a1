/*
 * Binds application-wide objects for the graph built around CMApplication: the application itself,
 * a persisted app state store, the state machine that uses it, Context-based helpers and
 * networking settings. The state machine takes the storage and the Global EventBus and is started
 * before it is returned. Because both of those providers are singletons, that start happens once
 * per graph. The includes list brings the configuration, persistence, user profile, Retrofit and
 * injecting-application modules into the same graph.
 */
package com.dortara.shared.modules;

import android.content.Context;

import com.dortara.common.launch.AppStateMachine;
import com.dortara.common.userprofile.UserProfileModule;
import com.dortara.common.userprofile.social.utils.RemoteAvatarLoader;
import com.dortara.shared.base.CMApplication;
import com.dortara.shared.configuration.ConfigurationModule;
import com.dortara.shared.utils.ConnectivityChecker;
import com.dortara.shared.utils.notifications.NotificationBuilder;
import com.dortara.shared.utils.wifi.WifiStatusUpdateReceiver;
import com.lorbeza.spares.application.BaseApplicationWithInjector;
import com.lorbeza.spares.module.Annotations.Global;
import com.lorbeza.spares.module.InjectingApplicationModule;
import com.lorbeza.spares.module.RetrofitModule;
import com.lorbeza.spares.networking.NetworkingModuleConfig;
import com.lorbeza.spares.storage.ObjectStorage;
import com.lorbeza.spares.storage.complex_objects.ComplexStorageBuilder;

import dagger.Module;
import dagger.Provides;

import de.greenrobot.event.EventBus;

import javax.inject.Singleton;

@Module(
		injects = {
				CMApplication.class,
				WifiStatusUpdateReceiver.class
		},
		includes = {
				InjectingApplicationModule.class,
				ConfigurationModule.class,
				PersistenceModule.class,
				UserProfileModule.class,
				RetrofitModule.class
		},
		library = true
)
public class AppModule {
	// Set once by the constructor and handed out as-is by provideApp.
	private final CMApplication application;

	public AppModule(CMApplication application) {
		this.application = application;
	}

	@Provides
	BaseApplicationWithInjector provideApp() {
		return application;
	}

	@Provides @Singleton
	ObjectStorage<AppStateMachine.State> provideAppStateMachineStorage(ComplexStorageBuilder complexStorageBuilder) {
		// Builds the store with the fixed key APP_STATE_KEY and State.class as the stored type.
		return complexStorageBuilder.build("APP_STATE_KEY", AppStateMachine.State.class);
	}

	@Provides @Singleton
	AppStateMachine provideAppStateMachine(ObjectStorage<AppStateMachine.State> stateObjectStorage, @Global EventBus eventBus) {
		AppStateMachine appStateMachine = new AppStateMachine(stateObjectStorage, eventBus);
		// start() runs before the machine is returned, so every consumer receives a machine that
		// is already started.
		appStateMachine.start();
		return appStateMachine;
	}

	@Provides
	NotificationBuilder provideNotificationBuilder(Context context) {
		return new NotificationBuilder(context);
	}

	@Provides
	RemoteAvatarLoader provideRemoteAvatarLoader(Context context) {
		return new RemoteAvatarLoader(context);
	}

	@Provides
	ConnectivityChecker provideConnectivityChecker(Context context) {
		return new ConnectivityChecker(context);
	}

	@Provides
	NetworkingModuleConfig provideNetworkingModuleConfig() {
		// Supplies a fixed base address to the networking layer, with a new config object per
		// request.
		return new NetworkingModuleConfig("https://secure.example");
	}
}
