/*
 * Exposes PresenterEventController's PollController as a singleton. It also exposes, unscoped,
 * whichever PollResultsController that controller holds at injection time, which is null before
 * any poll has started.
 */
package com.dortara.presenter.logic.controllers.polls;

import com.dortara.presenter.logic.PresenterEventController;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(complete = false, library = true)
public class PollModule
{
   @Provides
   @Singleton
   PollController providePollController(PresenterEventController presenterEventController)
   {
      return presenterEventController.getPollController();
   }

   @Provides
   PollResultsController providePollResultsController(PollController pollController)
   {
      return pollController.getPollResultsController();
   }
}
