/*
 * Empty event type with no fields; the wifi connected and disconnected event types extend it.
 */
package com.dortara.shared.utils.wifi.events;

public class WIFINetworkUpdated {
}
