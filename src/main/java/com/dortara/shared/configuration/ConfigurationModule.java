/*
 * Supplies a P2PConfiguration built from one fixed string, and a new one for every request.
 */
package com.dortara.shared.configuration;

import dagger.Module;
import dagger.Provides;

@Module(
    complete = false,
    library = true
)
public class ConfigurationModule {

  @Provides P2PConfiguration provideP2PConfiguration() {
    return new P2PConfiguration("_dortara._tcp.local.");
  }
}
