/*
 * Provides three singletons for stored user data: two holders backed by the same
 * SimpleKeyValueStorage and an image cache built from a Context. Neither dependency is bound here,
 * which complete = false permits; the holders' storage is expected to come through the included
 * StorageModule or elsewhere in the graph.
 */
package com.dortara.shared.modules;

import android.content.Context;

import com.dortara.common.logic.ActiveEventHolder;
import com.dortara.common.userprofile.storage.UserAccountHolder;
import com.dortara.shared.storage.UsersImageCache;
import com.lorbeza.spares.module.StorageModule;
import com.lorbeza.spares.storage.preferences.SimpleKeyValueStorage;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
		includes = StorageModule.class,
		complete = false,
		library = true
)
public class PersistenceModule {

	@Provides
	@Singleton
	UserAccountHolder provideUserProfileHolder(SimpleKeyValueStorage storage) {
		return new UserAccountHolder(storage);
	}

	@Provides
	@Singleton
	ActiveEventHolder provideActiveSessionHolder(SimpleKeyValueStorage storage) {
		return new ActiveEventHolder(storage);
	}

	@Provides
	@Singleton
	UsersImageCache provideUsersImageCache(Context context) {
		return new UsersImageCache(context);
	}
}
