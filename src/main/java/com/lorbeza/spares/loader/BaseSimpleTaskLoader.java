/*
 * Runs a caller-supplied LoadingTask as a loader's work: perform hands the task the loader's
 * context and the parameters from getParams and returns whatever the task returns. buildCreator
 * wraps one task in a ContentLoader.LoaderCreator, so each createLoader call gives a new loader
 * around that same task. The Bundle given to createLoader is not passed on; the loader's
 * parameters come only from getParams.
 */
package com.lorbeza.spares.loader;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

public class BaseSimpleTaskLoader<T> extends BaseAbstractLoader<T> {
    /**
     * One task instance is shared by every loader made from the same creator.
     */
    private final LoadingTask<T> loadingTask;

    public static <T> ContentLoader.LoaderCreator buildCreator(final LoadingTask<T> loadingTask) {
        return new ContentLoader.LoaderCreator() {
            @Override
            public Loader createLoader(Context context, Bundle params) {
                return new BaseSimpleTaskLoader<T>(context, loadingTask);
            }
        };
    }

    public BaseSimpleTaskLoader(Context context, LoadingTask<T> loadingTask) {
        super(context);
        this.loadingTask = loadingTask;
    }

    @Override
    protected T perform() {
        // The constructor does not check for null, so a null task fails here with
        // NullPointerException rather than at construction.
        return loadingTask.call(getContext(), getParams());
    }

    /**
     * Unit of work that turns a context and a parameter bundle into a result of type T.
     */
    public static interface LoadingTask<T> {
        T call(Context context, Bundle params);
    }
}
