/*
 * Android service that owns the active voice adapter and the call audio routing for as long as it
 * runs. onCreate registers on the injected EventBus and starts audio mode management. Each start
 * command builds a listener or speaker adapter from the intent's type and mute flag. onDestroy
 * reverses all of this: it stops audio management, unregisters, and disconnects any adapter.
 * Binding returns a plain Binder with no methods of its own.
 */
package com.dortara.voicecommenting.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.dortara.voicecommenting.ListenerAdapter;
import com.dortara.voicecommenting.SpeakerAdapter;
import com.dortara.voicecommenting.VoiceCommentingAdapter;
import com.dortara.voicecommenting.utils.AudioModeManager;
import com.lorbeza.spares.service.InjectingService;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class VoiceCommentingService extends InjectingService {

    /**
     * Extra keys read by onStartCommand; the controller uses these same constants when it builds
     * the intent.
     */
    public static final String TYPE = "TYPE";
    public static final int LISTENER = 1;
    public static final int SPEAKER = 2;
    public static final String MUTE_ON_START = "MUTE_ON_START";

    @Inject
    EventBus eventBus;
    private VoiceCommentingAdapter voiceCommentingAdapter;
    /**
     * Built during field initialization with this service as its context, but it touches system
     * services only once startManaging runs in onCreate.
     */
    private final AudioModeManager audioModeManager = new AudioModeManager(this);

    @Override
    public void onCreate() {
        super.onCreate();
        eventBus.register(this);
        audioModeManager.startManaging();
    }

    @Override
    public void onDestroy() {
        audioModeManager.stopManaging();
        eventBus.unregister(this);
        // Null when no start command has named a known type, so there is then nothing to
        // disconnect.
        if(voiceCommentingAdapter != null)
            voiceCommentingAdapter.disconnect();
        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int type = intent.getExtras().getInt(TYPE);
        boolean muteOnStart = intent.getExtras().getBoolean(MUTE_ON_START);
        // A missing TYPE reads as 0 and, like any other unknown value, keeps the current adapter.
        // A new adapter replaces the current one only after that one is disconnected.
        if(voiceCommentingAdapter != null && (type == LISTENER || type == SPEAKER))
            voiceCommentingAdapter.disconnect();
        if(type == LISTENER){
            voiceCommentingAdapter = new ListenerAdapter(muteOnStart);
        } else if(type == SPEAKER){
            voiceCommentingAdapter = new SpeakerAdapter(muteOnStart);
        }
        // Not sticky: if the system kills the service, it is not recreated until a controller
        // starts it again.
        return START_NOT_STICKY;
    }
}
