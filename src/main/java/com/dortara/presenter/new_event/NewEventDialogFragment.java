/*
 * Collects the details for a new event in a dialog: a name, an optional three-digit passcode and
 * an optional online event code whose availability is checked with the server controller as the
 * user types. Pressing create runs annotation-based validation, and on success an Event is built,
 * its id is saved in shared preferences and a lock process is started for it. The outcome of the
 * lock comes back as EventBus events, which show a progress dialog, open the new event and
 * dismiss, or show an error toast. newInstance has to be used to create it, since that sets the
 * account holder and state machine read in onResume and registers the fragment as the controller's
 * listener. The login state of the account decides whether the increase or the logout button is
 * shown.
 */
package com.dortara.presenter.new_event;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortara.R;
import com.dortara.common.launch.AppStateMachine;
import com.dortara.common.logic.models.Event;
import com.dortara.common.userprofile.permanent_account.model.UserAccount;
import com.dortara.common.userprofile.storage.UserAccountHolder;
import com.dortara.presenter.event_lock.EventLockService;
import com.dortara.presenter.online.server.CMOnlineServerController;
import com.dortara.presenter.online.server.responses.EventCodeResponse;
import com.dortara.shared.base.AppRouter;
import com.dortara.shared.utils.ui.ProgressDialogWrapper;
import com.dortara.shared.utils.ui.ValidatorListener;
import com.google.common.html.HtmlEscapers;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NumberRule;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.lorbeza.spares.annotations.MenuResource;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

@MenuResource(R.menu.main_new_event)
public class NewEventDialogFragment extends DialogFragment implements
        ValidatorListener.OnSuccessListener,
        CMOnlineServerController.Listener {

    /**
     * Created in onCreateView, so getRouter returns null before the view exists.
     */
    AppRouter appRouter;
    /**
     * Used by the lock event handlers; nothing in this class assigns it, so it has to be filled by
     * injection before those events arrive.
     */
    @Inject
    ProgressDialogWrapper progressDialogWrapper;
    /**
     * Built by onValidationSucceeded and read again when DidLock arrives to open the event.
     */
    Event event;
    @Bind(R.id.eventName)
    @Required(order = 1)
    EditText eventName;
    /**
     * order sets the sequence in which the rules run. The NumberRule bounds are exclusive, so only
     * integers 1 to 9 pass: "7" is accepted, while "0" and "10" fail.
     */
    @Bind(R.id.passCodePart1)
    @Required(order = 2)
    @NumberRule(type = NumberRule.NumberType.INTEGER, order = 3, gt = 0, lt = 10)
    EditText passCodePart1;
    @Bind(R.id.passCodePart2)
    @Required(order = 4)
    @NumberRule(type = NumberRule.NumberType.INTEGER, order = 5, gt = 0, lt = 10)
    EditText passCodePart2;
    @Bind(R.id.passCodePart3)
    @Required(order = 6)
    @NumberRule(type = NumberRule.NumberType.INTEGER, order = 7, gt = 0, lt = 10)
    EditText passCodePart3;
    @Bind(R.id.logoutButton)
    Button logoutButton;
    @Bind(R.id.increaseButton)
    Button increaseButton;
    @Bind(R.id.dortaRaOnline)
    Switch dortaRaOnlineSwitch;
    @Bind(R.id.dortaRaOnlineView)
    View dortaRaOnlineView;
    @Bind(R.id.requirePasscodeSwitch)
    Switch requirePasscodeSwitch;
    @Bind(R.id.passcodeView)
    View passcodeView;
    @Bind(R.id.dortaRaOnlineAvailabilityView)
    TextView dortaRaAvailabilityView;
    @Bind(R.id.dortaRaOnlineEventCodeEditText)
    EditText dortaRaEventCodeEditText;

    /**
     * Reads the rule annotations on this fragment's fields; its results go to validationListener,
     * which calls onValidationSucceeded on success.
     */
    Validator validator;
    UserAccountHolder userAccountHolder;
    AppStateMachine appStateMachine;
    PassCodeFormHelper passCodeFormHelper = new PassCodeFormHelper();
    /**
     * Only newInstance registers this fragment as the controller's listener for availability
     * replies.
     */
    CMOnlineServerController onlineServerController = new CMOnlineServerController();
    private ValidatorListener validationListener;
    /**
     * Set by a response reporting the code as available, and cleared by one reporting a code as
     * taken. It stays null until an available code is reported.
     */
    private EventCodeResponse currentEventCode;

    /**
     * Key under which onValidationSucceeded stores the new event's id in the default shared
     * preferences.
     */
    public static final String EVENT_ID = "event_id";

    /**
     * The holder and state machine are assigned as plain fields rather than placed in an arguments
     * Bundle.
     */
    public static NewEventDialogFragment newInstance(UserAccountHolder userAccountHolder, AppStateMachine appStateMachine) {
        NewEventDialogFragment fragment = new NewEventDialogFragment();
        fragment.userAccountHolder = userAccountHolder;
        fragment.appStateMachine = appStateMachine;
        fragment.onlineServerController.setListener(fragment);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmentdialog_new_event, container);
        // Binding must come before every use of the view fields below.
        ButterKnife.bind(this, view);

        // This is done in onCreateView, before the dialog's content is set, because
        // Window.requestFeature is rejected once content has been added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Paired with unregister in onDestroyView, so the lock events are delivered only while the
        // view exists.
        EventBus.getDefault().register(this);

        appRouter = new AppRouter(getActivity());

        validator = new Validator(this);
        validationListener = new ValidatorListener(getActivity(), this);
        validator.setValidationListener(validationListener);

        passCodeFormHelper.addEditText(passCodePart1);
        passCodeFormHelper.addEditText(passCodePart2);
        passCodeFormHelper.addEditText(passCodePart3);

        // The switch listeners keep visibility in sync only on changes; the refresh calls further
        // down apply each switch's starting state.
        requirePasscodeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshPasscodeView();
            }
        });

        dortaRaOnlineSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshDortaRaOnlineView();
            }
        });

        dortaRaEventCodeEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text skips the server check and leaves the last availability message on
                // screen. Spaces become underscores before HTML escaping, so "Tom & Jo" is sent as
                // "Tom_&amp;_Jo".
                String eventCode = dortaRaEventCodeEditText.getText().toString();
                if (!eventCode.equals("")) {
                    eventCode = eventCode.replace(" ", "_");
                    eventCode = HtmlEscapers.htmlEscaper().escape(eventCode);
                    checkOnlineShortCode(eventCode);
                }
            }

        });

        // Sets the initial visibility, since the change listeners do not fire for the state the
        // layout starts with.
        refreshDortaRaOnlineView();

        refreshPasscodeView();

        //Remove error message.
        eventName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the name clears a validation error shown on it.
                eventName.setError(null);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void checkOnlineShortCode(String eventCode) {
        // The message stays "checking" until onShortCodeAvailabilityChecked replaces it with the
        // server's answer.
        dortaRaAvailabilityView.setText(R.string.checking_availability);
        onlineServerController.checkEventCode(eventCode);
    }

    @Override
    public void onShortCodeAvailabilityChecked(EventCodeResponse eventCodeResponse) {
        // Only an available code is kept for the event. An unavailable reply changes the message
        // and colour and drops any code kept before.
        if (eventCodeResponse.isAvailable) {
            dortaRaAvailabilityView.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
            dortaRaAvailabilityView.setText(getString(R.string.online_is_available, eventCodeResponse.eventCode));
            currentEventCode = eventCodeResponse;
        } else {
            dortaRaAvailabilityView.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            dortaRaAvailabilityView.setText(getString(R.string.online_not_available, eventCodeResponse.eventCode));
            currentEventCode = null;
        }
    }

    private void refreshDortaRaOnlineView() {
        if (dortaRaOnlineSwitch.isChecked()) {
            dortaRaOnlineView.setVisibility(View.VISIBLE);
        } else {
            dortaRaOnlineView.setVisibility(View.GONE);
        }
    }

    private void refreshPasscodeView() {
        if (requirePasscodeSwitch.isChecked()) {
            passcodeView.setVisibility(View.VISIBLE);
        } else {
            passcodeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The online switch is enabled only when the stored account has online enabled; its
        // checked state is left as it is.
        dortaRaOnlineSwitch.setEnabled(userAccountHolder.get().get().isDortaRaOnlineEnabled());
        setupIncreaseCrowdButtons();
    }

    private void setupIncreaseCrowdButtons() {
        final UserAccount userAccount = userAccountHolder.get().get();
        // Logged in means a non-null, non-empty token. An empty token "" counts as logged out, so
        // increase is shown and logout is hidden.
        final boolean isLoggedIn = userAccount.getAuthToken() != null && userAccount.getAuthToken().length() > 0;
        increaseButton.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        logoutButton.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onValidationSucceeded() {
        // A fresh Event replaces any earlier one on each successful validation.
        event = new Event();
        event.setName(eventName.getText().toString());
        if (requirePasscodeSwitch.isChecked()) {
            event.setPasscode(passCodeFormHelper.getFullPassCode());
        } else {
            event.setHasPasscode(false);
        }
        // The code is attached only if the switch is on and the last reply reported a code as
        // available. A code still being checked or reported taken leaves the event without one.
        if (dortaRaOnlineSwitch.isChecked() && currentEventCode != null) {
            event.setEventCode(currentEventCode.eventCode);
        }

        // Completion is reported back through the BeginLock, DidLock and LockError bus events
        // handled below.
        EventLockService.startLockProcess(getActivity(), event.getEventID());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(EVENT_ID, event.getEventID());
        // commit writes synchronously, so the id is stored before this method returns.
        prefsEditor.commit();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(EventLockService.DidLock event) {
        getRouter().openNewEvent(this.event);
        appStateMachine.onNewEventCreated();
        dismiss();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(EventLockService.LockError error) {
        // The dialog stays open after a lock error, so create can be pressed again.
        Toast.makeText(getActivity(), getString(R.string.locked_event_error_message), Toast.LENGTH_LONG).show();
        progressDialogWrapper.dismissProgressDialog();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(EventLockService.BeginLock beginLock) {
        progressDialogWrapper.presentProgressDialogWithMessage("Creating event");
    }

    @OnClick(R.id.createEvent)
    public void onCreateEvent(View view) {
        // Passed before validate() runs so the listener has the current switch state when results
        // arrive.
        validationListener.setRequirePasscode(requirePasscodeSwitch.isChecked());
        validator.validate();
    }

    @OnClick(R.id.increaseButton)
    public void onIncreaseButton(View view) {
        getRouter().openSignUpActivity();
    }

    @OnClick(R.id.logoutButton)
    public void onLogout(View view) {

        // The stored account is destroyed before the state machine is told and the profile screen
        // is opened.
        userAccountHolder.destroy();
        appStateMachine.onLogout();
        getRouter().openCreateProfile();
    }

    public AppRouter getRouter() {
        return appRouter;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // getActivity returns null once the fragment is detached, so the lookup is skipped then.
        if (null != getActivity()) {
            // first check if we opened someone else
            final Fragment otherFragment =
                    getActivity().getSupportFragmentManager().findFragmentById(R.id.crowdLimitFragment);
            // A fragment found in the crowdLimitFragment container is removed before this dialog
            // finishes dismissing.
            if (null != otherFragment) {
                // we opened someone else
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.remove(otherFragment);
                ft.commit();
            }
        }
        super.onDismiss(dialogInterface);
    }
}
