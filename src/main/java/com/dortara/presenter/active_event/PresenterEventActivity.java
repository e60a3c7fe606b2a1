/*
 * Runs the presenter's event screen around PresenterEventService. afterCreateView starts the
 * service with the Event from the intent and asks the binder retriever for it. onBinderRetrieved
 * keeps the controller, extends the activity's graph with the event, comments, poll, mic and page
 * modules, and builds the three tabs. Until that callback, eventController and tabsController are
 * null, so the mic menu item is hidden and bus updates touch only what exists. The menu toggles
 * the mic or, after confirmation, stops the controller and the service and returns home; a badge
 * counts comment updates that arrive while another tab is shown.
 */
package com.dortara.presenter.active_event;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.dortara.R;
import com.dortara.common.logic.base.EventService;
import com.dortara.common.logic.models.Event;
import com.dortara.common.ui.ActionBarTabsController;
import com.dortara.presenter.active_event.comments.CommentsFragment;
import com.dortara.presenter.active_event.mic.RootMicFragment;
import com.dortara.presenter.active_event.polls.RootPollFragment;
import com.dortara.presenter.logic.PresenterEventController;
import com.dortara.presenter.logic.PresenterEventModule;
import com.dortara.presenter.logic.PresenterEventService;
import com.dortara.presenter.logic.controllers.comments.CommentsManager;
import com.dortara.presenter.logic.controllers.comments.CommentsModule;
import com.dortara.presenter.logic.controllers.mic.MicModule;
import com.dortara.presenter.logic.controllers.polls.PollController;
import com.dortara.presenter.logic.controllers.polls.PollModule;
import com.dortara.presenter.network.events.CrowdUpdated;
import com.dortara.shared.base.CMActivity;
import com.dortara.shared.utils.ui.ConfirmationDialog;
import com.lorbeza.spares.adapter.FragmentTabsPagerAdapter;
import com.lorbeza.spares.annotations.Layout;
import com.lorbeza.spares.annotations.MenuResource;
import com.lorbeza.spares.utils.BinderRetriever;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.ObjectGraph;

/**
 * The presenter's running event: comments, polls and mic in tabs. It starts the event's service;
 * the tabs are set up once the service hands over the event's controller, whose graph then injects
 * every page.
 */
@Layout(R.layout.activity_presenter_event)
@MenuResource(R.menu.presenter_event)
public class PresenterEventActivity extends CMActivity implements BinderRetriever.OnBinderRetrieved<EventService<PresenterEventController>.LocalBinder> {
    /**
     * Position of the comments tab in the list built in onBinderRetrieved; the two must stay in
     * step.
     */
    private static final int COMMENTS_TAB = 0;

    @Inject
    BinderRetriever binderRetriever;
    @Inject
    ConfirmationDialog confirmationDialog;

    private ObjectGraph eventGraph;
    private PresenterEventController eventController;
    private ActionBarTabsController tabsController;
    private int unseenComments;

    @Override
    protected void afterCreateView(android.os.Bundle savedInstanceState) {
        super.afterCreateView(savedInstanceState);
        Event event = (Event) getIntent().getSerializableExtra(EventService.EVENT_PARAM);
        setTitle(event.getName());
        Intent intent = new Intent(this, PresenterEventService.class);
        intent.putExtra(EventService.EVENT_PARAM, event);
        // Starting the service, and not only binding to it, keeps it running apart from any
        // binding; the same Event is forwarded in the intent.
        startService(intent);
        binderRetriever.retrieveBinder(PresenterEventService.class, this);
    }

    @Override
    public void onBinderRetrieved(EventService<PresenterEventController>.LocalBinder binder) {
        eventController = binder.getEventController();
        // Built before the tabs are set up, so the pages the pager creates are injected from this
        // graph through inject().
        eventGraph = getObjectGraph().plus(new PresenterEventModule((PresenterEventService) binder.getService()),
                new CommentsModule(), new PollModule(), new MicModule(), new ActiveEventModule());
        // The order gives the tab indices: comments 0, polls 1, mic 2.
        List<FragmentTabsPagerAdapter.TabItem> tabs = new ArrayList<>();
        tabs.add(new FragmentTabsPagerAdapter.TabItem(getString(R.string.tab_comments), CommentsFragment.class));
        tabs.add(new FragmentTabsPagerAdapter.TabItem(getString(R.string.tab_polls), RootPollFragment.class));
        tabs.add(new FragmentTabsPagerAdapter.TabItem(getString(R.string.tab_mic), RootMicFragment.class));
        tabsController = new ActionBarTabsController(this);
        tabsController.setOnPageChanged(new ActionBarTabsController.OnPageChanged() {
            @Override
            public void onPageChanged(int currentPageIdx) {
                // Viewing comments clears the count. Example: three CommentsUpdated while the
                // polls tab is shown give a badge of 3; switching to comments resets it to 0 and
                // hides it.
                if (currentPageIdx == COMMENTS_TAB) {
                    unseenComments = 0;
                    tabsController.hideBadge(COMMENTS_TAB);
                }
            }
        });
        tabsController.setup((TabLayout) findViewById(R.id.tabLayout), (ViewPager) findViewById(R.id.viewPager), tabs);
        // The subtitle needs the controller, so it is filled now; rebuilding the menu shows the
        // mic item.
        updateCrowd();
        supportInvalidateOptionsMenu();
    }

    /**
     * The pages are injected from the event's graph once it exists.
     */
    @Override
    public void inject(Object target) {
        // Before the binder arrives, targets fall back to the activity's own graph.
        if (eventGraph != null) {
            eventGraph.inject(target);
        } else {
            super.inject(target);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem micItem = menu.findItem(R.id.mic_enabled_menu_item);
        // Hidden until the controller arrives, which also keeps onOptionsItemSelected from
        // reaching a null controller.
        micItem.setVisible(eventController != null);
        micItem.setChecked(eventController != null && eventController.getMicController().isMicEnabled());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mic_enabled_menu_item) {
            // Toggles against the controller's current state, then rebuilds the menu so the check
            // mark follows.
            if (eventController.getMicController().isMicEnabled()) {
                eventController.getMicController().disableMic();
            } else {
                eventController.getMicController().enableMic();
            }
            supportInvalidateOptionsMenu();
            return true;
        } else if (item.getItemId() == R.id.end_event_menu_item) {
            confirmationDialog.show(getString(R.string.end_event_confirmation), new ConfirmationDialog.OnConfirmHandler() {
                @Override
                public void handle() {
                    endEvent();
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void endEvent() {
        // The event can be ended before the binder arrives; then only the service is stopped.
        if (eventController != null) {
            eventController.stop();
        }
        // The controller is stopped first, then the service, then home opens; finish removes this
        // screen from the back stack.
        stopService(new Intent(this, PresenterEventService.class));
        getRouter().openHome();
        finish();
    }

    public void onEventMainThread(CommentsManager.CommentsUpdated updated) {
        // Counts only while another tab is shown, and not before the tabs exist.
        if (tabsController != null && tabsController.getCurrentPage() != COMMENTS_TAB) {
            tabsController.setBadge(++unseenComments, COMMENTS_TAB);
        }
    }

    public void onEventMainThread(CrowdUpdated crowdUpdated) {
        updateCrowd();
    }

    /**
     * For the poll dialogs that the system rebuilt without their controller.
     */
    public PollController getPollController() {
        return eventController.getPollController();
    }

    private void updateCrowd() {
        if (eventController != null && getSupportActionBar() != null) {
            // crowd_count is formatted with the controller's crowd size; without the controller or
            // an action bar, nothing changes.
            getSupportActionBar().setSubtitle(getString(R.string.crowd_count, eventController.getClientsController().getCrowdSize()));
        }
    }
}
