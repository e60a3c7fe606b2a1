/*
 * Shows the live results of the current poll as a list with a votes-cast summary. It also offers
 * buttons to stop the poll, start a new one and share earlier polls as text. onResume builds the
 * list adapter and runs the first sync. After that, the onEventMainThread handlers refresh the
 * summary, the list or the buttons when poll results, crowd size or poll state change. Button
 * clicks are forwarded to PollController.
 */
package com.dortara.presenter.active_event.polls;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortara.R;
import com.dortara.common.logic.models.PollResult;
import com.dortara.presenter.active_event.base.PresenterFragment;
import com.dortara.presenter.logic.controllers.polls.PollController;
import com.dortara.presenter.logic.controllers.polls.PollResultsController;
import com.dortara.presenter.logic.controllers.polls.PollStateMachine;
import com.dortara.presenter.network.events.CrowdUpdated;
import com.lorbeza.spares.adapter.AdapterBuilder;
import com.lorbeza.spares.adapter.BaseArrayAdapter;
import com.lorbeza.spares.annotations.Layout;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

@Layout(R.layout.fragment_poll_results)
public class PollResultsFragment extends PresenterFragment {

    @Bind(R.id.stopButton)
    Button stopButton;
    @Bind(R.id.newPollButton)
    Button newPollButton;
    @Bind(R.id.exportPollButton)
    Button exportPollButton;
    @Bind(R.id.pollStatisticTextView)
    TextView pollStatisticTextView;
    @Bind(R.id.listView)
    ListView listView;
    @Inject
    PollResultsController pollResultsController;
    @Inject
    PollController pollController;
    @Inject
    AdapterBuilder adapterBuilder;
    /**
     * A new adapter is created in each onResume, so sync and syncResults depend on onResume having
     * run first.
     */
    BaseArrayAdapter<PollResult> pollResultsAdapter;

    @Override
    public void onResume() {
        super.onResume();
        pollResultsAdapter = adapterBuilder.build(pollResultsController.getPollResults(), PollResultCell.class);
        listView.setAdapter(pollResultsAdapter);
        sync();
        syncButtons();
    }

    public void onEventMainThread(PollController.StateUpdate stateUpdate) {
        syncButtons();
    }

    /**
     * Only the STOPPED state changes visibility, swapping the stop button for the new-poll button;
     * other states leave both buttons as they are.
     */
    protected void syncButtons() {
        if (pollController.getState() == PollStateMachine.State.STOPPED) {
            stopButton.setVisibility(View.GONE);
            newPollButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.stopButton)
    public void onStopPoll() {
        pollController.stopPoll();
    }

    @OnClick(R.id.newPollButton)
    public void onNewPoll() {
        pollController.resetPoll();
    }

    @OnClick(R.id.exportPollButton)
    public void onExportPoll() {
        //use previous results
        StringBuilder builder = new StringBuilder();
        builder.append("Event: ").append(pollController.getEvent().getName()).append("\n");
        // Each poll adds a block such as "02:15 PM Poll 1", then one "name: 60%" line per option,
        // then a dashed separator. Polls are numbered from 1 in list order.
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
        for (int i = 0; i < pollController.getPreviousPolls().size(); i++) {
            builder.append(dateFormat.format(pollController.getPreviousPolls().get(i).poll.getDate())).append(" ");
            builder.append("Poll ").append(String.valueOf(i + 1)).append("\n");
            for (PollResult pollResult : pollController.getPreviousPolls().get(i).pollResultsController.getPollResults()) {
                builder.append(pollResult.getName()).append(": ").append(pollResult.getPercents()).append("%\n");
            }
            builder.append("---------------\n");
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());
        sendIntent.setType("text/plain");
        // Hands the text to an app that accepts ACTION_SEND with text/plain.
        startActivity(sendIntent);
    }

    public void onEventMainThread(PollResultsController.PollResultsUpdate update) {
        sync();
    }

    protected void sync() {
        updatePollSummary();
        syncResults();
    }

    protected void syncResults() {
        // Replaces the adapter's contents with the controller's current results instead of adding
        // to them.
        pollResultsAdapter.clear();
        pollResultsAdapter.addAll(pollResultsController.getPollResults());
    }

    public void onEventMainThread(CrowdUpdated crowdUpdated) {
        updatePollSummary();
    }

    protected void updatePollSummary() {
        // Example: 12 votes out of 30 candidates shows "12 of 30 voted". The CrowdUpdated handler
        // calls only this method, so a crowd change refreshes this line but not the list.
        String text = String.format("%d of %d voted", pollResultsController.getTotalVotes(), pollController.getTotalPollCandidatesNumber());
        pollStatisticTextView.setText(text);
    }

}
