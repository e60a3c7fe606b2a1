/*
 * Shows a dialog that joins a listener event by asking the router to start the listener service,
 * either at once or after the user types a three-character passcode. Results arrive on the default
 * EventBus. A connection opens the event screen and dismisses the dialog, auth errors and broken
 * connections show a toast, and a disconnect arms a delayed timeout message. Registration starts
 * in onCreateView and ends in onDestroyView, which also cancels a pending timeout. Dismissing
 * without a connection posts a StopListenerServiceEventMessage.
 */
package com.dortara.listener.ui.auth;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortara.R;
import com.dortara.alphabet.client.StopListenerServiceEventMessage;
import com.dortara.common.logic.models.EventCandidate;
import com.dortara.listener.events.AuthEvents;
import com.dortara.listener.events.EventDisconnected;
import com.dortara.listener.events.OnEventConnectionBroken;
import com.dortara.shared.base.AppRouter;
import com.dortara.shared.base.CMActivity;
import com.dortara.shared.utils.CheckPoint;
import com.dortara.shared.utils.KeyboardHelper;
import com.dortara.shared.utils.ui.ProgressDialogWrapper;
import com.lorbeza.spares.annotations.Layout;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

@Layout(R.layout.activity_event_authentication)
public class ListenerEventAuthenticationDialogFragment extends DialogFragment {

    /**
     * Bundle key: newInstance stores the event candidate under it and onCreateView reads the
     * candidate back.
     */
    public static final String EVENT_CANDIDATE = "EVENT_CANDIDATE";
    /**
     * Delay in milliseconds (10000, so ten seconds) before the disconnect handler's Runnable shows
     * its timeout toast.
     */
    private static final long TIMEOUT = 10000;

    @Bind(R.id.passcodeField)
    EditText passCodeField;

    EventCandidate eventCandidate;

    @Bind(R.id.connecting_to_event_view)
    View connectingToEventView;
    @Bind(R.id.authenticationView)
    View authenticationView;

    KeyboardHelper keyboardHelper;

    @Inject
    ProgressDialogWrapper progressDialogWrapper;
    /**
     * Set by newInstance; a fragment the system rebuilt takes its activity's router instead.
     */
    AppRouter appRouter;
    /**
     * Set true only in the Connected handler, before dismiss, so onDismiss can tell a finished
     * join from a cancel.
     */
    private boolean isConnected = false;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the fragment; it carries only the delayed timeout Runnable.
     */
    private final Handler handler = new Handler();

    /**
     * The candidate goes into the arguments Bundle, so it is still there when the system rebuilds
     * the fragment; the router is held only in a field.
     */
    public static ListenerEventAuthenticationDialogFragment newInstance(EventCandidate event,
                                                                        AppRouter appRouter) {
        ListenerEventAuthenticationDialogFragment fragment = new ListenerEventAuthenticationDialogFragment();
        fragment.appRouter = appRouter;
        Bundle args = new Bundle();
        args.putParcelable(EVENT_CANDIDATE, event);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_event_authentication, container);

        // requestFeature has to run before the dialog's content is set. Without it a title bar
        // would sit above the layout.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);
        // Registering here, with the matching unregister in onDestroyView, means the
        // onEventMainThread handlers only fire while the view exists.
        EventBus.getDefault().register(this);
        getDialog().setTitle(R.string.connecting_to_event);
        eventCandidate = getArguments().getParcelable(EVENT_CANDIDATE);
        // The host activity must be a CMActivity, or this cast throws ClassCastException.
        if (appRouter == null) appRouter = ((CMActivity) getActivity()).getRouter();


        keyboardHelper = new KeyboardHelper(getActivity());
        // Focusing the field and forcing the soft keyboard lets the user type the passcode without
        // tapping first.
        passCodeField.requestFocusFromTouch();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
        passCodeField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field empties it, so a mistyped passcode can be retyped from
                // scratch.
                passCodeField.getText().clear();
            }
        });
        passCodeField.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Any edit that leaves exactly three characters calls join, including deleting down
            // from four.
            @Override
            public void afterTextChanged(Editable s) {
                // Join as soon as a three-character passcode has been entered
                if (passCodeField.length() == 3) join();
            }
        });
        // When there is no passcode to ask for, or the candidate came through an event code, the
        // connecting panel shows and join runs at once with the field's current text. Otherwise
        // the passcode panel waits for input.
        if (!eventCandidate.hasPasscode() || eventCandidate.isAccessingWithEventCode()) {
            connectingToEventView.setVisibility(View.VISIBLE);
            authenticationView.setVisibility(View.GONE);
            join();
        } else {
            connectingToEventView.setVisibility(View.GONE);
            authenticationView.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Passing null removes every pending callback, so a timeout armed by EventDisconnected
        // never runs against a destroyed view.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Hands the field's text and the candidate to the router, hides the keyboard and records a
     * checkpoint tagged with the candidate's string form. It can run more than once, once for each
     * three-character entry.
     */
    public void join() {
        appRouter.startListenerEventService(passCodeField.getText().toString(), eventCandidate);
        keyboardHelper.dismissKeyboard(passCodeField);
        CheckPoint.passCheckpoint("START_EVENT_JOIN:" + eventCandidate.toString());
    }

    public void onEventMainThread(AuthEvents.Connected event) {
        keyboardHelper.dismissKeyboard(passCodeField);
        appRouter.openListenerEventActivity();
        // isConnected must be set before dismiss, because dismiss leads to onDismiss, which would
        // otherwise post the stop message.
        isConnected = true;
        dismiss();
        CheckPoint.passCheckpoint("EVENT_JOINED");
    }

    /**
     * Paired with the Finished handler, which dismisses the same progress dialog.
     */
    public void onEventMainThread(AuthEvents.Started event) {
        if (progressDialogWrapper != null) {
            progressDialogWrapper.presentProgressDialogWithMessage(getString(R.string.connecting_to_event));
        }
    }

    public void onEventMainThread(AuthEvents.AuthError event) {
        // Only a candidate without a passcode closes the dialog. A passcode dialog stays open so
        // the user can try another code.
        if (!eventCandidate.hasPasscode()) dismiss();
        CheckPoint.passCheckpoint("EVENT_JOIN_AUTH_ERORR:" + event.getMessage());
        Toast.makeText(getActivity(), event.getMessage(), Toast.LENGTH_LONG).show();

    }

    public void onEventMainThread(AuthEvents.Finished event) {
        if (progressDialogWrapper != null) {
            progressDialogWrapper.dismissProgressDialog();
        }
        CheckPoint.passCheckpoint("EVENT_JOIN_FINISHED");
    }

    public void onEventMainThread(OnEventConnectionBroken event) {
        // Same rule as for auth errors: a passcode dialog stays open after the toast.
        if (!eventCandidate.hasPasscode()) dismiss();
        Toast.makeText(getActivity(), getString(R.string.unknown_event_connection_error), Toast.LENGTH_LONG).show();
        CheckPoint.passCheckpoint("EVENT_CONNECTION_BROKEN");
    }

    public void onEventMainThread(EventDisconnected event) {
        // onDestroyView removes the posted Runnable, so it runs after TIMEOUT only while the
        // dialog is still shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialogWrapper != null) {
                    progressDialogWrapper.dismissProgressDialog();
                    Toast.makeText(getActivity(), "Connection timeout", Toast.LENGTH_LONG).show();
                }
            }
        }, TIMEOUT);
        // The checkpoint is recorded at once; only the toast waits for TIMEOUT.
        CheckPoint.passCheckpoint("EVENT_DISCONNECTED_DURING_JOIN");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any dismissal other than the Connected path, such as a cancel or an error dismissal,
        // posts the stop message.
        if (!isConnected) EventBus.getDefault().post(new StopListenerServiceEventMessage());
    }
}
