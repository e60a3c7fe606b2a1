/*
 * Narrows the task-based loader to results that are lists of T, adding no behavior of its own.
 */
package com.lorbeza.spares.loader;

import android.content.Context;

import java.util.List;

public class BaseListLoader<T> extends BaseSimpleTaskLoader<List<T>> {
    public BaseListLoader(Context context, LoadingTask<List<T>> loadingTask) {
        super(context, loadingTask);
    }
}
