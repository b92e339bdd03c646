package com.lorvodor.jiqingyaozhoupei.ui.main;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same as CustomWebView1, but a tapped link opens in DetailActivity2.
 */
public class CustomWebView2 extends CustomWebView1 {

    public CustomWebView2(Context context, AttributeSet attrs) {
        super(context, attrs, DetailActivity2.class);
    }
}
