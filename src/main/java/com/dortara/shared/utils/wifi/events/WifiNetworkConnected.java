/*
 * Empty subtype of the wifi update event, adding no fields or behavior.
 */
package com.dortara.shared.utils.wifi.events;

public class WifiNetworkConnected extends WIFINetworkUpdated {
}
