/*
 * Keeps the Context passed in; it declares no other members.
 */
package com.dortara.shared.utils.notifications;

import android.content.Context;

public class NotificationBuilder {
    private final Context context;

    public NotificationBuilder(Context context) {
        this.context = context;
    }
}
