/*
 * Screen for creating a profile on top of the shared ProfileFormActivity form. The sign-in button
 * runs the inherited form processing, and onDidSubmit, the hook run after a successful submit,
 * tells the state machine the profile exists, starts CrowdLimitUpdateService with a profile
 * request intent and opens the home screen. The bound views and the injected state machine are
 * filled by the matching view binder and inject adapter.
 */
package com.dortara.common.userprofile.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortara.R;
import com.dortara.common.launch.AppStateMachine;
import com.dortara.common.userprofile.service.CrowdLimitUpdateService;
import com.lorbeza.spares.annotations.Layout;
import com.lorbeza.spares.annotations.MenuResource;

import javax.inject.Inject;

@Layout(R.layout.activity_initial_information)
@MenuResource(R.menu.not_authorized)
public class CreateProfileActivity extends ProfileFormActivity {

    @Bind(R.id.logo)
    RelativeLayout logo;

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Bind(R.id.signinButton)
    Button signinButton;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    AppStateMachine appStateMachine;

    @OnClick(R.id.signinButton)
    public void onEnterButton(View view) {
        processForm();
    }


    @Override
    protected void onDidSubmit() {
        // The state machine is updated before the service starts and the screen changes, so both
        // already see a created profile.
        appStateMachine.onProfileCreated();
        Intent i = CrowdLimitUpdateService.createRequestProfileIntent(this);
        startService(i);
        getRouter().openHome();
    }

    @Override
    protected void afterCreateView(Bundle savedInstanceState) {
        super.afterCreateView(savedInstanceState);
        setSupportActionBar(toolbar);
        // Making the scroll view focusable in touch mode and giving it focus means no form field
        // holds focus when the screen opens.
        scrollView.setFocusableInTouchMode(true);
        scrollView.requestFocus();
        changeScrolling(scrollView);
    }

    private static class LogoResizer {
        private static int dpToPx(int dp) {
            // Uses the system display density, not this activity's resources, and the cast
            // truncates: 48 dp at density 2.0 gives 96 px, and 3 dp at density 1.5 gives 4.5,
            // which becomes 4.
            return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
        }
    }
}
