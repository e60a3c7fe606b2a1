package com.lorbeza.spares.loader;

/**
 * Observer of one content loader's start, result and failure.
 */
public interface ContentLoaderObserver<T> extends ContentLoader.ContentLoadingObserving<T> {
}
