/*
 * A poll question with its options and type, stamped with its creation time in milliseconds so
 * that Gson sends the time as a number.
 */
package com.dortara.common.logic.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Poll {
    /**
     * Single choice: a listener holds one answer and may move it. Multiple choice: each option is
     * ticked or unticked on its own.
     */
    public enum PollType {
        SINGLE_CHOICE("Single choice"), MULTIPLE_CHOICE("Multiple choice");

        private final String label;

        PollType(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    @SerializedName("question")
    private String question;
    @SerializedName("options")
    private List<String> pollOptions;
    @SerializedName("pollType")
    private PollType pollType;
    @SerializedName("date")
    private long date;

    public Poll(String question, List<String> options, PollType pollType) {
        this.question = question;
        // Copies the options, so later changes to the caller's list do not alter the poll; a null
        // list throws.
        this.pollOptions = new ArrayList<>(options);
        this.pollType = pollType;
        this.date = System.currentTimeMillis();
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getPollOptions() {
        // Returns the poll's own list, not a copy.
        return pollOptions;
    }

    public PollType getPollType() {
        return pollType;
    }

    public Date getDate() {
        // Builds a new Date from the stored milliseconds on each call, so callers cannot change
        // the poll's time through it.
        return new Date(date);
    }
}
