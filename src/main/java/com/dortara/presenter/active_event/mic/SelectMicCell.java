/*
 * Shows one ConnectedUser in a reusable select-mic list cell, with a name, an avatar and a mic
 * indicator. setObject fills the views and shows the indicator only while the user's state is
 * UserStateTalk. prepareForReuse hides the indicator again before the cell is rebound.
 */
package com.dortara.presenter.active_event.mic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dortara.R;
import com.dortara.common.userprofile.model.ConnectedUser;
import com.dortara.shared.utils.ui.AvatarLoader;
import com.lorbeza.spares.adapter.Cell;
import com.lorbeza.spares.adapter.ReusableCell;
import com.lorbeza.spares.annotations.Layout;

import javax.inject.Inject;

@Layout(R.layout.cell_select_mic)
public class SelectMicCell implements Cell<ConnectedUser>, ReusableCell {

    @Inject
    AvatarLoader avatarLoader;

    @Bind(R.id.userNameTextView)
    TextView userNameTextView;
    @Bind(R.id.avatarImageView)
    ImageView avatarImageView;
    @Bind(R.id.selectMicCellContent)
    RelativeLayout cellContent;
    @Bind(R.id.enabledMic)
    View enabledMic;
    
    @Override
    public void setObject(ConnectedUser user) {
        userNameTextView.setText(user.getFullName());
        avatarLoader.load(user, avatarImageView);

        // The indicator is hidden with GONE rather than INVISIBLE, so it takes no space in the
        // row.
        if (user.getState() == ConnectedUser.State.UserStateTalk) {
            enabledMic.setVisibility(View.VISIBLE);
        } else {
            enabledMic.setVisibility(View.GONE);
        }
    }

    @Override
    public void prepareForReuse() {
        enabledMic.setVisibility(View.GONE);
    }
}
