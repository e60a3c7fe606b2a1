/*
 * Plain fields filled by Retrofit's converter; isAvailable defaults to false.
 */
package com.dortara.presenter.online.server.responses;

/**
 * The server's answer on one event code.
 */
public class EventCodeResponse {
    public boolean isAvailable;
    public String eventCode;
}
