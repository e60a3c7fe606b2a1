/*
 * Asks the platform to bind the service, creating it if needed; in the connection callback it
 * passes the binder on and unbinds at once.
 */
package com.lorbeza.spares.utils;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binds a local service once and hands its binder to the callback, then unbinds; a service that
 * was also started keeps running.
 */
public class BinderRetriever {
    private final Context context;

    public BinderRetriever(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <B> void retrieveBinder(Class<? extends Service> serviceClass, final OnBinderRetrieved<B> callback) {
        context.bindService(new Intent(context, serviceClass), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Unchecked cast: B must match the binder the service returns, or the callback
                // fails when it uses it.
                callback.onBinderRetrieved((B) service);
                // Runs after the callback, so a service that was only bound may be destroyed right
                // after the callback returns.
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    public interface OnBinderRetrieved<B> {
        void onBinderRetrieved(B binder);
    }
}
