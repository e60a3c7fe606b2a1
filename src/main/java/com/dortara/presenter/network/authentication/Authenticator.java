/*
 * Runs the authentication exchange for one socket client. prepare routes the socket's incoming
 * strings, decoded into ControlMessage objects, to inputChannel. It also builds a logged output
 * channel that encodes replies, and immediately sends a HandShake. An AuthRequest is judged by the
 * strategy and always answered with an AuthResponse, while a ReconnectToEvent is judged by
 * canReconnect with no reply. Each path ends in onSuccess, or in closing the socket followed by
 * onError.
 */
package com.dortara.presenter.network.authentication;

import com.dortara.alphabet.base.ControlMessage;
import com.dortara.alphabet.client.request.AuthRequest;
import com.dortara.alphabet.server.request.HandShake;
import com.dortara.alphabet.server.request.ReconnectToEvent;
import com.dortara.alphabet.server.response.AuthResponse;
import com.dortara.common.network.channels.MessageChannel;
import com.dortara.common.network.channels.MessageChannelAdapter;
import com.dortara.common.network.channels.MessageChannelWithLogger;
import com.dortara.common.network.converters.ControlMessageConverter;
import com.dortara.common.network.converters.ControlMessageReversConverter;
import com.dortara.common.userprofile.model.ConnectedUser;
import com.dortara.presenter.network.server.SocketClient;

public class Authenticator
{
   private AuthenticationStrategy authenticationStrategy;
   private OnFinishListener onFinishListener;
   private final SocketClient socketClient;
   private MessageChannel<ControlMessage> outputChannel;
   /**
    * Reachable only after prepare installs it on the socket, which is also where the strategy and
    * listener it relies on are set.
    */
   private final MessageChannel<ControlMessage> inputChannel = new MessageChannel<ControlMessage>()
   {
      @Override
      public void post(ControlMessage message)
      {
         if (message instanceof AuthRequest)
         {
            tryAuthentication((AuthRequest) message);
         }
         if (message instanceof ReconnectToEvent)
         {
            // A reconnect skips the passcode and crowd checks and succeeds only for users the
            // strategy admitted before. A refusal closes the socket without sending any response.
            if (authenticationStrategy.canReconnect(message.getUser()))
               onFinishListener.onSuccess(Authenticator.this, new ConnectedUser(message.getUser()));
            else
            {
               getSocketClient().close();
               onFinishListener.onError(Authenticator.this);
            }
         }
      }
   };

   public interface OnFinishListener
   {
      void onSuccess(Authenticator authenticator, ConnectedUser connectedUser);

      void onError(Authenticator authenticator);
   }

   public Authenticator(SocketClient socketClient)
   {
      this.socketClient = socketClient;
   }

   public SocketClient getSocketClient()
   {
      return socketClient;
   }

   public void prepare(ControlMessageReversConverter messageConverter, AuthenticationStrategy authenticationStrategy, OnFinishListener onFinishListener)
   {
      this.authenticationStrategy = authenticationStrategy;
      this.onFinishListener = onFinishListener;
      MessageChannel<String> channel = MessageChannelAdapter.create(inputChannel, messageConverter);
      socketClient.setInputChannel(channel);
      MessageChannelWithLogger<String> channelWithLogger = new MessageChannelWithLogger<>(socketClient.getOutputChannel());
      // Outgoing messages are converted to strings, logged, then written to the socket, in that
      // order.
      outputChannel = MessageChannelAdapter.create(channelWithLogger, new ControlMessageConverter());
      outputChannel.post(new HandShake());
   }

   private void tryAuthentication(AuthRequest authRequest)
   {
      AuthenticationStrategy.AuthResult authResult = authenticationStrategy.canAuthenticate(authRequest);
      // The response is sent before the outcome is acted on, so a rejected client receives the
      // error message before its socket is closed.
      AuthResponse response = new AuthResponse(authRequest.getUser(), authRequest, authResult.getEvent());
      response.setSucceed(authResult.isSucceed());
      response.setErrorMessage(authResult.getMessage());
      outputChannel.post(response);
      if (authResult.isSucceed())
         onFinishListener.onSuccess(this, new ConnectedUser(authRequest.getUser()));
      else
      {
         getSocketClient().close();
         onFinishListener.onError(this);
      }
   }
}
