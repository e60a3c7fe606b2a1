/*
 * Draws a bar chart of microphone amplitude samples. Every constructor calls init, which creates
 * an AudioAmplitudeObserver with this view as listener and starts recording at once. Samples
 * arrive off the UI thread, are appended to a bounded list and trigger a redraw. onDraw stacks
 * squares per sample from the right edge. Detaching from the window stops the observer.
 */
package com.dortara.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

public class MicSquaresView extends View  implements AudioAmplitudeObserver.Listener {

    private AudioAmplitudeObserver observer;
    private Paint paint;
    /**
     * Copy-on-write, so the observer's timer thread can append while onDraw reads on the UI
     * thread.
     */
    private CopyOnWriteArrayList<Integer> powerLevels = new CopyOnWriteArrayList<Integer>();

    public MicSquaresView(Context context) {
        super(context);
        init();
    }

    public MicSquaresView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MicSquaresView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        observer = new AudioAmplitudeObserver(this);
        paint = new Paint();
        paint.setColor(Color.BLACK);
        observer.start();
    }

    @Override
    public void onAudioAmplitude(int amplitude) {
        // Once more than 200 samples are held, the oldest one is dropped before the append, so the
        // list stays at 201 entries.
        if (powerLevels.size() > 200) {
            powerLevels.remove(0);
        }
        powerLevels.add(amplitude);
        // postInvalidate rather than invalidate, because this runs on the timer thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The newest sample is left out of the drawing; 201 held samples give 200 columns.
        int numOfColumns = powerLevels.size() - 1;
        int squareSize = 10;

        int x = canvas.getWidth();


        for (int i = 0; i < numOfColumns; i++) {
            int y = canvas.getHeight();

            // One 10-pixel square per amplitude unit, 15 pixels apart; amplitude 3 fills rows
            // starting at height, height-15 and height-30.
            for (int j = 0; j < powerLevels.get(i); j++) {
                canvas.drawRect(x - squareSize, y - squareSize, x, y, paint);
                y -= squareSize + (squareSize / 2);
            }

            // Index 0, the oldest sample, sits at the right edge, and each later column is 15
            // pixels further left.
            x -= squareSize + (squareSize / 2);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        observer.stop();
    }
}
