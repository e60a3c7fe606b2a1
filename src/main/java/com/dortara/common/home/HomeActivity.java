/*
 * Home screen: it lists the events found on the network and opens the join and create dialogs.
 * EventDiscoveryService runs only between onStart and onStop, and each EventCandidatesUpdated
 * delivered here replaces the whole list. Tapping a row passes that EventCandidate to the join
 * dialog; the button opens the new-event dialog. Both dialogs are injected from this activity's
 * object graph before they are shown.
 */
package com.dortara.common.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortara.R;
import com.dortara.common.launch.AppStateMachine;
import com.dortara.common.logic.models.EventCandidate;
import com.dortara.common.userprofile.storage.UserAccountHolder;
import com.dortara.listener.ListenerModule;
import com.dortara.listener.discovery.EventCandidatesUpdated;
import com.dortara.listener.discovery.EventDiscoveryService;
import com.dortara.listener.ui.auth.ListenerEventAuthenticationDialogFragment;
import com.dortara.presenter.new_event.NewEventDialogFragment;
import com.dortara.shared.base.CMActivity;
import com.lorbeza.spares.annotations.Layout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Home: the user's panel, the events found nearby (tap one to join) and "create event".
 */
@Layout(R.layout.activity_home)
public class HomeActivity extends CMActivity {
    @Inject
    UserAccountHolder userAccountHolder;
    @Inject
    AppStateMachine appStateMachine;

    private ArrayAdapter<EventCandidate> eventsAdapter;

    @Override
    protected void afterCreateView(android.os.Bundle savedInstanceState) {
        super.afterCreateView(savedInstanceState);
        // Uses the platform's two-line row. The base getView inflates it and fills text1 from
        // toString, which the override then overwrites.
        eventsAdapter = new ArrayAdapter<EventCandidate>(this, android.R.layout.simple_list_item_2, android.R.id.text1, new ArrayList<EventCandidate>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Row text: the event name on the first line, and on the second the presenter's
                // name formatted into the passcode or no-passcode string resource.
                EventCandidate candidate = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(candidate.getName());
                ((TextView) view.findViewById(android.R.id.text2)).setText(getString(
                        candidate.hasPasscode() ? R.string.event_with_passcode : R.string.event_without_passcode, candidate.getPresenterName()));
                return view;
            }
        };
        ListView eventsList = (ListView) findViewById(R.id.eventsList);
        eventsList.setAdapter(eventsAdapter);
        // noEventsView is shown in place of the list while the adapter is empty.
        eventsList.setEmptyView(findViewById(R.id.noEventsView));
        eventsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds the rows in list order, so position picks the tapped
                // candidate.
                joinEvent(eventsAdapter.getItem(position));
            }
        });
        findViewById(R.id.createEventButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createEvent();
            }
        });
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = super.getModules();
        // Extends the inherited module list with ListenerModule for this activity's graph.
        modules.add(new ListenerModule());
        return modules;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Discovery runs only while the activity is visible; onStop stops the same service class.
        startService(new Intent(this, EventDiscoveryService.class));
    }

    @Override
    protected void onStop() {
        stopService(new Intent(this, EventDiscoveryService.class));
        super.onStop();
    }

    private void createEvent() {
        NewEventDialogFragment dialog = NewEventDialogFragment.newInstance(userAccountHolder, appStateMachine);
        // inject runs before show, so the dialog's injected fields are already set when its
        // lifecycle starts.
        inject(dialog);
        dialog.show(getSupportFragmentManager(), "new_event");
    }

    private void joinEvent(EventCandidate candidate) {
        // Hands the tapped candidate and this activity's router to the join dialog.
        ListenerEventAuthenticationDialogFragment dialog = ListenerEventAuthenticationDialogFragment.newInstance(candidate, getRouter());
        inject(dialog);
        dialog.show(getSupportFragmentManager(), "join_event");
    }

    /**
     * EventBus calls this on the main thread, as the method name asks, so the adapter is only
     * touched there. clear followed by addAll replaces the rows wholesale; an empty update shows
     * noEventsView.
     */
    public void onEventMainThread(EventCandidatesUpdated updated) {
        eventsAdapter.clear();
        eventsAdapter.addAll(updated.getEventCandidates());
    }
}
