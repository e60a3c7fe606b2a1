/*
 * Shows the connected users from SelectMicController as a tappable list. A tap hands that user to
 * the controller's select, and a separate button switches to open mic through the mic controller
 * inherited from EnabledMicFragment. The list is rebuilt on resume and whenever the talking list
 * or the crowd changes.
 */
package com.dortara.presenter.active_event.mic;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dortara.R;
import com.dortara.common.userprofile.model.ConnectedUser;
import com.dortara.presenter.logic.controllers.mic.modes.selectmic.SelectMicController;
import com.dortara.presenter.logic.controllers.voicechat.TalkingListUpdated;
import com.dortara.presenter.network.events.CrowdUpdated;
import com.lorbeza.spares.adapter.AdapterBuilder;
import com.lorbeza.spares.adapter.BaseArrayAdapter;
import com.lorbeza.spares.annotations.Layout;

import javax.inject.Inject;

/**
 * Select mic: the listeners, one of whom the presenter taps to give the mic.
 */
@Layout(R.layout.fragment_select_mic)
public class SelectMicFragment extends EnabledMicFragment {
    @Inject
    SelectMicController selectMicController;
    @Inject
    AdapterBuilder adapterBuilder;

    private BaseArrayAdapter<ConnectedUser> usersAdapter;

    @Override
    public void afterCreateView(View rootView) {
        super.afterCreateView(rootView);
        // Built from the current users; refresh later replaces its contents rather than the
        // adapter itself.
        usersAdapter = adapterBuilder.build(selectMicController.getUsers(), SelectMicCell.class);
        ListView usersList = (ListView) rootView.findViewById(R.id.selectMicList);
        usersList.setAdapter(usersAdapter);
        usersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter, which holds the list from the last refresh.
                selectMicController.select(usersAdapter.getItem(position));
            }
        });
        rootView.findViewById(R.id.enableOpenMic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMicController().enableOpenMic();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void onEventMainThread(TalkingListUpdated updated) {
        refresh();
    }

    /**
     * A listener joining or leaving changes who can be picked.
     */
    public void onEventMainThread(CrowdUpdated crowdUpdated) {
        refresh();
    }

    private void refresh() {
        // Clear, then re-add, so the rows match getUsers exactly, including an empty result.
        usersAdapter.clear();
        usersAdapter.addAll(selectMicController.getUsers());
    }
}
