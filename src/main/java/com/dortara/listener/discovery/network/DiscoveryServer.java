/*
 * Declares the Retrofit endpoints for peer discovery: listing peers by SSID and internal IP,
 * fetching atoms by guid, registering a peer, and removing one by the same SSID and IP pair. Every
 * method returns void and reports its outcome asynchronously through the Callback it is given.
 */
package com.dortara.listener.discovery.network;

import com.dortara.listener.discovery.models.ServerPeer;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface DiscoveryServer {

    @GET("/discovery")
    void getPeers(@Query("ssid") String mSSID, @Query("internal_ip") String mInternalIp, Callback<List<ServerPeer>> serverPeerCallback);

    @GET("/atom")
    void getAtom(@Query("guid") String guid, Callback<List<Atom>> atomCallback);

    @POST("/discovery")
    void createPeer(@Body ServerPeer peer, Callback<ServerPeer> serverPeerCallback);

    @DELETE("/discovery")
    void deletePeer(@Query("ssid") String mSSID, @Query("internal_ip") String mInternalIp, Callback<Void> serverPeerCallback);

}
