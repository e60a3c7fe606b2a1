/*
 * Admits clients to one event by checking the passcode and the account's crowd limit. It remembers
 * admitted user UUIDs so that later reconnects can skip those checks, and caches the avatar of
 * each admitted user who sent one.
 */
package com.dortara.presenter.network.authentication;

import com.dortara.alphabet.client.request.AuthRequest;
import com.dortara.common.logic.models.Event;
import com.dortara.common.userprofile.permanent_account.model.User;
import com.dortara.common.userprofile.storage.UserAccountHolder;
import com.dortara.presenter.logic.controllers.users.ClientsController;
import com.dortara.shared.storage.UsersImageCache;
import com.dortara.shared.utils.CheckPoint;

import java.util.HashSet;
import java.util.Set;

public class DefaultAuthStrategy implements AuthenticationStrategy
{
   private final Event event;
   private final UserAccountHolder userAccountHolder;
   private final ClientsController clientsController;
   private final UsersImageCache usersImageCache;
   private final Set<String> admittedUsers = new HashSet<>();

   public DefaultAuthStrategy(Event event, UserAccountHolder userAccountHolder, ClientsController clientsController, UsersImageCache usersImageCache)
   {
      this.event = event;
      this.userAccountHolder = userAccountHolder;
      this.clientsController = clientsController;
      this.usersImageCache = usersImageCache;
   }

   @Override
   public AuthResult canAuthenticate(AuthRequest authRequest)
   {
      boolean isAuthorized = true;
      String message = "";
      // A null event passcode disables the check. Otherwise the match ignores case, and a client
      // joining with the event code is let through regardless.
      if (event.getPasscode() != null && !event.getPasscode().equalsIgnoreCase(authRequest.getPasscode()) && !authRequest.isAccessingWithEventCode())
      {
         isAuthorized = false;
         message = "Passcode is incorrect. The presenter provides the passcode.";
      }
      // Runs after the passcode check and overwrites its message, so a client failing both sees
      // only the member-limit text. For example, with a limit of 50, a client arriving at crowd
      // size 49 is admitted, and one arriving at 50 is refused.
      if (clientsController.getCrowdSize() >= userAccountHolder.get().get().getCrowdLimit())
      {
         isAuthorized = false;
         message = "Failed to connect. Presenter has reached the member limit.";
      }
      // Only admitted users are recorded, keyed by UUID. The set never shrinks, so a once-admitted
      // user can always reconnect to this event.
      if (isAuthorized)
         admittedUsers.add(authRequest.getUser().getUuid());
      if (isAuthorized && authRequest.getUserAvatar() != null)
      {
         CheckPoint.passCheckpoint("User connected:" + authRequest.getUser().toString());
         usersImageCache.put(authRequest.getUserAvatar(), authRequest.getUser());
      }
      return new AuthResult(event, message, isAuthorized);
   }

   @Override
   public boolean canReconnect(User user)
   {
      return admittedUsers.contains(user.getUuid());
   }
}
