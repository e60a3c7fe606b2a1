/*
 * Wraps the candidate list it is given, without copying, so subscribers see the exact list the
 * poster built, which may be empty.
 */
package com.dortara.listener.discovery;

import com.dortara.common.logic.models.EventCandidate;

import java.util.List;

/**
 * The events found nearby, posted sticky whenever the list changes.
 */
public class EventCandidatesUpdated {
    private final List<EventCandidate> eventCandidates;

    public EventCandidatesUpdated(List<EventCandidate> eventCandidates) {
        this.eventCandidates = eventCandidates;
    }

    public List<EventCandidate> getEventCandidates() {
        return eventCandidates;
    }
}
