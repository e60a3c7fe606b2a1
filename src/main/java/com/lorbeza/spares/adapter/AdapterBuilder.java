/*
 * Holds one Context and one Injector, so callers building a BaseArrayAdapter pass only the items
 * and the cell class; every adapter it builds shares both.
 */
package com.lorbeza.spares.adapter;

import android.content.Context;

import com.lorbeza.spares.module.Injector;

import java.util.List;

public class AdapterBuilder {
    private final Context context;
    private final Injector injector;

    public AdapterBuilder(Context context, Injector injector) {
        this.context = context;
        this.injector = injector;
    }

    public <T> BaseArrayAdapter<T> build(List<T> items, Class<? extends Cell<T>> cellClass) {
        return new BaseArrayAdapter<>(context, items, cellClass, injector);
    }
}
