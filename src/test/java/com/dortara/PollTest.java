/*
 * Runs polls between a hosted PresenterEventActivity and listener services in one test process,
 * using EventTest's helpers for hosting, joining and reading the presenter. The presenter opens
 * the polls tab, sets the option count by dragging the pollSelector strip and starts a poll.
 * Listeners see it through the ListenerEventController held by the sticky AuthEvents.Connected
 * event and vote through PollActivity rows. Results are read back as "N of M voted [name N%, ...]"
 * and waited for with awaitResults. Saved polls come from PollsStorage through the "saved_polls"
 * dialog, which opens an options dialog tagged with an empty string.
 */
package com.dortara;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dortara.common.home.HomeActivity;
import com.dortara.common.logic.models.Poll;
import com.dortara.listener.events.AuthEvents;
import com.dortara.listener.logic.ListenerEventController;
import com.dortara.listener.logic.ListenerEventService;
import com.dortara.listener.models.ListenerPollChoise;
import com.dortara.listener.ui.event.PollActivity;
import com.dortara.presenter.active_event.PresenterEventActivity;
import com.dortara.presenter.active_event.polls.CreatePollOptionsDialogFragment;
import com.dortara.presenter.active_event.polls.SavedPollsDialogFragment;
import com.dortara.presenter.active_event.polls.persisted.PersistedPoll;
import com.dortara.presenter.active_event.polls.storage.PollsStorage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PollTest extends EventTest {
    /**
     * Only the first test starts a second listener, so it is kept in a field to be destroyed after
     * that test.
     */
    private ServiceController<ListenerEventService> secondListener;

    @After
    public void stopSecondListener() {
        // Stays null in tests that use one listener or none.
        if (secondListener != null) secondListener.destroy();
    }

    @Test
    public void pollIsAnsweredStoppedAndExported() throws Exception {
        PresenterEventActivity presenterScreen = host("Quiz", null);
        HomeActivity home = listenerHome(local("Quiz", false));
        runJoin(home);
        Activity listenerScreen = openListenerScreen(home);
        // The sticky event holds the last connected controller, so the first listener's controller
        // must be taken before the second one joins.
        ListenerEventController first = connected();
        // A second profile, so the second listener joins as a different user.
        signUp("Kim", "Second");
        secondListener = runService(ListenerEventService.class, new Intent(RuntimeEnvironment.getApplication(), ListenerEventService.class)
                .putExtra(ListenerEventService.EVENT_CANDIDATE, local("Quiz", false)));
        // The test waits until the presenter counts both listeners, so the poll reaches both.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return presenter().getClientsController().getCrowdSize() == 2;
            }
        });
        final ListenerEventController second = connected();

        View polls = openPollsTab(presenterScreen);
        // From the strip's starting count one flick gives three options. The defaults are named A,
        // B and C.
        flickLeft(presenterScreen);
        click(polls, R.id.startPollButton);
        // "0 of 2" means two listeners are in and nobody has voted yet.
        awaitResults(polls, "0 of 2 voted [A 0%, B 0%, C 0%]");
        awaitPoll(first);
        awaitPoll(second);
        assertEquals(PollActivity.class.getName(), shadowOf(listenerScreen).getNextStartedActivity().getComponent().getClassName());
        // The sticky event now holds the second listener's controller, so this poll screen belongs
        // to the second listener.
        PollActivity secondPoll = start(PollActivity.class, new Intent());
        // In its own process the first listener's screens hold its own controller.
        EventBus.getDefault().postSticky(new AuthEvents.Connected(first));
        PollActivity firstPoll = start(PollActivity.class, new Intent());
        assertEquals("Poll", text(firstPoll.getWindow().getDecorView(), R.id.pollQuestion));

        ListView secondRows = (ListView) secondPoll.findViewById(R.id.pollChoices);
        // First picks A and second picks B, so each of the two voters counts as 50%.
        shadowOf((ListView) firstPoll.findViewById(R.id.pollChoices)).performItemClick(0);
        shadowOf(secondRows).performItemClick(1);
        awaitResults(polls, "2 of 2 voted [A 50%, B 50%, C 0%]");
        // In a single-choice poll the second listener's tap on C moves its vote there, so B drops
        // to 0% and C rises to 50%.
        shadowOf(secondRows).performItemClick(2);
        awaitResults(polls, "2 of 2 voted [A 50%, B 0%, C 50%]");
        assertTrue(((ListenerPollChoise) secondRows.getAdapter().getItem(2)).isSelected());

        // Stopping clears the active poll on the listeners, which finishes both poll screens and
        // brings back the new-poll button.
        click(polls, R.id.stopButton);
        assertEquals(View.VISIBLE, polls.findViewById(R.id.newPollButton).getVisibility());
        await(new Callable<Boolean>() {
            public Boolean call() {
                return second.getActivePoll() == null;
            }
        });
        assertTrue(firstPoll.isFinishing() && secondPoll.isFinishing());
        click(polls, R.id.newPollButton);

        // The stopped poll now appears once in the saved list, under the name "Poll" and the
        // single-choice type.
        click(polls, R.id.savedPollsButton);
        DialogFragment saved = (DialogFragment) presenterScreen.getFragmentManager().findFragmentByTag("saved_polls");
        ListView savedPolls = (ListView) saved.getView().findViewById(R.id.saved_polls_list_view);
        assertEquals(1, savedPolls.getCount());
        assertEquals("Poll", text(savedPolls.getChildAt(0), R.id.poll_name_textview));
        assertEquals("Single choice", text(savedPolls.getChildAt(0), R.id.poll_type_textview));
        shadowOf(savedPolls).performItemClick(0);
        idle();
        // The options dialog opened from a saved poll has the empty tag, and it starts filled with
        // the saved options, one per line.
        View options = ((DialogFragment) presenterScreen.getFragmentManager().findFragmentByTag("")).getView();
        assertEquals("A\nB\nC", ((EditText) options.findViewById(R.id.pollOptionsField)).getText().toString());
        ((EditText) options.findViewById(R.id.pollOptionsField)).setText("Yes\nNo");
        click(options, R.id.startPollButton);
        awaitResults(polls, "0 of 2 voted [Yes 0%, No 0%]");
        awaitPoll(second);

        click(polls, R.id.exportPollButton);
        Intent share = shadowOf(presenterScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The export lists both polls in order with their final shares. The pattern accepts any
        // 12-hour time.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).matches("Event: Quiz\n"
                + "\\d\\d:\\d\\d [AP]M Poll 1\nA: 50%\nB: 0%\nC: 50%\n---------------\n"
                + "\\d\\d:\\d\\d [AP]M Poll 2\nYes: 0%\nNo: 0%\n---------------\n"));
    }

    @Test
    public void ticksAddUpAndATapOnATickedOptionTakesItsVoteBack() throws Exception {
        PresenterEventActivity presenterScreen = host("Quiz", null);
        HomeActivity home = listenerHome(local("Quiz", false));
        runJoin(home);
        openListenerScreen(home);
        View polls = openPollsTab(presenterScreen);
        flickLeft(presenterScreen);
        click(polls, R.id.pollTypeMultiple);
        click(polls, R.id.startPollButton);
        awaitPoll(connected());
        ListView rows = (ListView) start(PollActivity.class, new Intent()).findViewById(R.id.pollChoices);

        // With multiple choice allowed, one voter ticking all three options makes each one a
        // third, shown as 33%.
        for (int i = 0; i < 3; i++) shadowOf(rows).performItemClick(i);
        awaitResults(polls, "[A 33%, B 33%, C 33%]");
        // Tapping A again removes its tick, which leaves two ticks at 50% each.
        shadowOf(rows).performItemClick(0);
        awaitResults(polls, "[A 0%, B 50%, C 50%]");
    }

    @Test
    public void aQuickFlickStepsTheOptionCountTheWayTheStripMoves() throws Exception {
        PresenterEventActivity presenterScreen = host("Quiz", null);
        View polls = openPollsTab(presenterScreen);
        for (int i = 0; i < 3; i++) flickLeft(presenterScreen);
        // Three flicks from the start give five options and one move right takes one away, so four
        // options A to D remain.
        drag(presenterScreen, 30);
        click(polls, R.id.startPollButton);
        // No listener joined, so the count is 0 of 0.
        awaitResults(polls, "0 of 0 voted [A 0%, B 0%, C 0%, D 0%]");
    }

    @Test
    public void savedPollDialogsRebuiltByTheSystemStartTheChosenPoll() throws Exception {
        PresenterEventActivity presenterScreen = host("Quiz", null);
        Application app = RuntimeEnvironment.getApplication();
        PollsStorage.save(app, new PersistedPoll("Lunch", Arrays.asList("Pizza", "Soup"), Poll.PollType.SINGLE_CHOICE));
        PollsStorage.save(app, new PersistedPoll("Venue", Arrays.asList("Hall", "Park"), Poll.PollType.SINGLE_CHOICE));
        View polls = openPollsTab(presenterScreen);
        FragmentManager dialogs = presenterScreen.getFragmentManager();

        new SavedPollsDialogFragment().show(dialogs, "saved_polls");
        idle();
        // Tapping the saved poll opens its options dialog, and starting from there runs the stored
        // options.
        click(pickSavedPoll(presenterScreen, 1), R.id.startPollButton);
        awaitResults(polls, "[Pizza 0%, Soup 0%]");

        // The running poll is stopped and reset through the controller, so a new poll can be
        // picked and started.
        presenter().getPollController().stopPoll();
        presenter().getPollController().resetPoll();
        idle();
        click(polls, R.id.savedPollsButton);
        pickSavedPoll(presenterScreen, 1);
        DialogFragment options = (DialogFragment) dialogs.findFragmentByTag("");
        // The dialog's instance state is saved before it is dismissed, and a new fragment is shown
        // with that state, as a system rebuild would do. The chosen poll has to come through that
        // state.
        Fragment.SavedState state = dialogs.saveFragmentInstanceState(options);
        options.dismiss();
        CreatePollOptionsDialogFragment rebuilt = new CreatePollOptionsDialogFragment();
        rebuilt.setInitialSavedState(state);
        rebuilt.show(dialogs, "");
        idle();
        assertEquals("Venue", text(rebuilt.getView(), R.id.pollNameView));
        click(rebuilt.getView(), R.id.startPollButton);
        awaitResults(polls, "[Hall 0%, Park 0%]");
    }

    /**
     * Taps the saved poll at this position and returns the options dialog it opens.
     */
    private static View pickSavedPoll(Activity presenterScreen, int position) {
        DialogFragment saved = (DialogFragment) presenterScreen.getFragmentManager().findFragmentByTag("saved_polls");
        shadowOf((ListView) saved.getView().findViewById(R.id.saved_polls_list_view)).performItemClick(position);
        idle();
        // The options dialog is added under the empty tag, so it is looked up with "".
        return ((DialogFragment) presenterScreen.getFragmentManager().findFragmentByTag("")).getView();
    }

    private static ListenerEventController connected() {
        // Returns the controller from the most recently posted Connected event, which is the last
        // listener to connect unless a test posted another.
        return EventBus.getDefault().getStickyEvent(AuthEvents.Connected.class).getEventController();
    }

    private static View openPollsTab(Activity presenterScreen) {
        ViewPager pager = (ViewPager) presenterScreen.findViewById(R.id.viewPager);
        // Page 1 of the presenter's pager is the polls tab.
        pager.setCurrentItem(1);
        idle();
        // The pager is returned so the poll views inside it can be found from it.
        return pager;
    }

    /**
     * One quick move of 30 px to the left on the option-count strip: it shows one option more.
     */
    private static void flickLeft(Activity presenterScreen) {
        // A negative dx moves the touch to the left.
        drag(presenterScreen, -30);
    }

    private static void drag(Activity presenterScreen, int dx) {
        View selector = presenterScreen.findViewById(R.id.pollSelector);
        // The gesture starts at the middle of the strip, so a 30 px move stays inside it either
        // way.
        float x = selector.getWidth() / 2f;
        touch(selector, MotionEvent.ACTION_DOWN, x);
        touch(selector, MotionEvent.ACTION_MOVE, x + dx);
        // The release happens at the moved position, so the strip sees the whole gesture as one
        // quick move.
        touch(selector, MotionEvent.ACTION_UP, x + dx);
        idle();
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // The touch is sent at half the view's height with no meta state. Down and up use the same
        // timestamp, which keeps the move quick.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        // Each event goes back to the pool after dispatch, so that the next obtain can reuse it.
        event.recycle();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static void awaitPoll(final ListenerEventController listener) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return listener.getActivePoll() != null;
            }
        });
    }

    /**
     * Waits until the results screen ends with the expected text.
     */
    private static void awaitResults(final View polls, final String expected) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Matching the end of the text lets a test give just the rows and skip the vote
                // count.
                return results(polls).endsWith(expected);
            }
        });
    }

    /**
     * "N of M voted" and each result row as "name N%".
     */
    private static String results(View polls) {
        StringBuilder rows = new StringBuilder();
        ListView list = (ListView) polls.findViewById(R.id.listView);
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built from the adapter with no view to reuse, so rows that have not been
            // laid out on screen are read as well.
            View row = list.getAdapter().getView(i, null, list);
            rows.append(i == 0 ? "" : ", ").append(text(row, R.id.titleView)).append(' ').append(text(row, R.id.percentView));
        }
        // For example, "2 of 2 voted [A 50%, B 50%, C 0%]", with rows joined by a comma and a
        // space and no separator before the first.
        return text(polls, R.id.pollStatisticTextView) + " [" + rows + "]";
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
