/*
 * Drives the comment feature end to end with a hosted event and one joined listener in the same
 * process. Comments typed on the listener screen must show in the presenter's list with the
 * listener's name and stored avatar. The presenter can star, remove and clear comments and switch
 * commenting off and on, and the listener's form follows that switch. The onEvent method collects
 * star-change events only after a test registers this object on the default EventBus. The helpers
 * comment and rows carry a comment from the listener's field to the presenter's list, and rows
 * also lays out the rows so getChildAt can read them.
 */
package com.dortara;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortara.common.home.HomeActivity;
import com.dortara.common.logic.models.EventCandidate;
import com.dortara.presenter.active_event.PresenterEventActivity;
import com.dortara.presenter.active_event.comments.view.CommentCell;
import com.dortara.shared.storage.UsersImageCache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommentsTest extends EventTest {
    /**
     * Filled by onEvent in arrival order. It stays empty until the test registers this object, so
     * stars.get(0) is the first click after registration.
     */
    private final List<CommentCell.OnCommentStarChangedEvent> stars = new ArrayList<>();

    public void onEvent(CommentCell.OnCommentStarChangedEvent event) {
        stars.add(event);
    }

    @Test
    public void listenerCommentsReachThePresenterWhoModeratesThem() throws Exception {
        // A null passcode leaves the event's passcode unset, which matches the candidate built by
        // local with hasPasscode false.
        PresenterEventActivity presenterScreen = host("Q&A", null);
        HomeActivity home = listenerHome(local("Q&A", false));
        Bitmap avatar = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        // The avatar is written for the account accounts() holds at this point, which is the
        // listener that listenerHome just signed up. The 3-pixel width asserted on each presenter
        // row traces back to this bitmap.
        avatar.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(new UsersImageCache(RuntimeEnvironment.getApplication()).getAvatarFile(accounts().get().get())));
        runJoin(home);
        final Activity listenerScreen = openListenerScreen(home);
        Button send = (Button) listenerScreen.findViewById(R.id.sendComment);
        assertEquals("Send (140)", send.getText().toString());
        assertFalse(send.isEnabled());

        comment(listenerScreen, "Is there a recording?");
        // After a send, the label reads as it did before any typing.
        assertEquals("Send (140)", send.getText().toString());
        comment(listenerScreen, "Slides please");
        // rows waits for two rows. Child 1 is the later comment, so the list keeps the order in
        // which comments were sent.
        final ListView comments = rows(presenterScreen, 2);
        for (int i = 0; i < 2; i++) {
            assertEquals("Lee Listener", ((TextView) comments.getChildAt(i).findViewById(R.id.userNameTextView)).getText().toString());
            assertEquals(3, ((BitmapDrawable) ((ImageView) comments.getChildAt(i).findViewById(R.id.avatarImageView)).getDrawable()).getBitmap().getWidth());
        }
        assertEquals("Slides please", ((TextView) comments.getChildAt(1).findViewById(R.id.commentField)).getText().toString());

        // Registered only now, so stars records just the clicks below.
        EventBus.getDefault().register(this);
        // Each click toggles the star. The first event is starred and the second unstarred, and
        // the third click brings back the filled icon, which the shadow identifies by the resource
        // the drawable was created from.
        comments.getChildAt(0).findViewById(R.id.star_comment_button).performClick();
        assertEquals(1, stars.size());
        assertTrue(stars.get(0).isStarred && stars.get(0).comment.isStarred());
        ImageView star = (ImageView) comments.getChildAt(0).findViewById(R.id.star_comment_button);
        star.performClick();
        assertFalse(stars.get(1).isStarred || stars.get(1).comment.isStarred());
        assertEquals(R.drawable.ic_star_border_black_36dp, shadowOf(star.getDrawable()).getCreatedFromResId());
        star.performClick();
        assertEquals(R.drawable.ic_star_black_36dp, shadowOf(star.getDrawable()).getCreatedFromResId());

        // After a long click on row 1, the list shows one row holding the earlier comment. The
        // controller's getAllComments still returns both comments.
        comments.getOnItemLongClickListener().onItemLongClick(comments, comments.getChildAt(1), 1, 1);
        rows(presenterScreen, 1);
        assertEquals("Is there a recording?", ((TextView) comments.getChildAt(0).findViewById(R.id.commentField)).getText().toString());
        assertEquals(2, presenter().getCommentsController().getAllComments().size());

        // The menu item toggles. This first click turns commenting off for the event, and the
        // listener screen changes asynchronously, so the test awaits the banner before checking
        // the listener's field and button.
        shadowOf(presenterScreen).clickMenuItem(R.id.comments_enabled_menu_item);
        assertFalse(presenter().getEvent().isAreCommentsEnabled());
        final View disabled = listenerScreen.findViewById(R.id.disabledCommentingArea);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return disabled.getVisibility() == View.VISIBLE;
            }
        });
        assertFalse(listenerScreen.findViewById(R.id.commentTextField).isEnabled());
        assertEquals(View.GONE, send.getVisibility());

        // A second click on the same item turns commenting back on, and the listener's field and
        // send button return.
        shadowOf(presenterScreen).clickMenuItem(R.id.comments_enabled_menu_item);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return disabled.getVisibility() == View.GONE;
            }
        });
        assertTrue(listenerScreen.findViewById(R.id.commentTextField).isEnabled());
        assertEquals(View.VISIBLE, send.getVisibility());
    }

    @Test
    public void aListenerJoiningWhileCommentsAreOffGetsTheDisabledForm() throws Exception {
        host("Q&A", null);
        // Commenting is off before the listener exists, so the listener must pick up the disabled
        // state as it joins rather than from a later change.
        presenter().getCommentsController().disableComments();
        HomeActivity home = listenerHome(local("Q&A", false));
        runJoin(home);
        Activity listenerScreen = openListenerScreen(home);
        assertEquals(View.VISIBLE, listenerScreen.findViewById(R.id.disabledCommentingArea).getVisibility());
        assertEquals(View.GONE, listenerScreen.findViewById(R.id.sendComment).getVisibility());
    }

    @Test
    public void clearingHidesTheShownCommentsAndLaterOnesStillArrive() throws Exception {
        PresenterEventActivity presenterScreen = host("Q&A", null);
        HomeActivity home = listenerHome(local("Q&A", false));
        runJoin(home);
        Activity listenerScreen = openListenerScreen(home);
        comment(listenerScreen, "First");
        rows(presenterScreen, 1);

        // After clearing, the list is empty and the empty-state view shows. A comment sent
        // afterwards is then the only row, so the cleared comments do not return.
        shadowOf(presenterScreen).clickMenuItem(R.id.clear_comments_menu_item);
        rows(presenterScreen, 0);
        assertEquals(View.VISIBLE, presenterScreen.findViewById(R.id.noCommentsView).getVisibility());

        comment(listenerScreen, "Second");
        ListView comments = rows(presenterScreen, 1);
        assertEquals("Second", ((TextView) comments.getChildAt(0).findViewById(R.id.commentField)).getText().toString());
    }

    private static void comment(Activity listenerScreen, String text) {
        ((EditText) listenerScreen.findViewById(R.id.commentTextField)).setText(text);
        // Types and taps send without waiting for the presenter, so callers follow it with rows.
        listenerScreen.findViewById(R.id.sendComment).performClick();
        idle();
    }

    /**
     * The presenter's comments list once it shows that many rows.
     */
    private ListView rows(PresenterEventActivity presenterScreen, final int count) throws Exception {
        final ListView comments = (ListView) presenterScreen.findViewById(R.id.commentsList);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return comments.getAdapter().getCount() == count;
            }
        });
        // populateItems lays out the adapter's rows as child views, so that getChildAt returns the
        // row views the assertions read.
        shadowOf(comments).populateItems();
        idle();
        return comments;
    }
}
