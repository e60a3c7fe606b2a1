/*
 * Builds one ListenerPollChoise per option of the controller's active poll, shows them in a list,
 * and sends each tap to the controller as a vote or a withdrawal while keeping the local selected
 * flags in step. A new poll on the bus rebuilds the list, and a stopped poll closes the screen.
 */
package com.dortara.listener.ui.event;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortara.R;
import com.dortara.alphabet.server.events.OpenNewPollEvent;
import com.dortara.alphabet.server.events.StopPollEvent;
import com.dortara.common.logic.models.Poll;
import com.dortara.listener.models.ListenerPollChoise;
import com.lorbeza.spares.adapter.AdapterBuilder;
import com.lorbeza.spares.adapter.BaseArrayAdapter;
import com.lorbeza.spares.annotations.Layout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The open poll. A tap answers: in a single-choice poll it moves the answer to the tapped option,
 * in a multiple-choice poll it ticks the option; tapping a chosen option takes the vote back.
 */
@Layout(R.layout.activity_poll)
public class PollActivity extends BaseListenerActivity {
    @Inject
    AdapterBuilder adapterBuilder;

    private final List<ListenerPollChoise> choices = new ArrayList<>();
    private BaseArrayAdapter<ListenerPollChoise> choicesAdapter;
    private Poll poll;

    @Override
    protected void setupUI() {
        // Also runs on each OpenNewPollEvent; with no active poll the screen closes.
        poll = eventController.getActivePoll();
        if (poll == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.pollQuestion)).setText(poll.getQuestion());
        // Selections start empty each time, so a new poll shows no old answers.
        choices.clear();
        for (String option : poll.getPollOptions()) {
            choices.add(new ListenerPollChoise(option));
        }
        choicesAdapter = adapterBuilder.build(choices, CellPollChoise.class);
        ListView choicesList = (ListView) findViewById(R.id.pollChoices);
        choicesList.setAdapter(choicesAdapter);
        choicesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                answer(position);
            }
        });
    }

    /**
     * Passes the tapped index, the index of the answer it replaces or -1, and true when
     * withdrawing. Example: in a single-choice poll with options 0–2 and 0 chosen, tapping 2
     * clears 0 and sends (2, 0, false); tapping 2 again sends (2, -1, true). In a multiple-choice
     * poll, previous stays -1.
     */
    void answer(int index) {
        ListenerPollChoise choice = choices.get(index);
        if (choice.isSelected()) {
            choice.setSelected(false);
            eventController.answerPoll(index, -1, true);
        } else {
            int previous = -1;
            if (poll.getPollType() == Poll.PollType.SINGLE_CHOICE) {
                for (int i = 0; i < choices.size(); i++) {
                    if (choices.get(i).isSelected()) {
                        choices.get(i).setSelected(false);
                        previous = i;
                    }
                }
            }
            choice.setSelected(true);
            eventController.answerPoll(index, previous, false);
        }
        choicesAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(OpenNewPollEvent event) {
        setupUI();
    }

    public void onEventMainThread(StopPollEvent event) {
        finish();
    }
}
