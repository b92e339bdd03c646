/*
 * Shows a page passed in by URL, like DetailActivity1, but with the activity_detai2 layout and a
 * CustomWebView2: the detail_key extra is loaded, the progress dialog is shown for one second, and
 * the img view finishes the screen.
 */
package com.lorvodor.jiqingyaozhoupei.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.lorvodor.jiqingyaozhoupei.R;

public class DetailActivity2 extends Activity {


    /**
     * Holds the same key string as DetailActivity1.DETAIL_URL, so an intent built for either
     * viewer carries its URL under the same extra.
     */
    public static final String DETAIL_URL="detail_key";
    String url;
    CustomWebView2 view;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detai2);
        url=getIntent().getStringExtra(DETAIL_URL);
        view=findViewById(R.id.web_content);
        ImageView imageView=findViewById(R.id.img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loadUrl();
    }

    /**
     * Starts the load before showing the shared progress dialog, which is closed on a fixed 1000
     * ms timer.
     */
    private void loadUrl(){
        view.loadUrl(url);
        CustomDialog.showProgressBarDialog(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CustomDialog.dismissProgressBarDialog();
            }
        }, 1000);
    }

    /**
     * Destroys the WebView and drops the reference before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        view.destroy();
        view=null;
        super.onDestroy();
    }
}
