/*
 * Final fields holding a poll's name, options and type, in the shape Gson writes to and reads from
 * PollsStorage. The options list is kept as given, not copied.
 */
package com.dortara.presenter.active_event.polls.persisted;

import com.dortara.common.logic.models.Poll;

import java.util.List;

/**
 * A poll kept for later events: its question, options and type.
 */
public class PersistedPoll {
    private final String name;
    private final List<String> options;
    private final Poll.PollType pollType;

    public PersistedPoll(String name, List<String> options, Poll.PollType pollType) {
        this.name = name;
        this.options = options;
        this.pollType = pollType;
    }

    public String getName() {
        return name;
    }

    public List<String> getOptions() {
        return options;
    }

    public Poll.PollType getPollType() {
        return pollType;
    }
}
