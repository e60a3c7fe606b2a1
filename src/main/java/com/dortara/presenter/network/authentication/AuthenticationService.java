/*
 * Tracks socket clients that are still authenticating. enqueue wires each Authenticator to the
 * shared converter, the strategy and this service as its finish listener, then keeps it in a
 * pending list until it reports success or error. Only successes are passed on to the
 * OnSuccessListener; failures are simply dropped from the list.
 */
package com.dortara.presenter.network.authentication;

import com.dortara.common.network.converters.ControlMessageReversConverter;
import com.dortara.common.userprofile.model.ConnectedUser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AuthenticationService implements Authenticator.OnFinishListener
{
   private final OnSuccessListener onSuccessListener;
   private final ControlMessageReversConverter messageConverter;
   private final AuthenticationStrategy authenticationStrategy;

   /**
    * A copy-on-write list lets authenticators be added and removed from different threads without
    * extra locking.
    */
   private final List<Authenticator> authenticators = new CopyOnWriteArrayList<>();

   public AuthenticationService(OnSuccessListener onSuccessListener, ControlMessageReversConverter messageConverter, AuthenticationStrategy authenticationStrategy)
   {
      this.onSuccessListener = onSuccessListener;
      this.messageConverter = messageConverter;
      this.authenticationStrategy = authenticationStrategy;
   }

   public void enqueue(Authenticator authenticator)
   {
      authenticator.prepare(messageConverter, authenticationStrategy, this);
      authenticators.add(authenticator);
   }

   @Override
   public void onSuccess(Authenticator authenticator, ConnectedUser connectedUser)
   {
      onSuccessListener.onSuccessfulAuthentication(authenticator, connectedUser);
      // The listener is told first, so the authenticator is still pending while the new user is
      // set up.
      authenticators.remove(authenticator);
   }

   @Override
   public void onError(Authenticator authenticator)
   {
      authenticators.remove(authenticator);
   }

   public interface OnSuccessListener
   {
      void onSuccessfulAuthentication(Authenticator authenticator, ConnectedUser connectedUser);
   }


}
