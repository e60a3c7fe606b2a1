/*
 * Keeps the one ProgressDialog it shows so it can close it later.
 */
package com.dortara.shared.utils.ui;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * At most one progress dialog at a time for its activity.
 */
public class ProgressDialogWrapper {
    private final Activity activity;
    private ProgressDialog progressDialog;

    public ProgressDialogWrapper(Activity activity) {
        this.activity = activity;
    }

    public void presentProgressDialogWithMessage(String message) {
        // Closing the previous dialog first keeps at most one on screen; with no dialog shown, the
        // dismiss does nothing.
        dismissProgressDialog();
        // No title, and true makes the progress indeterminate.
        progressDialog = ProgressDialog.show(activity, null, message, true);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
