package com.lorvodor.jiqingyaozhoupei.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The first tab's web view, created from main_content0. ContentFragment0 sets its settings and
 * client itself.
 */
public class CustomWebView0 extends WebView {

    public CustomWebView0(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
