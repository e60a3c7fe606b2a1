/*
 * Provides one RestAdapter per graph, pointed at the endpoint that endpoint() picks and sending
 * requests through HttpURLConnection.
 */
package com.lorbeza.spares.module;

import com.lorbeza.spares.networking.NetworkingModuleConfig;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit.RestAdapter;
import retrofit.client.UrlConnectionClient;

/**
 * The configuration is also an entry point, for screens that open the server's own pages.
 */
@Module(
        injects = NetworkingModuleConfig.class,
        complete = false,
        library = true
)
public class RetrofitModule {
    /**
     * JVM system property that, when set, replaces the configured endpoint.
     */
    public static final String ENDPOINT_PROPERTY = "spares.endpoint";

    /**
     * If the property holds a value, that value wins; if it is unset, the config's endpoint is
     * used. config.getEndpoint() is evaluated in both cases, so config must never be null.
     */
    public static String endpoint(NetworkingModuleConfig config) {
        return System.getProperty(ENDPOINT_PROPERTY, config.getEndpoint());
    }

    @Provides
    @Singleton
    RestAdapter provideRestAdapter(NetworkingModuleConfig config) {
        // The client is named, so Retrofit does not look for an OkHttp it cannot use.
        return new RestAdapter.Builder()
                .setEndpoint(endpoint(config))
                .setClient(new UrlConnectionClient())
                .build();
    }
}
