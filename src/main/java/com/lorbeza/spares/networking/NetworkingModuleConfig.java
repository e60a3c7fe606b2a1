/*
 * Immutable holder for one endpoint string; RetrofitModule.endpoint reads it unless the system
 * property is set.
 */
package com.lorbeza.spares.networking;

/**
 * Base address of the REST server the RestAdapter talks to.
 */
public class NetworkingModuleConfig {
    private final String endpoint;

    public NetworkingModuleConfig(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
