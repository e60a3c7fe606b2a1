/*
 * Reads the image size without decoding, picks a power-of-two sample size, decodes on the caller's
 * thread and posts only the finished bitmap to the view.
 */
package com.dortara.shared.utils.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import javax.inject.Inject;

/**
 * Shows an image file scaled down to avatar size. It may be called from any thread (a downloaded
 * avatar is reported from the network's); the image is set on the main thread.
 */
public class AvatarProcessing {
    private static final int AVATAR_SIZE = 256;

    @Inject
    public AvatarProcessing() {
    }

    public void load(String path, final ImageView imageView) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while the short side would still be at least 256. For 1000×800,
        // 800/2 = 400 keeps 2 and 800/4 = 200 stops, so the image decodes at 500×400.
        while (Math.min(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= AVATAR_SIZE) {
            options.inSampleSize *= 2;
        }
        final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded gives null and leaves the view as it was.
        if (bitmap != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    imageView.setImageBitmap(bitmap);
                }
            });
        }
    }
}
