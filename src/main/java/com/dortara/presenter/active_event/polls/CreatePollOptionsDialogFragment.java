/*
 * Edits the options of one saved poll, then saves it and starts it. The poll is found by its index
 * in PollsStorage's list. On start the text is split into options, the poll is saved again, which
 * moves it to the front of that list, and it is handed to PollController before the dialog closes.
 */
package com.dortara.presenter.active_event.polls;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dortara.R;
import com.dortara.presenter.active_event.PresenterEventActivity;
import com.dortara.presenter.active_event.polls.persisted.PersistedPoll;
import com.dortara.presenter.active_event.polls.storage.PollsStorage;
import com.dortara.presenter.logic.controllers.polls.PollController;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a saved poll's options, one per line, to edit before it starts.
 */
public class CreatePollOptionsDialogFragment extends DialogFragment {
    private static final String SAVED_POLL_INDEX = "SAVED_POLL_INDEX";
    private int savedPollIndex;
    private PollController pollController;

    /**
     * The values are held in fields, not in arguments. After the system recreates the dialog only
     * the index comes back, from the saved state, and pollController is null.
     */
    public static CreatePollOptionsDialogFragment newInstance(int savedPollIndex, PollController pollController) {
        CreatePollOptionsDialogFragment fragment = new CreatePollOptionsDialogFragment();
        fragment.savedPollIndex = savedPollIndex;
        fragment.pollController = pollController;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmentdialog_poll_options, container, false);
        // Restores the index that onSaveInstanceState kept when the dialog is rebuilt.
        if (savedInstanceState != null) savedPollIndex = savedInstanceState.getInt(SAVED_POLL_INDEX);
        final PersistedPoll poll = PollsStorage.getSavedPolls(getActivity()).get(savedPollIndex);
        final EditText optionsField = (EditText) view.findViewById(R.id.pollOptionsField);
        ((TextView) view.findViewById(R.id.pollNameView)).setText(poll.getName());
        // One option per line, matching how the start button splits the text back into options.
        optionsField.setText(android.text.TextUtils.join("\n", poll.getOptions()));
        view.findViewById(R.id.startPollButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> options = new ArrayList<>();
                // Lines are trimmed and blank ones are dropped: the lines "Yes", "  " and " No "
                // give [Yes, No].
                for (String option : optionsField.getText().toString().split("\n")) {
                    if (!option.trim().isEmpty()) {
                        options.add(option.trim());
                    }
                }
                // The poll is saved under the same name, so the earlier entry is replaced and this
                // one becomes index 0.
                PollsStorage.save(getActivity(), new PersistedPoll(poll.getName(), options, poll.getPollType()));
                // Covers a recreated dialog that lost its controller; the host activity must be a
                // PresenterEventActivity.
                if (pollController == null) pollController = ((PresenterEventActivity) getActivity()).getPollController();
                pollController.startNewPoll(poll.getName(), options, poll.getPollType());
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVED_POLL_INDEX, savedPollIndex);
    }
}
