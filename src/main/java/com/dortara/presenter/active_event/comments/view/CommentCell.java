/*
 * Displays one TextComment in a reusable list cell: the author's name, the comment text, an avatar
 * and a star toggle. setObject fills the bound views and wires the star button. A tap flips the
 * comment's starred flag, redraws the icon and posts an OnCommentStarChangedEvent on the default
 * EventBus. prepareForReuse resets the avatar and the star before the cell shows another comment.
 * The views must be bound and avatarLoader injected before setObject is called.
 */
package com.dortara.presenter.active_event.comments.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dortara.R;
import com.dortara.common.logic.models.TextComment;
import com.dortara.shared.utils.ui.AvatarLoader;
import com.lorbeza.spares.adapter.Cell;
import com.lorbeza.spares.adapter.ReusableCell;
import com.lorbeza.spares.annotations.Layout;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

@Layout(R.layout.cell_comment)
public class CommentCell implements Cell<TextComment>, ReusableCell {

    @Bind(R.id.userNameTextView)
    TextView userNameTextView;
    @Bind(R.id.commentField)
    TextView commentField;
    @Bind(R.id.avatarImageView)
    ImageView avatarImageView;
    @Bind(R.id.star_comment_button)
    ImageButton starCommentButton;

    @Inject
    AvatarLoader avatarLoader;

    @Override
    public void setObject(final TextComment comment) {
        userNameTextView.setText(comment.getAuthor().getFullName());
        commentField.setText(comment.getText());

        avatarLoader.load(comment.getAuthor(), avatarImageView);
        // The listener captures this comment, and each setObject call replaces it on the reused
        // button. After the flip, the event carries the new state: an unstarred comment becomes
        // starred and the event's isStarred is true.
        starCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment.setStarred(!comment.isStarred());
                refreshStar(comment);
                EventBus.getDefault().post(new OnCommentStarChangedEvent(comment, comment.isStarred()));
            }
        });

        // Draws the icon for the current flag, because prepareForReuse leaves the empty star in
        // place even when the comment is starred.
        refreshStar(comment);
    }

    private void refreshStar(TextComment comment) {
        if (comment.isStarred()) {
            starCommentButton.setImageResource(R.drawable.ic_star_black_36dp);
        } else {
            starCommentButton.setImageResource(R.drawable.ic_star_border_black_36dp);
        }
    }

    @Override
    public void prepareForReuse() {
        avatarImageView.setImageBitmap(null);
        starCommentButton.setImageResource(R.drawable.ic_star_border_black_36dp);
    }

    public class OnCommentStarChangedEvent {

        public TextComment comment;
        public boolean isStarred;

        public OnCommentStarChangedEvent(TextComment comment, boolean isStarred) {
            this.comment = comment;
            this.isStarred = isStarred;
        }
    }
}
