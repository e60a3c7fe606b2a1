/*
 * Screen for editing the stored profile on top of the shared ProfileFormActivity form. After the
 * view is created it sets the toolbar as the action bar with an up arrow, sets the header text and
 * fills the name fields and avatar from the stored UserAccount. Each onResume shows the current
 * Wi-Fi network name, a successful submit simply closes the screen, and logout deletes the stored
 * account before routing to profile creation.
 */
package com.dortara.common.userprofile.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortara.R;
import com.dortara.common.launch.AppStateMachine;
import com.dortara.common.userprofile.permanent_account.model.UserAccount;
import com.dortara.shared.base.AppRouter;
import com.dortara.shared.ui.CrowdLimitFragment;
import com.dortara.shared.utils.ui.ProgressDialogWrapper;
import com.dortara.shared.utils.wifi.WIFINetworkNameProvider;
import com.lorbeza.spares.annotations.Layout;
import com.lorbeza.spares.annotations.MenuResource;

import javax.inject.Inject;

@Layout(R.layout.activity_edit_profile)
@MenuResource(R.menu.edit_profile)
public class EditProfileActivity extends ProfileFormActivity {

    @Bind(R.id.profileFormHeaderView)
    TextView profileFormHeaderView;
    @Bind(R.id.logoutButton1)
    Button logoutButton;
    @Bind(R.id.currentWifi)
    TextView wifiNetworkCaption;
    @Bind(R.id.wifi_label)
    Button wifiLabel;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Inject AppStateMachine appStateMachine;
    @Inject AppRouter appRouter;
    @Inject ProgressDialogWrapper progressDialogWrapper;
    @Inject CrowdLimitFragment fragment;
    @Inject WIFINetworkNameProvider wifiProvider;


    @Override
    protected void afterCreateView(Bundle savedInstanceState) {
        super.afterCreateView(savedInstanceState);
        setSupportActionBar(toolbar);

        // Set just above from the toolbar, so the action bar is present here.
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        profileFormHeaderView.setText(getString(R.string.edit_profile));
        reloadProfile();
        setSocialButtons();
    }

    private void setSocialButtons() {
    }


    @Override
    protected void reloadProfile() {
        // Reads the stored account through the inherited holder, copies both names into the form
        // and loads its avatar into the avatar button.
        UserAccount account = userAccountHolder.get().get();
        firstNameField.setText(account.getFirstName());
        lastNameField.setText(account.getLastName());
        avatarLoader.load(account, avatarButton);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so a network change made while the screen
        // was hidden is shown on return.
        wifiLabel.setText(wifiProvider.getNetworkName());
    }

    @Override
    protected void onDidSubmit() {
        // Editing has no further step after a successful submit, so the screen closes and the
        // previous one shows again.
        finish();
    }

    @OnClick(R.id.logoutButton1)
    public void onLogout(View v) {
        // The stored account is deleted before the state machine hears of the logout and before
        // the create-profile screen opens.
        userAccountHolder.destroy();
        appStateMachine.onLogout();
        getRouter().openCreateProfile();
    }

    /**
     * The menu item is ignored; saving runs the same inherited form processing that
     * CreateProfileActivity's button uses.
     */
    public void saveProfile(MenuItem item) {
        processForm();
    }

}
