/*
 * Hides the soft keyboard for the window that holds a given view.
 */
package com.dortara.shared.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import javax.inject.Inject;

public class KeyboardHelper {
    private final Context context;

    @Inject
    public KeyboardHelper(Context context) {
        this.context = context;
    }

    public void dismissKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token picks the window; when the input service is not available,
        // nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
