/*
 * Exposes the mic controllers to injection as singletons. MicController and OpenMicController are
 * fetched from objects that already own them, whereas SelectMicController is created here from the
 * PresenterEventController.
 */
package com.dortara.presenter.logic.controllers.mic;

import com.dortara.presenter.logic.PresenterEventController;
import com.dortara.presenter.logic.controllers.mic.modes.openmic.OpenMicController;
import com.dortara.presenter.logic.controllers.mic.modes.selectmic.SelectMicController;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        library = true
)
public class MicModule {
    @Provides @Singleton
    MicController provideMicController(PresenterEventController presenterEventController) {
        return presenterEventController.getMicController();
    }

    @Provides @Singleton
    OpenMicController provideOpenMicController(MicController micController) {
        return micController.getOpenMicController();
    }

    @Provides @Singleton
    SelectMicController provideSelectMicController(PresenterEventController presenterEventController) {
        // This method makes a new instance on each call, but @Singleton makes the graph call it
        // once, so injected classes share one instance.
        return new SelectMicController(presenterEventController);
    }
}
