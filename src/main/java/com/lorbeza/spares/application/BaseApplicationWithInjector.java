/*
 * Builds the application's object graph in onCreate from the subclass's modules, then fills the
 * application's own injected fields from it; inject and getObjectGraph depend on onCreate having
 * run, because objectGraph is null before that.
 */
package com.lorbeza.spares.application;

import android.app.Application;

import com.lorbeza.spares.module.Injector;

import java.util.List;

import dagger.ObjectGraph;

/**
 * Application that builds the root object graph from getModules() and injects itself.
 */
public abstract class BaseApplicationWithInjector extends Application implements Injector {
    private ObjectGraph objectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        objectGraph = ObjectGraph.create(getModules().toArray());
        objectGraph.inject(this);
    }

    protected abstract List<Object> getModules();

    @Override
    public void inject(Object target) {
        objectGraph.inject(target);
    }

    @Override
    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }
}
