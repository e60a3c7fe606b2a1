/*
 * An abstract profile form for entering first and last names and choosing, cropping or removing an
 * avatar, which on submit saves them into the stored UserAccount before handing over to the
 * subclass's onDidSubmit. processForm starts Saripaar validation, and a pass arrives in
 * onValidationSucceeded. A new avatar image reaches setAvatar in one of two ways. The first is
 * onActivityResult, where a camera or gallery image is cropped and the cropped bitmap is written
 * as a PNG to the cache directory. The second is the remote loader, which is fed by a
 * UserInfoReceivedEvent. avatarPath holds the pending image until submit and is carried through
 * recreation in the saved state.
 */
package com.dortara.common.userprofile.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortara.R;
import com.dortara.common.userprofile.permanent_account.model.UserAccount;
import com.dortara.common.userprofile.social.UserInfo;
import com.dortara.common.userprofile.social.UserInfoReceivedEvent;
import com.dortara.common.userprofile.social.utils.RemoteAvatarLoader;
import com.dortara.common.userprofile.storage.UserAccountHolder;
import com.dortara.shared.base.CMActivity;
import com.dortara.shared.storage.UsersImageCache;
import com.dortara.shared.utils.ui.AvatarChooiserWrapper;
import com.dortara.shared.utils.ui.AvatarLoader;
import com.dortara.shared.utils.ui.AvatarProcessing;
import com.dortara.shared.utils.ui.ValidatorListener;
import com.google.common.base.Optional;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

abstract public class ProfileFormActivity extends CMActivity implements ValidatorListener.OnSuccessListener {

    /**
     * Only the first name has a validation rule, so an empty last name passes.
     */
    @Required(order = 1)
    @Bind(R.id.firstNameField)
    EditText firstNameField;

    @Bind(R.id.lastNameField)
    EditText lastNameField;

    @Bind(R.id.avatarChooseButton)
    ImageButton avatarButton;

    @Inject
    UserAccountHolder userAccountHolder;

    @Inject
    AvatarProcessing avatarProcessing;

    @Inject
    UsersImageCache usersImageCache;

    @Inject
    RemoteAvatarLoader remoteAvatarLoader;

    @Inject
    AvatarLoader avatarLoader;

    @Inject
    AvatarChooiserWrapper avatarChooiserWrapper;

    /**
     * Path of the newest chosen or loaded avatar file not yet submitted; null means there is no
     * new avatar to store.
     */
    private String avatarPath;
    /**
     * True once the user removed the avatar; a submit then clears the cached one.
     */
    private boolean avatarRemoved;
    private static final String TMP_AVATAR_PATH = "TMP_AVATAR_PATH";


    /**
     * The validator reads this activity's annotated fields, and its listener is attached in
     * afterCreateView.
     */
    Validator validator = new Validator(this);

    protected UserInfo updatedUserInfo;

    @Override
    protected void afterCreateView(Bundle savedInstanceState) {
        super.afterCreateView(savedInstanceState);

        // The activity is passed twice, as the context and as the success listener, so a pass
        // comes back to onValidationSucceeded.
        validator.setValidationListener(new ValidatorListener(this, this));

        firstNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the error mark that a failed validation placed on this field.
                firstNameField.setError(null);
            }
        });
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // setAvatar ignores null, so a saved state without a path leaves the default image.
        setAvatar(savedInstanceState.getString(TMP_AVATAR_PATH));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null when no avatar was chosen, which restores as "no change".
        outState.putString(TMP_AVATAR_PATH, avatarPath);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // updatedUserInfo comes from the sticky UserInfoReceivedEvent. Until its avatar has
        // loaded, its values overwrite the form fields on every resume, including anything the
        // user typed; after that the form keeps what the user changes.
        if (updatedUserInfo != null) {
            firstNameField.setText(updatedUserInfo.getFirstName());
            lastNameField.setText(updatedUserInfo.getLastName());
            remoteAvatarLoader.load(updatedUserInfo.getAvatarURL(), new RemoteAvatarLoader.Callback() {
                @Override
                public void onLoaded(String filePath) {
                    setAvatar(filePath);
                    // A null path keeps updatedUserInfo, so the next resume refills the fields and
                    // retries the load.
                    if (filePath != null) updatedUserInfo = null;
                }
            });
        }
    }

    protected void reloadProfile(){}

    @Override
    protected void onPause() {
        // Stops a pending remote load while the screen is in the background; onResume starts it
        // again while updatedUserInfo is still set.
        remoteAvatarLoader.cancel();
        super.onPause();
    }

    /**
     * Called only after the account has been written to userAccountHolder.
     */
    abstract protected void onDidSubmit();

    protected void processForm() {
        // The result comes back asynchronously through the listener set in afterCreateView, not as
        // a return value.
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {

        UserAccount user;

        // With no stored account, a new one is built, so the first submit creates the account.
        Optional<UserAccount> userOptional = userAccountHolder.get();

        if (userOptional.isPresent())
            user = userOptional.get();
        else
            user = new UserAccount();

        user.setFirstName(firstNameField.getText().toString());
        user.setLastName(lastNameField.getText().toString());

        // With no chosen avatar the image cache is left untouched for this account, unless the
        // avatar was removed.
        if (avatarPath != null)
            usersImageCache.put(new File(avatarPath), user);
        else if (avatarRemoved)
            usersImageCache.getAvatarFile(user).delete();

        // Saves the account after the avatar step, so the cache entry and the stored names refer
        // to the same account object.
        userAccountHolder.put(user);

        onDidSubmit();
    }

    @OnClick(R.id.avatarChooseButton)
    public void onChoiseAvatarButtonDidClick()
    {
        // True only when an account is stored and its cached avatar file exists and is readable;
        // the chooser is told whether one is present.
        boolean isHaveAvatar = false;

        Optional<UserAccount> user = userAccountHolder.get();

        if (user.isPresent()) {
            File avatarFile = usersImageCache.getAvatarFile(user.get());

            isHaveAvatar = avatarFile != null && avatarFile.canRead();
        }

        avatarChooiserWrapper.performChoise(isHaveAvatar, new AvatarChooiserWrapper.OnAvatarRemove() {
            @Override
            public void onAvatarRemove() {
                // Resets the button to the default image and drops the pending path. If a new
                // avatar is chosen afterwards, avatarPath is set again and takes precedence over
                // avatarRemoved on submit.
                avatarButton.setImageResource(R.drawable.avatar);
                avatarPath = null;
                avatarRemoved = true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The camera and the gallery pass an image URI on to cropping. The crop carries the cropped
        // bitmap in the "data" extra.
        if (resultCode != RESULT_OK)
            return;

        // Any other request code is ignored.
        switch (requestCode) {
            case AvatarChooiserWrapper.REQUEST_CAMERA:
                // The camera result is read from the URI the wrapper recorded when it started the
                // capture, not from the returned intent.
                avatarChooiserWrapper.performCrop(avatarChooiserWrapper.getImageCapturedURI());
                break;

            case AvatarChooiserWrapper.REQUEST_GALLERY:
                // The gallery returns the picked image's URI in the intent data.
                avatarChooiserWrapper.performCrop(data.getData());
                break;

            case AvatarChooiserWrapper.REQUEST_CROP:
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap photo = extras.getParcelable("data");
                    // A crop app may return no bitmap; the avatar then stays as it was.
                    if (photo == null)
                        break;

                    // The timestamp gives each crop its own file in the app cache directory, for
                    // example avatar_tmp_1700000000000.png.
                    File f = new File(getCacheDir(), "avatar_tmp_"+String.valueOf(System.currentTimeMillis())+".png");
                    try {
                        // A failure here is only logged; opening the FileOutputStream below
                        // creates the file anyway, and a failure there does stop the update.
                        f.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument of 0 has no effect.
                    photo.compress(Bitmap.CompressFormat.PNG, 0, bos);
                    byte[] bitmapdata = bos.toByteArray();

                    //write the bytes in file; a file that could not be written is not used
                    try {
                        FileOutputStream fos = new FileOutputStream(f);
                        try {
                            fos.write(bitmapdata);
                            fos.flush();
                        } finally {
                            // Closes the stream even when the write throws, and the catch blocks
                            // below then skip setAvatar.
                            fos.close();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        break;
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }


                    // Reached only after the bytes were written, so the path always points to a
                    // complete file.
                    setAvatar(f.getPath());
                }
                break;
        }
    }

    public void onEventMainThread(UserInfoReceivedEvent event) {
        // Removing the sticky event means it is handled once and is not delivered again to later
        // registrations.
        eventBus.removeStickyEvent(event);

        // Consumed in onResume, which fills the form from it.
        updatedUserInfo = event.getUserInfo();
    }

    private void setAvatar(String avatarPath) {
        // Null keeps the previous path and image.
        if (avatarPath == null)
            return;

        this.avatarPath = avatarPath;

        // Shows the chosen image on the avatar button.
        avatarProcessing.load(avatarPath, avatarButton);
    }
}
