/*
 * Every instance opens the same named preferences file, so values written through one instance are
 * read through any other.
 */
package com.lorbeza.spares.storage.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the application's shared preferences.
 */
public class SimpleKeyValueStorage {
    private static final String PREFERENCES_NAME = "simple_key_value_storage";
    private final SharedPreferences preferences;

    public SimpleKeyValueStorage(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // commit writes synchronously, so the value is stored by the time this returns.
        preferences.edit().putString(key, value).commit();
    }

    public String getString(String key) {
        // Returns null for a missing key, which ComplexObjectStorage reads as absent.
        return preferences.getString(key, null);
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}
