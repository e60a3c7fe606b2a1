package com.dortara.listener.discovery.network;

/**
 * A dedicated audio box as the discovery server lists it.
 */
public class Atom {
}
