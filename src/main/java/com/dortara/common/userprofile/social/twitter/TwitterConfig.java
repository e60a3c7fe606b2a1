/*
 * Immutable holder of the OAuth consumer key, secret and callback URL; TwitterManager signs
 * requests with the key and secret and passes the callback URL when requesting a token.
 */
package com.dortara.common.userprofile.social.twitter;

public class TwitterConfig {
    private final String consumerKey;
    private final String consumerSecret;
    private final String callbackURL;

    public TwitterConfig(String consumerKey, String consumerSecret, String callbackURL) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
        this.callbackURL = callbackURL;
    }

    public String getConsumerKey() {
        return consumerKey;
    }

    public String getConsumerSecret() {
        return consumerSecret;
    }

    public String getCallbackURL() {
        return callbackURL;
    }
}
