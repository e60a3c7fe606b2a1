/*
 * Takes its three collaborators once, at construction, and exposes them to subclasses as protected
 * final fields.
 */
package com.lorbeza.spares.loader;

import android.content.Context;
import android.support.v4.app.LoaderManager;

/**
 * Holds what a content loader needs: the context, the loader manager and the loader factory.
 */
public class ContentLoaderController<T> {
    protected final Context context;
    protected final LoaderManager loaderManager;
    /**
     * Set once here; subclasses read it directly rather than through a getter.
     */
    protected final ContentLoader.LoaderCreator loaderCreator;

    public ContentLoaderController(Context context, LoaderManager loaderManager, ContentLoader.LoaderCreator loaderCreator) {
        this.context = context;
        this.loaderManager = loaderManager;
        this.loaderCreator = loaderCreator;
    }
}
