/*
 * Decides whether a connecting client may join the event, either through a full AuthRequest check
 * or, for a returning user, through canReconnect.
 */
package com.dortara.presenter.network.authentication;

import com.dortara.alphabet.client.request.AuthRequest;
import com.dortara.common.logic.models.Event;
import com.dortara.common.userprofile.permanent_account.model.User;

public interface AuthenticationStrategy
{
   AuthResult canAuthenticate(AuthRequest authRequest);

   /**
    * A returning user is let back in only if this event admitted it before.
    */
   boolean canReconnect(User user);

   /**
    * Immutable verdict of canAuthenticate. It carries the event joined, the text shown to the
    * client and the success flag that Authenticator copies into its AuthResponse.
    */
   public static class AuthResult
   {
      private final Event event;
      private final String message;
      private final boolean isSucceed;

      public AuthResult(Event event, String message, boolean isSucceed)
      {
         this.event = event;
         this.message = message;
         this.isSucceed = isSucceed;
      }

      public String getMessage()
      {
         return message;
      }

      public boolean isSucceed()
      {
         return isSucceed;
      }

      public Event getEvent()
      {
         return event;
      }
   }

}
