/*
 * Persists the hosted Event through the key-value storage under the fixed key ACTIVE_EVENT_KEY,
 * read back as an Event.
 */
package com.dortara.common.logic;

import com.dortara.common.logic.models.Event;
import com.lorbeza.spares.storage.complex_objects.ComplexObjectStorage;
import com.lorbeza.spares.storage.preferences.SimpleKeyValueStorage;

/**
 * The event this phone hosts, kept so that a relaunch returns to it.
 */
public class ActiveEventHolder extends ComplexObjectStorage<Event> {
    public ActiveEventHolder(SimpleKeyValueStorage keyValueStorage) {
        super(keyValueStorage, "ACTIVE_EVENT_KEY", Event.class);
    }
}
