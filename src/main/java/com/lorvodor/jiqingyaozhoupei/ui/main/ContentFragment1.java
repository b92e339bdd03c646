/*
 * Fills the second tab by inflating main_content1 and loading a fixed news page into its
 * CustomWebView1, while the shared progress dialog is shown for two seconds; the fragment itself
 * changes no WebView settings.
 */
package com.lorvodor.jiqingyaozhoupei.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodor.jiqingyaozhoupei.R;

public class ContentFragment1 extends Fragment {

    CustomWebView1 webView;
    public static Fragment newInstance() {
        return new ContentFragment1();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.main_content1, container, false);
        webView=v.findViewById(R.id.fragment_web);
        // The dialog is static and shared, so if the tab changes before 2000 ms the timer still
        // fires and dismisses whichever progress dialog is current.
        CustomDialog.showProgressBarDialog(getContext());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CustomDialog.dismissProgressBarDialog();
            }
        }, 2000);
        webView.loadUrl("http://m.zuqiudi.com/news/142");
        return v;
    }
}
