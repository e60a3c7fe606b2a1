/*
 * Runs the subclass's perform() on the loader's background thread.
 */
package com.lorbeza.spares.loader;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Loader whose background work is perform().
 */
public abstract class BaseAbstractLoader<T> extends AsyncTaskLoader<T> {
    private Bundle params;

    public BaseAbstractLoader(Context context) {
        super(context);
    }

    protected abstract T perform();

    @Override
    public T loadInBackground() {
        return perform();
    }

    @Override
    protected void onStartLoading() {
        // Forces a new load every time the loader starts, even if a result was delivered before.
        forceLoad();
    }

    public Bundle getParams() {
        return params;
    }
}
