/*
 * Contract for an object that loads a T, returns the last result and can reload. LoaderCreator
 * builds the Android Loader for a context and Bundle. ContentLoadingObserving receives start,
 * finish and error callbacks.
 */
package com.lorbeza.spares.loader;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

public interface ContentLoader<T>{

    void load();

    T getResult();

    ContentLoaderObserver<T> getContentLoaderObserver();

    void reload();

    interface LoaderCreator {
        Loader createLoader(Context context, Bundle bundle);
    }

    interface ContentLoadingObserving<T> {

        void onStartLoading();

        /**
         * Gets the loaded value of type T.
         */
        void onFinishLoading(T result);

        void onError(Throwable throwable);
    }
}
