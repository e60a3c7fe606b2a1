/*
 * Switches the device into call audio mode while voice chat runs and keeps the speakerphone
 * setting in step with the wired headset. startManaging reads the headset state once to choose
 * speaker or earpiece, then registers a receiver for headset plug broadcasts that flips the
 * speakerphone as the headset is plugged or unplugged. stopManaging unregisters that receiver and
 * returns to normal mode with the speakerphone off. The receiver field links the two calls.
 */
package com.dortara.voicecommenting.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public class AudioModeManager {

    private final Context context;

    public AudioModeManager(Context context) {
        this.context = context;
    }
    private HeadSetPlugReceiver headSetPlugReceiver;

    public void startManaging(){
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Read before the mode change so the first routing matches the current headset; with a
        // headset in, the speakerphone is turned off.
        final boolean isWiredHeadsetOn = am.isWiredHeadsetOn();
        am.setMode(AudioManager.MODE_IN_CALL);
        am.setSpeakerphoneOn(!isWiredHeadsetOn);
        headSetPlugReceiver = new HeadSetPlugReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        // ACTION_HEADSET_PLUG is a sticky broadcast, so the receiver also gets the last plug state
        // right after it registers.
        context.registerReceiver(headSetPlugReceiver, filter);
    }

    public void stopManaging(){
        // Guards against calling stopManaging without a prior startManaging.
        if(headSetPlugReceiver != null){
            context.unregisterReceiver(headSetPlugReceiver);
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.setMode(AudioManager.MODE_NORMAL);
        am.setSpeakerphoneOn(false);
    }

    // Routes audio to the speaker when a headset is unplugged and back to the headset when plugged in
    private class HeadSetPlugReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                AudioManager audiomanager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // Call mode is set again on every plug event, before any routing change.
                audiomanager.setMode(AudioManager.MODE_IN_CALL);
                // Android reports 0 for unplugged and 1 for plugged; a missing extra reads as -1,
                // goes to the default branch and changes nothing.
                int state = intent.getIntExtra("state", -1);
                switch (state) {
                    case 0:
                        audiomanager.setSpeakerphoneOn(true);
                        break;
                    case 1:
                        audiomanager.setSpeakerphoneOn(false);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
