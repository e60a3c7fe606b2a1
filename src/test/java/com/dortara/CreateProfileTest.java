/*
 * Checks profile creation in two steps. A submit with an empty first name marks that field with an
 * error and stores no account. A submit with both names stores the account, saves HOME_SCREEN as
 * the app state, starts the crowd-limit update service and opens the home screen.
 */
package com.dortara;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dortara.common.home.HomeActivity;
import com.dortara.common.launch.AppStateMachine;
import com.dortara.common.userprofile.permanent_account.model.UserAccount;
import com.dortara.common.userprofile.service.CrowdLimitUpdateService;
import com.dortara.common.userprofile.ui.CreateProfileActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class CreateProfileTest extends AppTest {

    @Test
    public void firstNameIsRequiredThenTheProfileIsStoredAndHomeOpens() throws Exception {
        Activity form = start(CreateProfileActivity.class);
        EditText firstName = (EditText) form.findViewById(R.id.firstNameField);

        // With the first name empty, the click must leave the form in place and accounts() empty.
        form.findViewById(R.id.signinButton).performClick();
        idle();
        assertNotNull(firstName.getError());
        assertFalse(accounts().get().isPresent());

        firstName.setText("Ada");
        ((EditText) form.findViewById(R.id.lastNameField)).setText("Lovelace");
        form.findViewById(R.id.signinButton).performClick();
        idle();

        UserAccount account = accounts().get().get();
        // The full name is the two fields joined by one space.
        assertEquals("Ada Lovelace", account.getFullName());
        assertEquals(AppStateMachine.State.HOME_SCREEN, savedState().get().get());
        assertEquals(CrowdLimitUpdateService.class.getName(), shadowOf(form).getNextStartedService().getComponent().getClassName());
        Intent home = shadowOf(form).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }
}
