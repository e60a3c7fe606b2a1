/*
 * Logs each checkpoint string at info level under the fixed tag CheckPoint.
 */
package com.dortara.shared.utils;

import android.util.Log;

/**
 * Marks a step the app passed, in the log.
 */
public class CheckPoint {
    public static void passCheckpoint(String checkpoint) {
        Log.i("CheckPoint", checkpoint);
    }
}
