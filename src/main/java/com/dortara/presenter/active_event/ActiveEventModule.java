package com.dortara.presenter.active_event;

import com.dortara.presenter.active_event.comments.CommentsFragment;
import com.dortara.presenter.active_event.comments.view.CommentCell;
import com.dortara.presenter.active_event.mic.DisableMicFragment;
import com.dortara.presenter.active_event.mic.OpenMicFragment;
import com.dortara.presenter.active_event.mic.RootMicFragment;
import com.dortara.presenter.active_event.mic.SelectMicCell;
import com.dortara.presenter.active_event.mic.SelectMicFragment;
import com.dortara.presenter.active_event.polls.NewPollFragment;
import com.dortara.presenter.active_event.polls.PollResultCell;
import com.dortara.presenter.active_event.polls.PollResultsFragment;
import com.dortara.presenter.active_event.polls.RootPollFragment;

import dagger.Module;

/**
 * The pages and cells of the presenter's event screen, injected from the running event's graph.
 */
@Module(
        injects = {
                CommentsFragment.class,
                CommentCell.class,
                RootPollFragment.class,
                NewPollFragment.class,
                PollResultsFragment.class,
                PollResultCell.class,
                RootMicFragment.class,
                DisableMicFragment.class,
                OpenMicFragment.class,
                SelectMicFragment.class,
                SelectMicCell.class
        },
        complete = false,
        library = true
)
public class ActiveEventModule {
}
