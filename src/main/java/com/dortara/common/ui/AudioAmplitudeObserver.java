package com.dortara.common.ui;

import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Records from the microphone to a file on external storage and reports the recorder's max
 * amplitude from a timer thread.
 */
public class AudioAmplitudeObserver {

    private MediaRecorder mRecorder;
    private Listener mListener;
    private Timer timer;
    private boolean isStopped = false;

    public AudioAmplitudeObserver(Listener listener) {
        this.mListener = listener;
        // MediaRecorder requires this order: source, then format, then encoder and output file,
        // all before prepare.
        this.mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        String filename = Environment.getExternalStorageDirectory().getAbsolutePath();
        filename = filename + "/test.mp4";
        mRecorder.setOutputFile(filename);
        mRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mr, int what, int extra) {
                Log.e("AudioAmplitudeObserver", "Error: "+what+" "+extra);
            }
        });
    }

    public void start() {
        try {
            mRecorder.prepare();
            mRecorder.start();
        }
        catch(Exception e) {
            Log.e("AudioAmplitudeObserver", e.toString());
            // A recorder that did not start is not polled; stop then has nothing to do.
            mRecorder.release();
            isStopped = true;
            return;
        }
        // Poll the recorder's max amplitude periodically
        timer = new Timer();
        // The first poll runs at once and then repeats every 3 ms.
        timer.scheduleAtFixedRate(new RecorderTask(), 0, 3);
    }

    public synchronized void stop() {
        // isStopped makes the teardown run only once, however many times stop is called. The lock
        // keeps a poll from reading the recorder while it is being stopped.
        if (!isStopped) {
            mRecorder.stop();
            mRecorder.reset();
            mRecorder.release();
            timer.cancel();
            isStopped = true;
        }
    }

    private class RecorderTask extends TimerTask {

        @Override
        public void run() {
            // This runs on the Timer thread, not the main thread.
            synchronized (AudioAmplitudeObserver.this) {
                if (!isStopped) mListener.onAudioAmplitude(mRecorder.getMaxAmplitude());
            }
        }
    }

    public static interface Listener {
        void onAudioAmplitude(int amplitude);
    }
}
