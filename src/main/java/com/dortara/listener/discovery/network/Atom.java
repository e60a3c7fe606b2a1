package com.dortara.listener.discovery.network;

import com.google.gson.annotations.SerializedName;

/**
 * A dedicated audio box as the discovery server lists it.
 */
public class Atom {
    @SerializedName("guid")
    public String guid;
    @SerializedName("address")
    public String address;
    @SerializedName("version_code")
    public String versionCode;
}
