/*
 * Builds a WebView on each show, loads the authorization URL, and watches every navigation. A URL
 * that starts with the configured callback ends the dialog with either a cancel or a completion
 * that carries that URL. A load error ends it with the error text, and the cancel listener handles
 * user cancels such as the back key.
 */
package com.dortara.common.userprofile.social.twitter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Twitter's sign-in page. Reaching the callback URL completes it; an error or a cancel ends it.
 */
public class TwitterDialog extends Dialog {
    private final String authUrl;
    private final TwitterManager.TwitterListener listener;
    private final TwitterConfig twitterConfig;

    public TwitterDialog(Activity activity, String authUrl, TwitterManager.TwitterListener listener, TwitterConfig twitterConfig) {
        super(activity);
        this.authUrl = authUrl;
        this.listener = listener;
        this.twitterConfig = twitterConfig;
        // Fires on a user cancel such as back; dismiss() from the page callbacks does not trigger
        // it, so each ending reaches the listener once.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                TwitterDialog.this.listener.onCancel();
            }
        });
    }

    @Override
    public void show() {
        WebView webView = new WebView(getContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(twitterConfig.getCallbackURL())) {
                    if (url.contains("denied")) {
                        listener.onCancel();
                    } else {
                        // onComplete receives the full callback URL, query string included.
                        listener.onComplete(url);
                    }
                    dismiss();
                    // Returning true keeps the WebView from loading the callback URL itself;
                    // returning false for other URLs lets it follow them.
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                listener.onError(description);
                dismiss();
            }
        });
        setContentView(webView);
        webView.loadUrl(authUrl);
        super.show();
    }
}
