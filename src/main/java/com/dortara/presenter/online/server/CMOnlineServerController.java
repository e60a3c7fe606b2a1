/*
 * Checks with the online server whether an event code is available, using Retrofit. checkEventCode
 * issues an asynchronous GET and reports to whichever listener is set when the answer arrives. The
 * endpoint comes from the RetrofitModule system property when that is set, and from the built-in
 * default otherwise.
 */
package com.dortara.presenter.online.server;

import com.dortara.presenter.online.server.responses.EventCodeResponse;
import com.lorbeza.spares.module.RetrofitModule;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.client.UrlConnectionClient;
import retrofit.http.GET;
import retrofit.http.Path;

/**
 * Asks the online server whether an event code is free. Answers reach the listener on the main
 * thread.
 */
public class CMOnlineServerController {
    private static final String ONLINE_SERVER = "https://secure.example";

    private final OnlineServerAPI api = new RestAdapter.Builder()
            .setEndpoint(System.getProperty(RetrofitModule.ENDPOINT_PROPERTY, ONLINE_SERVER))
            .setClient(new UrlConnectionClient())
            .build()
            .create(OnlineServerAPI.class);
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void checkEventCode(final String eventCode) {
        api.checkEventCode(eventCode, new Callback<EventCodeResponse>() {
            @Override
            public void success(EventCodeResponse eventCodeResponse, Response response) {
                // The listener is read when the callback runs, so a listener set or cleared after
                // the request is the one that counts.
                if (listener != null) {
                    listener.onShortCodeAvailabilityChecked(eventCodeResponse);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A failed request is reported as an answer for the same code with isAvailable
                // left at false, so errors read as the code being taken.
                EventCodeResponse unavailable = new EventCodeResponse();
                unavailable.eventCode = eventCode;
                if (listener != null) {
                    listener.onShortCodeAvailabilityChecked(unavailable);
                }
            }
        });
    }

    public interface Listener {
        void onShortCodeAvailabilityChecked(EventCodeResponse eventCodeResponse);
    }

    interface OnlineServerAPI {
        /**
         * For example, checkEventCode with code abc requests /api/event_codes/abc.
         */
        @GET("/api/event_codes/{event_code}")
        void checkEventCode(@Path("event_code") String eventCode, Callback<EventCodeResponse> callback);
    }
}
