/*
 * A web view that does not follow links itself: its client turns every navigation the page starts
 * into an Intent for a detail screen, and the protected constructor lets a subclass choose which
 * screen.
 */
package com.lorvodor.jiqingyaozhoupei.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view with JavaScript on that opens each tapped link in DetailActivity1, with the link's
 * URL in the DETAIL_URL extra.
 */
public class CustomWebView1 extends WebView {

    public CustomWebView1(Context context, AttributeSet attrs) {
        this(context, attrs, DetailActivity1.class);
    }

    /**
     * The extra key stays DetailActivity1.DETAIL_URL whatever class is passed, so every target
     * screen must read that key.
     */
    protected CustomWebView1(Context context, AttributeSet attrs,
                             final Class<? extends Activity> detailActivity) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(view.getContext(), detailActivity);
                intent.putExtra(DetailActivity1.DETAIL_URL, url);
                view.getContext().startActivity(intent);
                // Returning true stops this web view from loading the URL itself.
                return true;
            }
        });
    }
}
