/*
 * Offers the CommentsController owned by the PresenterEventController as an injectable singleton,
 * so injected classes share the controller that the event controller already holds.
 */
package com.dortara.presenter.logic.controllers.comments;

import com.dortara.presenter.logic.PresenterEventController;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        library = true
)
public class CommentsModule {
    @Provides @Singleton
    CommentsController provideCommentsController(PresenterEventController presenterEventController) {
        return presenterEventController.getCommentsController();
    }
}
