/*
 * Drives an OAuth sign-in to Twitter and then loads the signed-in user. init must run after
 * construction so getTwitterClient returns a client. authorize fetches an authorization URL on a
 * worker thread, the handler opens a TwitterDialog on it, and the dialog's callback URL goes to
 * processToken, which exchanges the verifier for an access token, verifies credentials and hands
 * both to storeTwitterAccess. Subclasses supply token storage through the three abstract hooks,
 * and the listener hears the final outcome.
 */
package com.dortara.common.userprofile.social.twitter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.squareup.okhttp.OkHttpClient;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

import oauth.signpost.OAuthProvider;
import oauth.signpost.basic.DefaultOAuthProvider;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;
import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;
import oauth.signpost.exception.OAuthNotAuthorizedException;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.User;
import twitter4j.auth.AccessToken;

public abstract class TwitterManager {

    /**
     * Read once in the constructor; a non-null token is applied to the twitter4j client at once,
     * before any login runs.
     */
    protected abstract AccessToken getTwitterAccess();

    protected abstract void storeTwitterAccess(AccessToken accessToken, User twitterUser);

    /**
     * Called by resetAccessToken only while a token is held, so a subclass can drop whatever it
     * stored.
     */
    protected abstract void resetTwitterAccess();

    private static final int LOGIN_FAILED = 1;
    private static final String TAG = "TwitterManager";
    /**
     * Static because URL.setURLStreamHandlerFactory may be set only once per JVM and throws an
     * Error on a second call; the flag limits fixSSL to one install across all managers.
     */
    private static boolean isSSLFixed = false;

    private CommonsHttpOAuthConsumer httpOauthConsumer;

    /**
     * Authorization URL from the request-token step, cached so a repeated authorize reuses it
     * instead of asking for a new token.
     */
    private String authUrl;

    private OAuthProvider httpOauthProvider;
    private AccessToken accessToken;
    private TwitterConfig twitterConfig;
    private Activity activity;
    private Twitter twitter;

    public TwitterClient getTwitterClient() {
        return twitterClient;
    }

    private TwitterClient twitterClient;

    /**
     * True until configureToken has set the consumer key and secret on twitter, which happens at
     * most once.
     */
    private boolean init=true;

    public void detachClient() {
        if(twitterClient!=null) {
            twitterClient.detach();
        }
    }

    /**
     * Does nothing while accessToken is null; after the first call, later calls replace only the
     * access token.
     */
    private void configureToken() {
        if (accessToken != null) {

            if(init) {
                twitter.setOAuthConsumer(twitterConfig.getConsumerKey(), twitterConfig.getConsumerSecret());
                init=false;
            }
            twitter.setOAuthAccessToken(accessToken);
        }
    }

    public TwitterManager(Activity activity, TwitterConfig twitterConfig) {

        this.twitterConfig = twitterConfig;
        twitter = new TwitterFactory().getInstance();


        // httpOauthConsumer carries state between steps: retrieveRequestToken stores the request
        // token in it, and after retrieveAccessToken it holds the access token that processToken
        // reads back.
        httpOauthConsumer = new CommonsHttpOAuthConsumer(
                this.twitterConfig.getConsumerKey(), this.twitterConfig.getConsumerSecret());
        httpOauthProvider = new DefaultOAuthProvider("https://api.twitter.com/oauth/request_token",
                "https://api.twitter.com/oauth/access_token", "https://api.twitter.com/oauth/authorize");

        accessToken = getTwitterAccess();

        configureToken();

        this.activity = activity;
    }

    public boolean hasAccessToken() {
        return (accessToken == null) ? false : true;
    }

    public void resetAccessToken() {
        if (accessToken != null) {
            resetTwitterAccess();
            accessToken = null;
        }
    }

    /**
     * Must run before getTwitterClient returns a client or detachClient has any effect; each call
     * replaces the client with a fresh one bound to the manager's activity.
     */
    public void init() {
        twitterClient = new TwitterClient(activity);

    }


    /**
     * Receives the outcome: onError with a message, onCancel from the dialog, or onComplete once
     * sign-in has finished.
     */
    public interface TwitterListener {
        public void onComplete(Object value);

        public void onError(String value);

        public void onCancel();
    }

    /**
     * Being an inner class, it reads and writes the manager's authUrl, accessToken, providers and
     * twitter; detach clears only its own activity reference.
     */
    public class TwitterClient {
        private ProgressDialog mProgressDlg;
        private TwitterListener listener;

        private Activity activity;

        public void detach() {
            this.activity = null;
        }

        private TwitterClient(Activity activity) {
            this.activity = activity;
        }

        /**
         * The worker threads call handleMessage directly, so runOnUiThread is what moves this work
         * onto the main thread. what == LOGIN_FAILED means failure. Otherwise arg1 == 1 opens the
         * login dialog with the URL, and any other arg1 reports completion.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                // Read once, so a detach before the runnable runs does not leave it a null activity.
                final Activity activity = TwitterClient.this.activity;
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {

                            // A finishing activity's dialog is dismissed too, so its window does
                            // not leak; a detached (destroyed) one's is not.
                            if (TwitterClient.this.activity != null && (mProgressDlg != null) && mProgressDlg.isShowing()) {
                                mProgressDlg.dismiss();
                            }
                            // On failure the listener is told first, then a toast is shown through
                            // the activity read before posting, so it still appears if detach ran
                            // meanwhile.
                            if (msg.what == LOGIN_FAILED) {
                                if (listener != null) {
                                    listener.onError(String.valueOf(msg.obj));
                                }
                                Toast.makeText(activity.getApplicationContext(), "Can't connect to Twitter. Please try again later.", Toast.LENGTH_LONG).show();
                            } else {
                                if (msg.arg1 == 1) {
                                    showLoginDialog((String) msg.obj);
                                } else {
                                    if (listener != null) {
                                        listener.onComplete(msg.obj);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        };

        /**
         * Installs an OkHttp-backed URL stream handler with a default TLS context, so later
         * java.net.URL connections, which DefaultOAuthProvider uses, go through OkHttp.
         */
        private void fixSSL() {
            if (!isSSLFixed) {
                OkHttpClient client = new OkHttpClient();

                SSLContext sc = null;
                try {
                    sc = SSLContext.getInstance("TLS");
                    sc.init(null, null, null);
                } catch (GeneralSecurityException e) {
                    throw new AssertionError(); // The system has no TLS. Just give up.
                }
                client.setSslSocketFactory(sc.getSocketFactory());
                URL.setURLStreamHandlerFactory(client);
                isSSLFixed = true;
            }
        }

        private String getRequestToken() throws OAuthCommunicationException,
                OAuthExpectationFailedException, OAuthNotAuthorizedException, OAuthMessageSignerException {
            // Only the first successful call reaches the network; a failure leaves authUrl null,
            // so the next authorize tries again.
            if (authUrl == null) {
                fixSSL();
                String callbackUrl = twitterConfig.getCallbackURL();
                authUrl = httpOauthProvider.retrieveRequestToken(httpOauthConsumer, callbackUrl);
            }
            return authUrl;
        }

        /**
         * Keeps the listener for the whole flow, shows a progress dialog, then fetches the
         * authorization URL off the main thread.
         */
        public void authorize(TwitterListener listener) {
            this.listener = listener;
            showProgressDialog("Initializing ...");
            new Thread() {
                @Override
                public void run() {
                    final Message message = new Message();
                    // The message starts as a failure. On success what becomes 0, so with arg1 1
                    // the handler opens the login dialog at authUrl; on an exception obj carries
                    // the error text for listener.onError.
                    message.what = LOGIN_FAILED;
                    message.arg1 = 1;
                    try {
                        String authUrl = getRequestToken();
                        message.what = 0;
                        message.obj = authUrl;
                    } catch (Exception e) {
                        Log.d(TAG, "Failed to get request token");
                        message.obj = "Failed to get request token";
                        e.printStackTrace();
                    }
                    handler.handleMessage(message);
                }
            }.start();
        }

        private void processToken(String callbackUrl) {
            // The finalizing dialog appears only if a progress dialog was created earlier; the
            // verifier is parsed on the calling thread before the worker starts.
            if (mProgressDlg != null) {
                showProgressDialog("Finalizing ...");
            }
            final String verifier = getVerifier(callbackUrl);
            new Thread() {
                @Override
                public void run() {
                    final Message message = new Message();
                    message.what = LOGIN_FAILED;
                    // arg1 2 routes a success to listener.onComplete; obj is never set then, so
                    // onComplete receives null.
                    message.arg1 = 2;
                    message.arg2 = 0;
                    try {
                        httpOauthProvider.retrieveAccessToken(httpOauthConsumer, verifier);
                        accessToken = new AccessToken(httpOauthConsumer.getToken(), httpOauthConsumer.getTokenSecret());
                        // Puts the new token on twitter, and the consumer key on first use, so
                        // verifyCredentials is signed.
                        configureToken();
                        User user = twitter.verifyCredentials();
                        // The subclass hook runs here on the worker thread, before the result
                        // message reaches the main thread.
                        storeTwitterAccess(accessToken, user);
                        message.what = 0;

                    } catch (Exception e) {
                        Log.d(TAG, "Error getting access token");
                        message.obj = "Error getting access token";
                        e.printStackTrace();
                    }
                    handler.handleMessage(message);
                }
            }.start();
        }

        /**
         * Replaces any showing progress dialog with a new one; nothing is shown while the activity
         * is detached or finishing, and any exception from building or showing is only printed.
         */
        private void showProgressDialog(String message) {
            try {
                if (isActiveActivity()) {
                    if ((mProgressDlg != null) && mProgressDlg.isShowing()) {
                        mProgressDlg.dismiss();
                    }
                    mProgressDlg = new ProgressDialog(activity);
                    mProgressDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    mProgressDlg.setMessage(message);
                    mProgressDlg.show();
                }
            } catch (Exception E) {
                E.printStackTrace();
            }
        }

        /**
         * Wraps the caller's listener: the dialog's completion carries the callback URL, which
         * goes to processToken, while error and cancel pass straight through.
         */
        private void showLoginDialog(String url) {
            final TwitterListener listener = new TwitterListener() {
                @Override
                public void onComplete(Object value) {
                    processToken(String.valueOf(value));
                }

                @Override
                public void onError(String value) {
                    TwitterClient.this.listener.onError(value);
                }

                @Override
                public void onCancel() {
                    TwitterClient.this.listener.onCancel();
                }
            };

            // If the activity is detached or finishing, no dialog opens and the flow stops here
            // without calling any listener.
            if (isActiveActivity()) {
                TwitterDialog dialog = new TwitterDialog(activity, url, listener, twitterConfig);
                dialog.show();
            }
        }

        private boolean isActiveActivity() {
            return activity != null && !activity.isFinishing();
        }

        private String getVerifier(String callbackUrl) {
            String verifier = "";
            try {
                // Every "twitterapp" becomes "http" so java.net.URL, which rejects unknown
                // protocols, can parse the callback.
                callbackUrl = callbackUrl.replace("twitterapp", "http");
                URL url = new URL(callbackUrl);
                String query = url.getQuery();
                if (query != null) {
                    // For example a query of "oauth_token=a&oauth_verifier=b" splits into two
                    // pairs and yields verifier "b"; with no oauth_verifier pair, no query or a
                    // malformed URL, the result stays empty.
                    String array[] = query.split("&");
                    for (String parameter : array) {
                        String v[] = parameter.split("=");
                        if (URLDecoder.decode(v[0]).equals("oauth_verifier")) {
                            verifier = URLDecoder.decode(v[1]);
                            break;
                        }
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            return verifier;
        }
    }
}
