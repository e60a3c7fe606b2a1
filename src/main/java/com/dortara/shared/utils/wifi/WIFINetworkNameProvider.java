/*
 * Reads the current Wi-Fi network's name from WifiManager.
 */
package com.dortara.shared.utils.wifi;

import android.net.wifi.WifiManager;

import javax.inject.Inject;

public class WIFINetworkNameProvider {
    private final WifiManager wifiManager;

    @Inject
    public WIFINetworkNameProvider(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    /**
     * The SSID of the current network, without the quotes Android puts around it.
     */
    public String getNetworkName() {
        String ssid = wifiManager.getConnectionInfo().getSSID();
        // "\"Home\"" becomes Home, and a null SSID gives the empty string.
        return ssid == null ? "" : ssid.replace("\"", "");
    }
}
