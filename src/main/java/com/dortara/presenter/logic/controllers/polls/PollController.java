/*
 * Runs one live poll at a time for the presenter. startNewPoll builds the Poll and a fresh
 * PollResultsController, adds the pair to the history, moves PollStateMachine to ACTIVE and
 * broadcasts OpenNewPollEvent. stopPoll and resetPoll only drive the machine on through STOPPED
 * and back to NOT_STARTED. Incoming PollAnswer events are counted through the current results
 * controller only while the state is ACTIVE. Every state change is announced on the shared event
 * bus as an empty StateUpdate.
 */
package com.dortara.presenter.logic.controllers.polls;

import au.com.ds.ef.StateEnum;

import com.dortara.alphabet.client.request.PollAnswer;
import com.dortara.alphabet.server.events.OpenNewPollEvent;
import com.dortara.alphabet.server.events.StopPollEvent;
import com.dortara.alphabet.server.presenter.ReceivedPollAnswerMessage;
import com.dortara.common.logic.models.Poll;
import com.dortara.common.userprofile.permanent_account.model.UserAccount;
import com.dortara.presenter.logic.PresenterEventController;
import com.dortara.presenter.logic.controllers.PresenterStatefulController;

import java.util.ArrayList;
import java.util.List;

public class PollController extends PresenterStatefulController<PollStateMachine>
{
   private UserAccount user;


   private List<PreviousPoll> mPreviousPolls = new ArrayList<PreviousPoll>();

   /**
    * Empty marker posted on the event bus after each state change; subscribers read getState and
    * the results controller themselves.
    */
   public class StateUpdate
   {
   }

   private Poll poll;
   private PollResultsController pollResultsController;

   /**
    * Crowd size captured when the poll starts, so clients who join later are not counted as
    * candidates.
    */
   private int initialCrowdSize;

   public PollController(PresenterEventController presenterEventController, UserAccount user)
   {
      super(presenterEventController, new PollStateMachine());
      this.user = user;
   }

   @Override
   protected void onStateUpdated(StateEnum state)
   {
      super.onStateUpdated(state);
      getPresenterEventController().getEventBus().post(new StateUpdate());
   }

   public void startNewPoll(String question, List<String> options, Poll.PollType pollType)
   {
      poll = new Poll(question, options, pollType);
      initialCrowdSize = getPresenterEventController().getClientsController().getCrowdSize();
      // Replaces the current results controller, and the previous one survives only in
      // mPreviousPolls. It must exist before the start trigger, because onEvent counts votes only
      // when it is non-null and the state is ACTIVE.
      pollResultsController = new PollResultsController(poll, options.size(), getPresenterEventController().getEventBus());

      mPreviousPolls.add(new PreviousPoll(poll, pollResultsController));

      trigger(PollStateMachine.Event.start);
      postEvent(new OpenNewPollEvent(user, poll));
   }

   public void stopPoll()
   {
      trigger(PollStateMachine.Event.stop);
      postEvent(new StopPollEvent(user));
   }

   public void resetPoll()
   {
      // Leaves pollResultsController pointing at the last poll, so getPollResultsController keeps
      // returning it until the next start.
      trigger(PollStateMachine.Event.reset);
   }

   public PollResultsController getPollResultsController()
   {
      return pollResultsController;
   }

   public List<PreviousPoll> getPreviousPolls()
   {
      return mPreviousPolls;
   }

   public void onEvent(PollAnswer pollAnswer)
   {
      if (pollResultsController != null && getState() == PollStateMachine.State.ACTIVE)
      {
         // The raw answer is forwarded to the presenter before tallying, for every accepted answer
         // including retractions.
         getProtocolGateway().postPresenterMessage(new ReceivedPollAnswerMessage(pollAnswer));
         if (pollAnswer.isNegativeVote())
            pollResultsController.removeVote(pollAnswer.getIndex());
         else
         {
            // A changed answer carries the old option in insteadOfIndex. For example, index 2 with
            // insteadOfIndex 0 removes one vote from option 0 and adds one to option 2, while a
            // negative insteadOfIndex means a first vote.
            if (pollAnswer.getInsteadOfIndex() >= 0)
               pollResultsController.removeVote(pollAnswer.getInsteadOfIndex());
            pollResultsController.submitVote(pollAnswer.getIndex());
         }
      }
   }

   public int getTotalPollCandidatesNumber()
   {
      return initialCrowdSize;
   }

   public class PreviousPoll
   {
      public Poll poll;
      public PollResultsController pollResultsController;

      public PreviousPoll(Poll poll, PollResultsController pollResultsController)
      {
         this.poll = poll;
         this.pollResultsController = pollResultsController;
      }
   }
}
