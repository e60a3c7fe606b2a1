package com.dortara.listener.discovery.models;

/**
 * An event as the discovery server lists it for a Wi-Fi network.
 */
public class ServerPeer {
}
