/*
 * One joinable event found on the network: the host and port to connect to, and what the event
 * advertises. It travels between Android components as a Parcelable. Two candidates count as the
 * same event whenever host and port match, whatever their names say.
 */
package com.dortara.common.logic.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An event found on the network that a listener may join: where its presenter listens and what
 * it advertises.
 */
public class EventCandidate implements Parcelable {
    private final String host;
    private final int port;
    private final String name;
    private final String presenterName;
    private final boolean hasPasscode;
    private final boolean accessingWithEventCode;

    public EventCandidate(String host, int port, String name, String presenterName, boolean hasPasscode, boolean accessingWithEventCode) {
        this.host = host;
        this.port = port;
        this.name = name;
        this.presenterName = presenterName;
        this.hasPasscode = hasPasscode;
        this.accessingWithEventCode = accessingWithEventCode;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getName() {
        return name;
    }

    public String getPresenterName() {
        return presenterName;
    }

    public boolean hasPasscode() {
        return hasPasscode;
    }

    public boolean isAccessingWithEventCode() {
        return accessingWithEventCode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EventCandidate)) return false;
        EventCandidate other = (EventCandidate) o;
        // Name, presenter and flags are ignored, so a renamed event at the same address counts as
        // the same candidate.
        return port == other.port && host.equals(other.host);
    }

    @Override
    public int hashCode() {
        // Uses only host and port, to stay consistent with equals: for port 8080 the result is
        // host.hashCode() * 31 + 8080.
        return host.hashCode() * 31 + port;
    }

    @Override
    public String toString() {
        return name + " by " + presenterName + " at " + host + ":" + port;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(host);
        dest.writeInt(port);
        dest.writeString(name);
        dest.writeString(presenterName);
        // Booleans are written as the ints 1 or 0; createFromParcel reads them back with == 1.
        dest.writeInt(hasPasscode ? 1 : 0);
        dest.writeInt(accessingWithEventCode ? 1 : 0);
    }

    public static final Creator<EventCandidate> CREATOR = new Creator<EventCandidate>() {
        @Override
        public EventCandidate createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the order writeToParcel
            // wrote: host, port, name, presenterName, then the two flags.
            return new EventCandidate(in.readString(), in.readInt(), in.readString(), in.readString(), in.readInt() == 1, in.readInt() == 1);
        }

        @Override
        public EventCandidate[] newArray(int size) {
            return new EventCandidate[size];
        }
    };
}
