package com.dortara.shared.configuration;

/**
 * The DNS-SD service type under which events are published and looked for.
 */
public class P2PConfiguration {
    private final String serviceName;

    public P2PConfiguration(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }
}
