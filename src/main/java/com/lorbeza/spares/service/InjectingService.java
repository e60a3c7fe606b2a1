/*
 * On creation, the service extends the application's graph with the modules from getModules, or
 * reuses that graph when the list is empty, and then injects its own fields. The application must
 * implement Injector, or the cast in onCreate fails.
 */
package com.lorbeza.spares.service;

import android.app.Service;

import com.lorbeza.spares.module.Injector;

import java.util.ArrayList;
import java.util.List;

import dagger.ObjectGraph;

/**
 * Service injected from the application graph plus the modules that getModules() adds.
 */
public abstract class InjectingService extends Service implements Injector {
    private ObjectGraph objectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        ObjectGraph appGraph = ((Injector) getApplication()).getObjectGraph();
        List<Object> modules = getModules();
        objectGraph = modules.isEmpty() ? appGraph : appGraph.plus(modules.toArray());
        objectGraph.inject(this);
    }

    protected List<Object> getModules() {
        return new ArrayList<>();
    }

    @Override
    public void inject(Object target) {
        objectGraph.inject(target);
    }

    @Override
    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    /**
     * EventBus 2 refuses to register a subscriber without an onEvent method; this one is never
     * posted.
     */
    public void onEvent(NoEvent event) {
    }

    /**
     * Private, so no code outside this class can post one and reach the handler above.
     */
    private static class NoEvent {
    }
}
