/*
 * Tests the profile editor. Its fields are prefilled from the stored account and the current Wi-Fi
 * name. The avatar chooser leads through gallery or camera into a crop step, or removes a stored
 * avatar. Saving checks the first name and then stores the new name and avatar, while logout
 * clears the account and returns to profile creation. The class's Config installs the MediaScanner
 * shadow for every test here. The helpers save and chooseAvatar drive the toolbar menu and the
 * chooser dialog, and each calls idle before the test reads results.
 */
package com.dortara;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;

import com.dortara.common.home.HomeActivity;
import com.dortara.common.launch.AppStateMachine;
import com.dortara.common.userprofile.permanent_account.model.UserAccount;
import com.dortara.common.userprofile.ui.CreateProfileActivity;
import com.dortara.common.userprofile.ui.EditProfileActivity;
import com.dortara.shared.storage.UsersImageCache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaStore;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = EditProfileTest.MediaScanner.class)
public class EditProfileTest extends AppTest {

    private static void save(Activity edit) {
        ((Toolbar) edit.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save_profile_menu_item, 0);
        idle();
    }

    /**
     * Taps the avatar and picks the chooser's item; returns how many items it offered.
     */
    private static int chooseAvatar(Activity edit, int item) {
        edit.findViewById(R.id.avatarChooseButton).performClick();
        idle();
        // The chooser is the latest alert dialog. Item 0 leads to the camera and item 1 to the
        // gallery, and when an avatar is stored a third item removes it, which is why the item
        // count is returned.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(item);
        idle();
        return chooser.getListView().getCount();
    }

    @Test
    public void homeAvatarOpensTheEditorWhichValidatesSavesAndLogsOut() throws Exception {
        signUp("Ada", "Lovelace");
        HomeTest.wifi("CafeNet");
        Activity home = start(HomeActivity.class);
        home.findViewById(R.id.userAvatarImageView).performClick();
        idle();
        // The editor is the activity that the home screen started from the avatar tap.
        Activity edit = next(home);
        assertEquals(EditProfileActivity.class, edit.getClass());
        EditText firstName = (EditText) edit.findViewById(R.id.firstNameField);
        assertEquals("Ada", firstName.getText().toString());
        assertEquals("Lovelace", HomeTest.text(edit, R.id.lastNameField));
        // The Wi-Fi label shows the network name set by HomeTest.wifi.
        assertEquals("CafeNet", HomeTest.text(edit, R.id.wifi_label));

        // Item 1 of two is the gallery pick. The picked URI becomes the crop request's data, and
        // the crop returns its image as the "data" bitmap extra that is later stored as the
        // avatar.
        assertEquals(2, chooseAvatar(edit, 1));
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(picked, crop.getData());
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        idle();

        // An empty first name blocks the save, puts an error on the field and leaves the editor
        // open. With a valid name, the same action finishes the editor and stores the first and
        // last names joined.
        firstName.setText("");
        save(edit);
        assertNotNull(firstName.getError());
        assertFalse(edit.isFinishing());
        firstName.setText("Grace");
        save(edit);
        assertTrue(edit.isFinishing());
        UserAccount account = accounts().get().get();
        assertEquals("Grace Lovelace", account.getFullName());
        assertTrue(new UsersImageCache(RuntimeEnvironment.getApplication()).getAvatarFile(account).exists());

        // A fresh editor is started for logout, which empties the stored account and saves
        // CREATING_NEW_PROFILE as the state.
        Activity again = start(EditProfileActivity.class);
        again.findViewById(R.id.logoutButton1).performClick();
        idle();
        assertFalse(accounts().get().isPresent());
        assertEquals(AppStateMachine.State.CREATING_NEW_PROFILE, savedState().get().get());
        assertEquals(CreateProfileActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The media store, which Android asks to index the camera's output file.
     */
    @Implements(MediaStore.class)
    public static class MediaScanner extends ShadowMediaStore {
        @Implementation
        protected static Uri scanFile(ContentResolver resolver, File file) {
            // It indexes nothing and only turns the file into a file Uri. Being static, it covers
            // every scanFile call in this class's tests.
            return Uri.fromFile(file);
        }
    }

    @Test
    public void cameraGoesToCropAndRemoveIsOfferedOnlyWithAStoredAvatar() throws Exception {
        UserAccount account = signUp("Ada", "Lovelace");
        Activity edit = start(EditProfileActivity.class);
        // Without a stored avatar the chooser offers two items, and item 0 starts image capture.
        assertEquals(2, chooseAvatar(edit, 0));
        Intent capture = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture returns a null intent, so the crop's source can only be the output address
        // set on the capture intent.
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        // A crop app that wrote the image to the given address returns no bitmap.
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, crop.getData()));

        File image = File.createTempFile("avatar", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image);
        // Storing a 40-pixel-wide image through the cache makes the next editor show it and adds a
        // third chooser item.
        new UsersImageCache(RuntimeEnvironment.getApplication()).put(image, account);
        edit = start(EditProfileActivity.class);
        ImageView avatar = (ImageView) edit.findViewById(R.id.avatarChooseButton);
        assertEquals(40, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
        // Item 2 removes the avatar. The view switches to a 96-pixel-wide image, and after the
        // save the stored file no longer exists.
        assertEquals(3, chooseAvatar(edit, 2));
        assertEquals(96, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
        save(edit);
        assertFalse(new UsersImageCache(RuntimeEnvironment.getApplication()).getAvatarFile(account).exists());
    }
}
