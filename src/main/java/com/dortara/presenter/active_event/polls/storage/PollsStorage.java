/*
 * Keeps saved polls as one Gson JSON list in the private polls_storage preferences, under
 * SAVED_POLLS. Reading returns null when nothing has ever been saved.
 */
package com.dortara.presenter.active_event.polls.storage;

import android.content.Context;

import com.dortara.presenter.active_event.polls.persisted.PersistedPoll;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved polls in the app's preferences, newest first; saving a poll under a name already kept
 * replaces it.
 */
public class PollsStorage {
    private static final String PREFERENCES_NAME = "polls_storage";
    private static final String SAVED_POLLS = "SAVED_POLLS";

    public static List<PersistedPoll> getSavedPolls(Context context) {
        String json = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(SAVED_POLLS, null);
        return json == null ? null : new Gson().<List<PersistedPoll>>fromJson(json, new TypeToken<List<PersistedPoll>>() {
        }.getType());
    }

    public static void save(Context context, PersistedPoll poll) {
        // The new poll goes first, then every stored poll with a different name: saving Q2 over
        // [Q1, Q2] yields [Q2, Q1]. Names are matched exactly, case included.
        List<PersistedPoll> polls = new ArrayList<>();
        polls.add(poll);
        List<PersistedPoll> saved = getSavedPolls(context);
        if (saved != null) {
            for (PersistedPoll savedPoll : saved) {
                if (!savedPoll.getName().equals(poll.getName())) {
                    polls.add(savedPoll);
                }
            }
        }
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString(SAVED_POLLS, new Gson().toJson(polls)).commit();
    }
}
