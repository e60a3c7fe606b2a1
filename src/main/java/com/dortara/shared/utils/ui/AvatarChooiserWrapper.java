/*
 * Starts the system activities for choosing an avatar and leaves the results to the host activity.
 * performChoise offers camera, gallery and, when there is an avatar, removal. A camera picture
 * lands in the file named by getImageCapturedURI, and performCrop can then be called with the
 * captured or picked image's URI.
 */
package com.dortara.shared.utils.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.dortara.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user take or pick a picture for the avatar, then crop it square. Results come back to
 * the activity's onActivityResult: 1 camera, 2 gallery, 3 cropped bitmap in the "data" extra.
 */
public class AvatarChooiserWrapper {
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    public static final int REQUEST_CROP = 3;
    /**
     * Side, in pixels, of the square crop output.
     */
    private static final int AVATAR_SIZE = 256;

    private final Activity activity;

    public AvatarChooiserWrapper(Activity activity) {
        this.activity = activity;
    }

    /**
     * List positions decide the meaning of which: 0 camera, 1 gallery, 2 removal. Removal is added
     * last, so it never shifts the first two.
     */
    public void performChoise(boolean hasAvatar, final OnAvatarRemove onAvatarRemove) {
        final List<String> choices = new ArrayList<>();
        choices.add(activity.getString(R.string.avatar_camera));
        choices.add(activity.getString(R.string.avatar_gallery));
        if (hasAvatar) {
            choices.add(activity.getString(R.string.avatar_remove));
        }
        new AlertDialog.Builder(activity)
                .setItems(choices.toArray(new String[choices.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera writes the full picture to that file instead of returning
                            // it in the result, so the host reads it back from the same URI.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, getImageCapturedURI());
                            activity.startActivityForResult(intent, REQUEST_CAMERA);
                        } else if (which == 1) {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            // Any image type is accepted; the result's data URI points to the
                            // picked image.
                            intent.setType("image/*");
                            activity.startActivityForResult(intent, REQUEST_GALLERY);
                        } else {
                            // Reached only for position 2, which exists only when hasAvatar was
                            // true, so onAvatarRemove is needed only in that case.
                            onAvatarRemove.onAvatarRemove();
                        }
                    }
                })
                .show();
    }

    public void performCrop(Uri imageUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX and aspectY of 1 keep the selection square, and the output is scaled to
        // AVATAR_SIZE on each side.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", AVATAR_SIZE);
        intent.putExtra("outputY", AVATAR_SIZE);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Where the camera writes the picture it takes.
     */
    public Uri getImageCapturedURI() {
        // The file name is fixed, so each capture replaces the last one; calling this again after
        // the camera returns gives the same URI to read.
        return Uri.fromFile(new File(activity.getExternalCacheDir(), "avatar_capture.jpg"));
    }

    public interface OnAvatarRemove {
        void onAvatarRemove();
    }
}
