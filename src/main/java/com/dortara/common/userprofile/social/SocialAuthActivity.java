/*
 * Subclasses supply only startAuthProcess, which runs once the base activity has finished creating
 * its view and receives the saved state, null on a first launch.
 */
package com.dortara.common.userprofile.social;

import android.os.Bundle;

import com.dortara.shared.base.CMActivity;

/**
 * A screen without a layout of its own that signs in to a social network; the profile it reads is
 * posted as a sticky UserInfoReceivedEvent.
 */
public abstract class SocialAuthActivity extends CMActivity {

    @Override
    protected void afterCreateView(Bundle savedInstanceState) {
        super.afterCreateView(savedInstanceState);
        startAuthProcess(savedInstanceState);
    }

    protected abstract void startAuthProcess(Bundle savedInstanceState);
}
