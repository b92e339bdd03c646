/*
 * Opens a full-screen page viewer that reads a URL from the launching intent's detail_key extra,
 * loads it into a CustomWebView1 and shows the shared progress dialog for one second; tapping the
 * img view closes it.
 */
package com.lorvodor.jiqingyaozhoupei.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.lorvodor.jiqingyaozhoupei.R;

public class DetailActivity1 extends Activity {

    public static final String DETAIL_URL="detail_key";
    String url;
    CustomWebView1 view;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detai1);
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
     * The load starts first, then the progress dialog; the 1000 ms timer dismisses it regardless
     * of how far the load has got.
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
     * The WebView is destroyed before super.onDestroy, and the field is cleared so the finished
     * activity no longer references it.
     */
    @Override
    protected void onDestroy() {
        view.destroy();
        view=null;
        super.onDestroy();
    }
}
