package com.dortara.shared.configuration;

/**
 * The DNS-SD service type under which events are published and looked for.
 */
public class P2PConfiguration {
    public static final String SERVICE_TYPE = "_dortara._tcp.local.";

    private final String serviceName;

    public P2PConfiguration(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }
}
