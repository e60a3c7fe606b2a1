/*
 * Runs a Twitter sign-in through TwitterManager and turns the verified user into a UserInfo.
 * startAuthProcess builds a manager whose hooks keep no stored token, so every run goes through
 * login again. On success the user's name and profile image are posted as a sticky
 * UserInfoReceivedEvent and the activity finishes, while an error or cancel just finishes it.
 */
package com.dortara.common.userprofile.social.twitter;

import android.os.Bundle;

import com.dortara.common.userprofile.social.SocialAuthActivity;
import com.dortara.common.userprofile.social.UserInfo;
import com.dortara.common.userprofile.social.UserInfoReceivedEvent;

import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

import twitter4j.User;
import twitter4j.auth.AccessToken;

public class TwitterAuthActivity extends SocialAuthActivity implements TwitterManager.TwitterListener {

    @Inject TwitterConfig twitterConfig;
    TwitterManager twitterManager;

    @Override
    protected void startAuthProcess(Bundle savedInstanceState) {

        twitterManager = new TwitterManager(this,twitterConfig) {
            @Override
            protected AccessToken getTwitterAccess() {
                // Returning null leaves the manager without an access token, so configureToken
                // does nothing until processToken obtains one.
                return null;
            }

            @Override
            protected void storeTwitterAccess(AccessToken accessToken, User user) {
                String firstName = "";
                String lastName = "";
                // Splits on single spaces: "x y z" gives first "x" and last "y z", and a one-word
                // name leaves lastName empty.
                String [] name=user.getName().split(" ");

                if(name.length>0) {
                    firstName=name[0];
                    if(name.length>1) {
                        lastName= StringUtils.join(ArrayUtils.subarray(name,1,name.length),' ');
                    }
                }

                URL imgUrl=null;

                try {

                    // If the image URL is malformed, imgUrl stays null and UserInfo receives null.
                    imgUrl = new URL(user.getOriginalProfileImageURL());

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                UserInfo userInfo = new UserInfo(firstName,lastName,imgUrl);
                // This runs on processToken's worker thread; the sticky post lets a subscriber
                // that registers later still receive the user info.
                eventBus.postSticky(new UserInfoReceivedEvent(userInfo));

                finish();
            }

            @Override
            protected void resetTwitterAccess() {

            }
        };

        twitterManager.init();
        // The activity is its own listener, so onError and onCancel below get the flow's outcome.
        twitterManager.getTwitterClient().authorize(this);
    }

    @Override
    protected void onDestroy() {
        // After detaching, later results from the worker threads are dropped instead of reaching a
        // destroyed activity; a paused one still gets them.
        twitterManager.detachClient();
        super.onDestroy();
    }

    /**
     * Success needs no handling here because storeTwitterAccess has already posted the event and
     * finished.
     */
    @Override
    public void onComplete(Object object) {

    }

    @Override
    public void onError(String value) {
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }
}
