package com.dortara.common.userprofile.social.twitter;

/**
 * Immutable holder of the OAuth consumer key pair and the callback URL sent with the request-token
 * call.
 */
public class TwitterConfig {
    private final String customerKey;
    private final String customerSecret;
    private final String callbackURL;

    public TwitterConfig(String customerKey, String customerSecret, String callbackURL) {
        this.customerKey = customerKey;
        this.customerSecret = customerSecret;
        this.callbackURL = callbackURL;
    }

    public String getCustomerKey() {
        return customerKey;
    }

    public String getCustomerSecret() {
        return customerSecret;
    }

    public String getCallbackURL() {
        return callbackURL;
    }
}
