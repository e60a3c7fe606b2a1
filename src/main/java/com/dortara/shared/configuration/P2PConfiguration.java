/*
 * Holds one service type string; SERVICE_TYPE is the value the app uses, but the constructor
 * stores and returns any string passed in.
 */
package com.dortara.shared.configuration;

/**
 * The DNS-SD service type under which events are published and looked for.
 */
public class P2PConfiguration {
    public static final String SERVICE_TYPE = "_dortara._tcp.local.";

    private final String serviceType;

    public P2PConfiguration(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceType() {
        return serviceType;
    }
}
