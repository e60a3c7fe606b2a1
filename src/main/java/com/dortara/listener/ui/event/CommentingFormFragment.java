/*
 * Comment entry panel for a listener event. setupUI reads the length limit, attaches a watcher
 * that enables the send button and shows how many characters are left, and hides the input for
 * audio-only events. sync turns commenting on or off from the event's comments flag. Sending
 * passes the text to the event controller, clears the field and hides the keyboard.
 */
package com.dortara.listener.ui.event;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortara.R;
import com.dortara.shared.utils.KeyboardHelper;
import com.lorbeza.spares.annotations.Layout;

import javax.inject.Inject;

@Layout(R.layout.fragment_commenting_form)
public class CommentingFormFragment extends ListenerEventFragment {

    private static final String TAG = CommentingFormFragment.class.getSimpleName();

    @Inject
    KeyboardHelper keyboardHelper;

    @Bind(R.id.commentTextField)
    EditText commentTextField;
    @Bind(R.id.sendComment)
    Button sendCommentButton;
    @Bind(R.id.disabledCommentingArea)
    View disabledCommentingArea;

    @Bind(R.id.listenOnlyText)
    TextView listenOnlyTextView;

    private int maxCommentSymbolsCount;

    @OnClick(R.id.sendComment)
    public void onSendCommentClick(View view) {
        // Sends whatever the field holds; the watcher keeps the button disabled while the field is
        // empty.
        eventController.sendComment(commentTextField.getText().toString());
        // Clearing the field fires the watcher, which disables the button and resets the count to
        // the full limit.
        commentTextField.setText("");
        keyboardHelper.dismissKeyboard(commentTextField);
    }

    private StringBuilder builder;

    @Override
    protected void setupUI() {
        maxCommentSymbolsCount = getResources().getInteger(R.integer.listener_comment_max_symbols);
        commentTextField.addTextChangedListener(textWatcher);
        // The watcher is run once by hand because adding it does not fire it, so the button state
        // and count match any text already in the field.
        textWatcher.afterTextChanged(commentTextField.getText());
        keyboardHelper.dismissKeyboard(commentTextField);
        commentTextField.setVisibility(getEventController().getEvent().isAudioOnly() ? View.GONE : View.VISIBLE);
        sendCommentButton.setVisibility(getEventController().getEvent().isAudioOnly() ? View.GONE : View.VISIBLE);
        listenOnlyTextView.setVisibility(getEventController().getEvent().isAudioOnly() ? View.VISIBLE : View.GONE);
    }

    final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            sendCommentButton.setEnabled(commentTextField.getText().length() > 0);
            // For example, with a limit of 200 and 15 characters typed, the button reads the
            // send_comment text followed by " (185)". The value drops below zero once the text is
            // longer than the limit.
            int leftSymbolsCount = maxCommentSymbolsCount - commentTextField.getText().length();
            sendCommentButton.setText(getString(R.string.send_comment) + " " + String.format("(%d)", leftSymbolsCount));
        }
    };

    @Override
    protected void sync() {
        // Audio-only events return early. setupUI already hid the input there, and without this
        // return sync would show the send button again.
        if (getEventController().getEvent().isAudioOnly()) return;
        // When comments are off, the overlay shows, the field is disabled and the button is
        // hidden. Turning them on reverses all three.
        if (getEventController().getEvent().isAreCommentsEnabled()) {
            disabledCommentingArea.setVisibility(View.GONE);
            commentTextField.setEnabled(true);
            sendCommentButton.setVisibility(View.VISIBLE);
        } else {
            disabledCommentingArea.setVisibility(View.VISIBLE);
            commentTextField.setEnabled(false);
            sendCommentButton.setVisibility(View.GONE);
        }
    }
}
