/*
 * Counts votes per option of one poll in an int array sized by optionsCount, guarded by this
 * object's lock. submitVote and removeVote change the counts and post PollResultsUpdate after
 * releasing the lock. Readers get a copy of the counts or percentages derived from them.
 */
package com.dortara.presenter.logic.controllers.polls;

import com.dortara.common.logic.models.Poll;
import com.dortara.common.logic.models.PollResult;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Vote counts of one poll. Votes arrive on the network thread; each change is announced with
 * PollResultsUpdate.
 */
public class PollResultsController {
    private final Poll poll;
    private final int[] results;
    private final EventBus eventBus;

    public PollResultsController(Poll poll, int optionsCount, EventBus eventBus) {
        this.poll = poll;
        this.results = new int[optionsCount];
        this.eventBus = eventBus;
    }

    public Poll getPoll() {
        return poll;
    }

    public synchronized int[] getRawResults() {
        return results.clone();
    }

    public synchronized int getTotalVotes() {
        int total = 0;
        for (int result : results) {
            total += result;
        }
        return total;
    }

    /**
     * Each option's share in whole percents, rounded; all 0 before the first vote.
     */
    public synchronized List<PollResult> getPollResults() {
        int total = getTotalVotes();
        List<PollResult> pollResults = new ArrayList<>();
        for (int i = 0; i < results.length; i++) {
            // Each share is rounded on its own, so the shares need not add up to 100. Votes 1, 1,
            // 1 give 33 each, 99 in total; votes 1 and 2 give 33 and 67.
            int percents = total == 0 ? 0 : Math.round(100f * results[i] / total);
            // Needs the poll to have at least results.length options; index i ties each result to
            // its option.
            pollResults.add(new PollResult(poll.getPollOptions().get(i), percents, i));
        }
        return pollResults;
    }

    public void submitVote(int index) {
        synchronized (this) {
            // Out-of-range indices are ignored and post nothing.
            if (index < 0 || index >= results.length) return;
            results[index]++;
        }
        eventBus.post(new PollResultsUpdate());
    }

    public void removeVote(int index) {
        synchronized (this) {
            // A count never drops below zero; removing a vote from an option with none is ignored.
            if (index < 0 || index >= results.length || results[index] == 0) return;
            results[index]--;
        }
        eventBus.post(new PollResultsUpdate());
    }

    public class PollResultsUpdate {
    }
}
