/*
 * Downloads an image from a URL into the app's cache directory and reports the saved file's path
 * through a callback, or null when the download fails. The pending download is kept in one field
 * shared by load and cancel, and each new load cancels the previous one, so only the latest
 * request from an instance keeps running.
 */
package com.dortara.common.userprofile.social.utils;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpResponse;

import java.io.File;
import java.net.URL;
import java.util.concurrent.Future;

public class RemoteAvatarLoader {
    private final Context context;
    private Future<File> future;

    public RemoteAvatarLoader(Context context) {
        this.context = context;
    }

    public void load(final URL avatarURL, final Callback callback) {
        Preconditions.checkNotNull(callback);
        Preconditions.checkNotNull(avatarURL);

        // The file name comes from the URL's hash code, so loading the same URL again writes to
        // the same cache file, and URLs with equal hash codes share one file.
        final String filename = context.getCacheDir() + "/" + avatarURL.hashCode() + ".jpg";
        // Drops any download still running from an earlier call before the field is replaced.
        cancel();
        future = AsyncHttpClient.getDefaultInstance().getFile(avatarURL.toString(), filename, new AsyncHttpClient.FileCallback() {
            @Override
            public void onCompleted(Exception e, AsyncHttpResponse response, File result) {
                if (e != null) {
                    callback.onLoaded(null);

                } else {
                    // Reports the path built above rather than the File handed to the callback.
                    callback.onLoaded(filename);
                }
            }
        });
    }

    public void cancel() {
        if (future != null) {
            future.cancel(true);
        }
    }

    public interface Callback {
        void onLoaded(String filePath);
    }
}
