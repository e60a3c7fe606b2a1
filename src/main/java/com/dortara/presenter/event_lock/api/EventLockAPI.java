/*
 * Declares three Retrofit calls for a server-side session: create it, finish it with a status, and
 * ping it. Each call sends a caller-supplied Authorization header and returns the raw HTTP
 * Response.
 */
package com.dortara.presenter.event_lock.api;

import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

public interface EventLockAPI {
    /**
     * The fields go in a form body. For example, sessionId "s1" and vendorId "v2" send
     * session[id]=s1 and session[vendor_id]=v2, with the brackets URL-encoded.
     */
    @FormUrlEncoded
    @POST("/api/sessions")
    Response createSession(@Field("session[id]") String sessionId,
                           @Field("session[vendor_id]") String vendorId,
                           @Header("Authorization") String authorizationHeader);

    @FormUrlEncoded
    @PUT("/api/sessions/{session_id}")
    Response finishSession(@Path("session_id") String sessionId,
                           @Field("session[status]") String status,
                           @Header("Authorization") String authorizationHeader);

    @POST("/api/sessions/{session_id}/pings")
    Response ping(@Path("session_id") String sessionId,
                  @Header("Authorization") String authorizationHeader);
}
