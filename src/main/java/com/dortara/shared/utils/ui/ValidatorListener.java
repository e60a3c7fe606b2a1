/*
 * Receives a Saripaar validator's result. Success goes straight to the OnSuccessListener; a
 * failure is shown as an error on the field or as a toast.
 */
package com.dortara.shared.utils.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dortara.R;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;

/**
 * Shows a failed rule on its field. The passcode fields only count while a passcode is required:
 * the validator reports the first failure in order, so a failure there means all before passed.
 */
public class ValidatorListener implements Validator.ValidationListener {
    private final Context context;
    private final OnSuccessListener onSuccessListener;
    /**
     * True by default, so passcode fields are checked until setRequirePasscode(false) is called.
     */
    private boolean requirePasscode = true;

    public ValidatorListener(Context context, OnSuccessListener onSuccessListener) {
        this.context = context;
        this.onSuccessListener = onSuccessListener;
    }

    public void setRequirePasscode(boolean requirePasscode) {
        this.requirePasscode = requirePasscode;
    }

    @Override
    public void onValidationSucceeded() {
        onSuccessListener.onValidationSucceeded();
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        int id = failedView.getId();
        // With passcodes off, a failure on any of the three passcode parts ends validation as a
        // success.
        if (!requirePasscode && (id == R.id.passCodePart1 || id == R.id.passCodePart2 || id == R.id.passCodePart3)) {
            onSuccessListener.onValidationSucceeded();
        } else if (failedView instanceof EditText) {
            // Focus moves to the field before the error is set, so its error shows at once.
            failedView.requestFocus();
            ((EditText) failedView).setError(failedRule.getFailureMessage());
        } else {
            // Views that are not text fields get the rule's message as a short toast.
            Toast.makeText(context, failedRule.getFailureMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public interface OnSuccessListener {
        void onValidationSucceeded();
    }
}
