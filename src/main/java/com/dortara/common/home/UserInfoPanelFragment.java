/*
 * Shows the held account's name and avatar and the current Wi-Fi network name, and opens settings
 * when the avatar is tapped. The injected fields are filled by the inject adapter and the view
 * fields by the view binder, and onResume relies on both being set. onResume repopulates all three
 * views each time the fragment comes back to the foreground, so changes made elsewhere show up on
 * return.
 */
package com.dortara.common.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortara.R;
import com.dortara.common.userprofile.permanent_account.model.UserAccount;
import com.dortara.common.userprofile.storage.UserAccountHolder;
import com.dortara.shared.base.CMFragment;
import com.dortara.shared.utils.ui.AvatarLoader;
import com.dortara.shared.utils.wifi.WIFINetworkNameProvider;
import com.lorbeza.spares.annotations.Layout;

import javax.inject.Inject;

@Layout(R.layout.fragment_user_info_panel)
public class UserInfoPanelFragment extends CMFragment {

    @Inject UserAccountHolder userAccountHolder;
    @Inject AvatarLoader avatarLoader;
    @Inject WIFINetworkNameProvider provider;

    @Bind(R.id.userNameTextView) TextView userNameTextView;
    @Bind(R.id.userAvatarImageView) ImageButton userAvatarImageView;
    @Bind(R.id.current_wifi_name) TextView currentWifiName;


    @OnClick(R.id.userAvatarImageView) public void onClickUserAvatar(View view) {
        getRouter().openSettings();
    }

    private void updateWifiName() {
        // The network name is passed as the format argument of the connected_to string resource.
        currentWifiName.setText(getString(R.string.connected_to, provider.getNetworkName()));
    }

    @Override public void onResume() {
        super.onResume();

        // The second get() runs unconditionally, so an account must be held whenever this panel
        // resumes.
        UserAccount userAccount = userAccountHolder.get().get();
        userNameTextView.setText(userAccount.getFullName());

        avatarLoader.load(userAccount, userAvatarImageView);
        updateWifiName();
    }
}
