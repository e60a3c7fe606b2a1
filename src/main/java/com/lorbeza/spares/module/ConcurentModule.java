package com.lorbeza.spares.module;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Module(library = true, complete = false)
public class ConcurentModule {
   /**
    * Not scoped, so each injection gets its own new single-thread executor.
    */
   @Provides ExecutorService provideExecutorService() {
      return Executors.newSingleThreadExecutor();
   }
}
