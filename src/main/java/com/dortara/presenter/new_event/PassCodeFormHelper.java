/*
 * Collects the passcode's single-digit fields in the order they are added and joins their text
 * into one passcode.
 */
package com.dortara.presenter.new_event;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The passcode's digit fields: a typed digit moves the focus to the next field.
 */
public class PassCodeFormHelper {
    private final List<EditText> editTexts = new ArrayList<>();

    public void addEditText(final EditText editText) {
        // The field's position is captured when it is added, so each watcher knows which field
        // follows it.
        final int index = editTexts.size();
        editTexts.add(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus moves only when text was entered and a later field exists; clearing a
                // field or typing in the last one keeps the focus where it is.
                if (s.length() > 0 && index + 1 < editTexts.size()) {
                    editTexts.get(index + 1).requestFocus();
                }
            }
        });
    }

    public String getFullPassCode() {
        StringBuilder passCode = new StringBuilder();
        for (EditText editText : editTexts) {
            // Empty fields add nothing, so fields holding 1, nothing and 3 give 13.
            passCode.append(editText.getText().toString());
        }
        return passCode.toString();
    }
}
