/*
 * Base for voice chat controllers, handling the starting, binding, unbinding and stopping of the
 * voice service for subclasses. Each start first stops any running instance, then passes the type
 * and mute flag as intent extras and binds with a new connection object whose callbacks do
 * nothing. That connection field is what stop later uses to unbind.
 */
package com.dortara.voicecommenting.controller;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dortara.voicecommenting.service.VoiceCommentingService;

import de.greenrobot.event.EventBus;

public abstract class VoiceCommentingController {
    protected final EventBus eventBus;
    private Context context;

    public VoiceCommentingController(Context context, EventBus eventBus) {
        this.context = context;
        this.eventBus = eventBus;
    }

    /**
     * Non-null only between a start and the next stop; stop checks it to decide whether to unbind.
     */
    private VoiceCommentingServiceConnection serviceConnection;

    protected void start(int type) {
        start(type, false);
    }

    protected void start(int type, boolean muteOnStart) {
        // Stopping first means a repeated start replaces the running service rather than adding a
        // second binding.
        stop();
        Intent intent = new Intent(context, VoiceCommentingService.class);
        intent.putExtra(VoiceCommentingService.TYPE, type);
        intent.putExtra(VoiceCommentingService.MUTE_ON_START, muteOnStart);
        // startService delivers the extras to onStartCommand, which a bind alone would not
        // trigger.
        context.startService(intent);
        serviceConnection = new VoiceCommentingServiceConnection();
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    protected void stop() {
        if(serviceConnection != null) {
            context.unbindService(serviceConnection);
            // Cleared so that a second stop skips unbinding, because Android throws when a
            // connection that is no longer bound is unbound.
            serviceConnection = null;
        }
        // Runs even with no binding, so stop can be called before any start.
        context.stopService(new Intent(context, VoiceCommentingService.class));
    }

    private class VoiceCommentingServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName className, IBinder iBinder) {

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }
}
