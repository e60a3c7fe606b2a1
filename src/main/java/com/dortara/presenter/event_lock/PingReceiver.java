/*
 * Receives each repeating alarm set by EventLockService and starts EventLockPingService, which
 * sends one keep-alive ping.
 */
package com.dortara.presenter.event_lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The alarm for the next keep-alive ping of the locked session.
 */
public class PingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, EventLockPingService.class));
    }
}
