/*
 * Open-mic screen: it shows who is currently talking and lets the user switch between open mic and
 * select mic with two radio buttons. Views are bound from the fragment_open_mic layout, and the
 * controller and avatar loader are injected. A TalkingListUpdated event delivered on the main
 * thread refreshes the speaker display from openMicController.
 */
package com.dortara.presenter.active_event.mic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortara.R;
import com.dortara.common.userprofile.model.ConnectedUser;
import com.dortara.presenter.logic.controllers.mic.modes.openmic.OpenMicController;
import com.dortara.presenter.logic.controllers.voicechat.TalkingListUpdated;
import com.dortara.shared.utils.ui.AvatarLoader;
import com.lorbeza.spares.annotations.Layout;

import javax.inject.Inject;

@Layout(R.layout.fragment_open_mic)
public class OpenMicFragment extends EnabledMicFragment {

    @Bind(R.id.nobodyTalkingView)
    View nobodyTalkingView;
    @Bind(R.id.talkingInfoView)
    View talkingInfoView;
    @Bind(R.id.userNameTextView)
    TextView userNameTextView;
    @Bind(R.id.userAvatarImageView)
    ImageView userAvatarImageView;

    @Bind(R.id.enableOpenMic)
    RadioButton enableOpenMicRadioButton;
    @Bind(R.id.enableSelectMic)
    RadioButton selectMicRadioButton;

    @Inject
    OpenMicController openMicController;
    @Inject
    AvatarLoader avatarLoader;

    @OnClick(R.id.enableSelectMic)
    public void enableSelectMic() {
        // Switching goes through the mic controller inherited from MicFragment, not
        // openMicController. The buttons are then set by hand so that exactly one stays checked.
        getMicController().enableSelectMic();

        enableOpenMicRadioButton.setChecked(false);
        selectMicRadioButton.setChecked(true);
    }

    @OnClick(R.id.enableOpenMic)
    public void enableOpenMic() {
        enableOpenMicRadioButton.setChecked(true);
        selectMicRadioButton.setChecked(false);
    }

    public void onEventMainThread(TalkingListUpdated updated) {
        ConnectedUser activeConnectedUser = openMicController.getActiveUser();
        // A null active user means nobody is talking. The info view is hidden with INVISIBLE,
        // which keeps its space in the layout, and the empty-state view is shown in its place.
        if (activeConnectedUser != null) {
            userNameTextView.setText(activeConnectedUser.getFullName());
            avatarLoader.load(activeConnectedUser, userAvatarImageView);

            talkingInfoView.setVisibility(View.VISIBLE);
            nobodyTalkingView.setVisibility(View.INVISIBLE);
        } else {
            talkingInfoView.setVisibility(View.INVISIBLE);
            nobodyTalkingView.setVisibility(View.VISIBLE);
        }
    }
}
