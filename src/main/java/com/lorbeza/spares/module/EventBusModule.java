/*
 * Supplies two kinds of EventBus. A @Global singleton is the library's process-wide default bus. A
 * @Private bus is created anew for each injection, so posts to one private bus reach only
 * subscribers registered on that same instance.
 */
package com.lorbeza.spares.module;

import com.lorbeza.spares.module.Annotations.Global;
import com.lorbeza.spares.module.Annotations.Private;

import dagger.Module;
import dagger.Provides;

import de.greenrobot.event.EventBus;

import javax.inject.Singleton;

@Module(library = true)
public class EventBusModule {
   @Provides
   @Global
   @Singleton
   EventBus provideGlobalEventBus() {
      return EventBus.getDefault();
   }

   @Provides
   @Private
   EventBus provideEventBus() {
      // Unscoped, so every request gets a separate bus.
      return new EventBus();
   }
}
