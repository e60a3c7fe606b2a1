/*
 * Provides screen-level helpers, each built on the CMActivity that created the module, and lists
 * the screens and fragments that take injection from the screen graph. complete = false because
 * those targets also need bindings this module lacks, such as the @Global EventBus supplied by the
 * application graph. library = true because no single target uses every binding.
 */
package com.dortara.shared.modules;

import com.dortara.common.home.HomeActivity;
import com.dortara.common.home.UserInfoPanelFragment;
import com.dortara.common.launch.LandingActivity;
import com.dortara.common.userprofile.social.twitter.TwitterAuthActivity;
import com.dortara.common.userprofile.ui.CreateProfileActivity;
import com.dortara.common.userprofile.ui.EditProfileActivity;
import com.dortara.presenter.active_event.PresenterEventActivity;
import com.dortara.presenter.new_event.NewEventDialogFragment;
import com.dortara.shared.base.AppRouter;
import com.dortara.shared.base.CMActivity;
import com.dortara.shared.utils.ui.AvatarChooiserWrapper;
import com.dortara.shared.utils.ui.ConfirmationDialog;
import com.dortara.shared.utils.ui.ProgressDialogWrapper;
import com.lorbeza.spares.adapter.AdapterBuilder;
import com.lorbeza.spares.utils.BinderRetriever;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Bindings that need the screen they serve, and the screens injected from it.
 */
@Module(
        injects = {
                LandingActivity.class,
                CreateProfileActivity.class,
                EditProfileActivity.class,
                TwitterAuthActivity.class,
                HomeActivity.class,
                UserInfoPanelFragment.class,
                NewEventDialogFragment.class,
                PresenterEventActivity.class
        },
        complete = false,
        library = true
)
public class ActivityModule {
    // Every binding is built on this activity, so the objects it produces keep the screen
    // reachable for as long as they are held.
    private final CMActivity activity;

    public ActivityModule(CMActivity activity) {
        this.activity = activity;
    }

    @Provides
    AppRouter provideAppRouter() {
        // Unscoped: each injected field gets its own AppRouter on the same activity.
        return new AppRouter(activity);
    }

    /**
     * One per screen, so a dialog it shows replaces the screen's earlier one.
     */
    @Provides
    @Singleton
    ProgressDialogWrapper provideProgressDialogWrapper() {
        return new ProgressDialogWrapper(activity);
    }

    @Provides
    ConfirmationDialog provideConfirmationDialog() {
        return new ConfirmationDialog(activity);
    }

    @Provides
    AvatarChooiserWrapper provideAvatarChooiserWrapper() {
        return new AvatarChooiserWrapper(activity);
    }

    @Provides
    BinderRetriever provideBinderRetriever() {
        return new BinderRetriever(activity);
    }

    @Provides
    AdapterBuilder provideAdapterBuilder() {
        // The activity fills both constructor arguments.
        return new AdapterBuilder(activity, activity);
    }
}
