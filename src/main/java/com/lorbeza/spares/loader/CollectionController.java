/*
 * Narrows ContentLoaderController to list results, handing the context, loader manager and loader
 * creator straight to the base class.
 */
package com.lorbeza.spares.loader;

import android.content.Context;
import android.support.v4.app.LoaderManager;

import java.util.List;

public class CollectionController<T> extends ContentLoaderController<List<T>> {
    public CollectionController(Context context, LoaderManager loaderManager, ContentLoader.LoaderCreator loaderFactory) {
        super(context, loaderManager, loaderFactory);
    }
}
