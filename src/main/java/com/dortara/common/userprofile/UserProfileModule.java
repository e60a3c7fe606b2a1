/*
 * Declares the Dagger module that lets the two services be injected and supplies the TwitterConfig
 * used by the Twitter sign-in.
 */
package com.dortara.common.userprofile;

import com.dortara.common.userprofile.service.CrowdLimitUpdateService;
import com.dortara.common.userprofile.social.twitter.TwitterConfig;
import com.dortara.voicecommenting.service.VoiceCommentingService;

import dagger.Module;
import dagger.Provides;

/**
 * The profile's services, and the Twitter application the profile import signs in with.
 */
@Module(
        injects = {
                CrowdLimitUpdateService.class,
                VoiceCommentingService.class
        },
        complete = false,
        library = true
)
public class UserProfileModule {
    // Package-visible constant handed to every TwitterConfig this module builds.
    static final String TWITTER_CALLBACK_URL = "twitterapp://connect";

    /**
     * The app is given no Twitter consumer key or secret.
     */
    @Provides
    TwitterConfig provideTwitterConfig() {
        return new TwitterConfig("", "", TWITTER_CALLBACK_URL);
    }
}
