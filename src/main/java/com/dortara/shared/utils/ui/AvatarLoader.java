/*
 * Fills an ImageView with a user's avatar from UsersImageCache, decoded by AvatarProcessing.
 */
package com.dortara.shared.utils.ui;

import android.widget.ImageView;

import com.dortara.R;
import com.dortara.common.userprofile.permanent_account.model.User;
import com.dortara.shared.storage.UsersImageCache;

import java.io.File;

import javax.inject.Inject;

/**
 * Shows a user's stored avatar, or the placeholder when there is none.
 */
public class AvatarLoader {
    private final UsersImageCache usersImageCache;
    private final AvatarProcessing avatarProcessing;

    @Inject
    public AvatarLoader(UsersImageCache usersImageCache, AvatarProcessing avatarProcessing) {
        this.usersImageCache = usersImageCache;
        this.avatarProcessing = avatarProcessing;
    }

    public void load(User user, ImageView imageView) {
        File avatar = usersImageCache.getAvatarFile(user);
        // The placeholder is set first, so a reused view never keeps another user's picture while
        // the file decodes or when there is none.
        imageView.setImageResource(R.drawable.avatar);
        // canRead is false when the file does not exist, and the placeholder then stays.
        if (avatar.canRead()) {
            avatarProcessing.load(avatar.getPath(), imageView);
        }
    }
}
