/*
 * Keeps the Context passed in; it declares no other members.
 */
package com.dortara.shared.utils;

import android.content.Context;

public class ConnectivityChecker {
    private final Context context;

    public ConnectivityChecker(Context context) {
        this.context = context;
    }
}
