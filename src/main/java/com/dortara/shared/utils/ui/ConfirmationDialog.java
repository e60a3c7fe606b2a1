/*
 * Builds a new OK/Cancel alert on the activity for each show call; Cancel closes it without any
 * callback.
 */
package com.dortara.shared.utils.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Asks the user to confirm; only OK runs the handler.
 */
public class ConfirmationDialog {
    private final Activity activity;

    public ConfirmationDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String message, final OnConfirmHandler handler) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.handle();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public interface OnConfirmHandler {
        void handle();
    }
}
