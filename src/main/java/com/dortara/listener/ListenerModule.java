/*
 * Declares the listener screens, fragments, poll cell and event service that may be injected
 * through this module, while providing nothing itself. With complete set to false, the graph
 * accepts that their dependencies are bound elsewhere. With library set to false, any unused
 * provision would be reported, though this module declares none.
 */
package com.dortara.listener;

import com.dortara.listener.logic.ListenerEventService;
import com.dortara.listener.ui.auth.ListenerEventAuthenticationDialogFragment;
import com.dortara.listener.ui.event.CellPollChoise;
import com.dortara.listener.ui.event.CommentingFormFragment;
import com.dortara.listener.ui.event.FragmentListenerMain;
import com.dortara.listener.ui.event.ListenerEventActivity;
import com.dortara.listener.ui.event.OpenMicFragment;
import com.dortara.listener.ui.event.PollActivity;
import com.dortara.listener.ui.event.SelectMicFragment;
import com.dortara.listener.ui.event.VoiceCommentRequestFragment;

import dagger.Module;

@Module(
        injects = {
                ListenerEventAuthenticationDialogFragment.class,
                ListenerEventActivity.class,
                CommentingFormFragment.class,
                VoiceCommentRequestFragment.class,
                FragmentListenerMain.class,
                PollActivity.class,
                OpenMicFragment.class,
                SelectMicFragment.class,
                CellPollChoise.class,
                ListenerEventService.class
        },
        library = false,
        complete = false
)
public class ListenerModule {
}
