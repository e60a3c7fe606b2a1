/*
 * Starts an AudioAmplitudeObserver, stores each amplitude it reports and redraws a bar whose
 * height is that amplitude's share of MAX_AMPLITUDE. The first amplitude at or above
 * ACCEPTABLE_AMPLITUDE also notifies the Listener.
 */
package com.dortara.listener.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dortara.common.ui.AudioAmplitudeObserver;

/**
 * The microphone's live level as a bar. The listener hears once, from the recorder's thread, when
 * the level first reaches ACCEPTABLE_AMPLITUDE.
 */
public class MicLevelView extends View implements AudioAmplitudeObserver.Listener {
    public static final int ACCEPTABLE_AMPLITUDE = 8000;
    private static final int MAX_AMPLITUDE = 32767;

    private final Paint paint = new Paint();
    private AudioAmplitudeObserver observer;
    private Listener listener;
    /**
     * Volatile because the observer writes it off the main thread while onDraw reads it on the
     * main thread.
     */
    private volatile int amplitude;
    /**
     * Never cleared, not even by start(), so a view notifies at most once.
     */
    private boolean acceptableLevelReported;

    public MicLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x2e, 0x7d, 0x32));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Records anew; a stopped recording cannot be restarted.
     */
    public void start() {
        stop();
        observer = new AudioAmplitudeObserver(this);
        observer.start();
    }

    public void stop() {
        if (observer != null) {
            observer.stop();
            observer = null;
        }
    }

    @Override
    public void onAudioAmplitude(int amplitude) {
        this.amplitude = amplitude;
        // postInvalidate, because this callback does not run on the main thread.
        postInvalidate();
        if (amplitude >= ACCEPTABLE_AMPLITUDE && !acceptableLevelReported) {
            acceptableLevelReported = true;
            if (listener != null) {
                listener.onAcceptableLevelReached();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Values above MAX_AMPLITUDE are clamped to a full bar. Example: amplitude 8000 gives
        // level 8000/32767 ≈ 0.244, so the bar's top sits at 75.6% of the height.
        float level = Math.min(amplitude, MAX_AMPLITUDE) / (float) MAX_AMPLITUDE;
        canvas.drawRect(0, getHeight() * (1 - level), getWidth(), getHeight(), paint);
    }

    public interface Listener {
        void onAcceptableLevelReached();
    }
}
