/*
 * The event model shared by the presenter and listeners and serialized with Gson. The presenter
 * keeps the full object. Anything sent to listeners goes through withoutPasscode, which keeps
 * every field except the passcode, so listeners learn only whether a passcode exists.
 */
package com.dortara.common.logic.models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

/**
 * An event as the presenter hosts it and the listeners see it.
 */
public class Event implements Serializable {
    /**
     * Values for mode; a new Event starts in open-mic mode.
     */
    public static final int EventModeOpenMic = 1;
    public static final int EventModeSelect = 2;

    @SerializedName("eventID")
    private String eventID;
    @SerializedName("name")
    private String name;
    @SerializedName("passcode")
    private String passcode;
    @SerializedName("hasPasscode")
    private boolean hasPasscode;
    @SerializedName("eventCode")
    private String eventCode;
    @SerializedName("mode")
    private int mode = EventModeOpenMic;
    @SerializedName("isMicEnabled")
    private boolean isMicEnabled = false;
    @SerializedName("areCommentsEnabled")
    private boolean areCommentsEnabled = true;
    @SerializedName("isAudioOnly")
    private boolean isAudioOnly = false;
    @SerializedName("atomVersionCode")
    private String atomVersionCode;
    /**
     * The default applies unless the JSON sets it; this class has no setter for it.
     */
    @SerializedName("sampleRate")
    private int sampleRate = 48000;
    @SerializedName("sponsorImage")
    private String sponsorImage;

    public Event() {
        // Each construction draws a new random id. Gson uses this no-argument constructor when
        // decoding and then overwrites eventID with the value in the JSON.
        eventID = UUID.randomUUID().toString();
    }

    /**
     * The copy that may leave the presenter's phone: everything but the passcode.
     */
    public Event withoutPasscode() {
        // The fresh random id from new Event() is replaced at once by this event's id, so the copy
        // names the same event.
        Event copy = new Event();
        copy.eventID = eventID;
        copy.name = name;
        // hasPasscode is copied while passcode stays null, so listeners know to ask for a code
        // without seeing it.
        copy.hasPasscode = hasPasscode;
        copy.eventCode = eventCode;
        copy.mode = mode;
        copy.isMicEnabled = isMicEnabled;
        copy.areCommentsEnabled = areCommentsEnabled;
        copy.isAudioOnly = isAudioOnly;
        copy.atomVersionCode = atomVersionCode;
        copy.sampleRate = sampleRate;
        copy.sponsorImage = sponsorImage;
        return copy;
    }

    public String getEventID() {
        return eventID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
        // Any call, even with null or empty text, marks the event as passcode-protected;
        // setHasPasscode(false) clears only the flag.
        this.hasPasscode = true;
    }

    public boolean hasPasscode() {
        return hasPasscode;
    }

    public void setHasPasscode(boolean hasPasscode) {
        this.hasPasscode = hasPasscode;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isMicEnabled() {
        return isMicEnabled;
    }

    public void setMicEnabled(boolean micEnabled) {
        isMicEnabled = micEnabled;
    }

    public boolean isAreCommentsEnabled() {
        return areCommentsEnabled;
    }

    public void setAreCommentsEnabled(boolean areCommentsEnabled) {
        this.areCommentsEnabled = areCommentsEnabled;
    }

    public boolean isAudioOnly() {
        return isAudioOnly;
    }

    public String getAtomVersionCode() {
        return atomVersionCode;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * Base64 of the sponsor's image, or null when the event has none.
     */
    public String getSponsorImage() {
        return sponsorImage;
    }

    public Bitmap getSponsorImageBitmap() {
        // Decodes the Base64 text to bytes and then to a Bitmap; BitmapFactory returns null when
        // the bytes are not an image it can read.
        byte[] bytes = Base64.decode(sponsorImage, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
