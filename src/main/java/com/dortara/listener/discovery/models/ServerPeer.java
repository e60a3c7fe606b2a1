package com.dortara.listener.discovery.models;

import com.google.gson.annotations.SerializedName;

/**
 * An event as the discovery server lists it for a Wi-Fi network.
 */
public class ServerPeer {
    @SerializedName("ssid")
    public String ssid;
    @SerializedName("internal_ip")
    public String internalIp;
    @SerializedName("port")
    public int port;
    @SerializedName("event_name")
    public String eventName;
    @SerializedName("presenter_name")
    public String presenterName;
    @SerializedName("has_passcode")
    public boolean hasPasscode;
}
