/*
 * Starts a poll from the new-poll form. The option count comes from the PollSelector, preset to
 * DEFAULT_SELECTOR_INDEX, and the options are lettered from A. The typed question, or a default
 * string when it is blank, is saved to PollsStorage with the chosen type and sent to
 * PollController. The saved-polls button opens a dialog that is handed the same controller.
 */
package com.dortara.presenter.active_event.polls;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.dortara.R;
import com.dortara.common.logic.models.Poll;
import com.dortara.presenter.active_event.base.PresenterFragment;
import com.dortara.presenter.active_event.polls.persisted.PersistedPoll;
import com.dortara.presenter.active_event.polls.storage.PollsStorage;
import com.dortara.presenter.logic.controllers.polls.PollController;
import com.lorbeza.spares.annotations.Layout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Starts a poll: the number of options comes from the PollSelector and the options are named A, B,
 * C..., or a saved poll is picked. Every poll started here is saved for later.
 */
@Layout(R.layout.fragment_new_poll)
public class NewPollFragment extends PresenterFragment {
    private static final int DEFAULT_SELECTOR_INDEX = 1;

    @Inject
    PollController pollController;

    PollSelector pollSelector;
    EditText questionField;
    RadioButton multipleChoiceButton;

    @Override
    public void afterCreateView(View rootView) {
        super.afterCreateView(rootView);
        pollSelector = (PollSelector) rootView.findViewById(R.id.pollSelector);
        questionField = (EditText) rootView.findViewById(R.id.pollQuestion);
        multipleChoiceButton = (RadioButton) rootView.findViewById(R.id.pollTypeMultiple);
        // Only the initial selection is set here; what that index means as a count is up to
        // PollSelector.
        pollSelector.setInitialButtonIndex(DEFAULT_SELECTOR_INDEX);
        rootView.findViewById(R.id.startPollButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPoll();
            }
        });
        rootView.findViewById(R.id.savedPollsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SavedPollsDialogFragment.newInstance(pollController).show(getActivity().getFragmentManager(), "saved_polls");
            }
        });
    }

    private void startPoll() {
        List<String> options = new ArrayList<>();
        for (int i = 0; i < pollSelector.getPollSize(); i++) {
            // Letters come from adding i to 'A': a size of 3 gives A, B, C.
            options.add(String.valueOf((char) ('A' + i)));
        }
        String question = questionField.getText().toString().trim();
        // Input made only of whitespace counts as empty because of the trim above.
        if (question.isEmpty()) {
            question = getString(R.string.poll_default_question);
        }
        // An unchecked button means single choice; no other types are produced here.
        Poll.PollType pollType = multipleChoiceButton.isChecked() ? Poll.PollType.MULTIPLE_CHOICE : Poll.PollType.SINGLE_CHOICE;
        // Saving before starting means a repeated question replaces its stored copy and moves to
        // the front.
        PollsStorage.save(getActivity(), new PersistedPoll(question, options, pollType));
        pollController.startNewPoll(question, options, pollType);
    }
}
