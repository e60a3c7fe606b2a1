/*
 * Stores avatars as files named by user uuid in an avatars folder in internal storage, copied from
 * a file or decoded from Base64 text. Both put methods overwrite the user's earlier file and only
 * log failures, so a failed store is never reported to the caller.
 */
package com.dortara.shared.storage;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.dortara.common.userprofile.permanent_account.model.User;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;

/**
 * Avatars kept in the app's files, one per user uuid: the owner's own and those of the listeners
 * that joined.
 */
public class UsersImageCache {
    private static final String TAG = "UsersImageCache";
    private final File directory;

    public UsersImageCache(Context context) {
        directory = new File(context.getFilesDir(), "avatars");
        // The result is ignored; when the folder already exists, mkdirs returns false and changes
        // nothing.
        directory.mkdirs();
    }

    public void put(File image, User user) {
        try {
            Files.copy(image, getAvatarFile(user));
        } catch (IOException e) {
            Log.e(TAG, "Avatar not stored", e);
        }
    }

    /**
     * The avatar as it travels in AuthRequest: Base64 of the image file.
     */
    public void put(String base64Image, User user) {
        try {
            // Android's Base64.decode throws IllegalArgumentException on malformed input, which is
            // why that exception is caught beside IOException.
            Files.write(Base64.decode(base64Image, Base64.DEFAULT), getAvatarFile(user));
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "Avatar not stored", e);
        }
    }

    /**
     * Where the user's avatar is kept; the file does not exist when there is none.
     */
    public File getAvatarFile(User user) {
        // Only the uuid chooses the file, so two users with the same uuid share one avatar.
        return new File(directory, user.getUuid());
    }
}
