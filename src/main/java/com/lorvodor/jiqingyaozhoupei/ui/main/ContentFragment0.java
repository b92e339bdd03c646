/*
 * Shows a fixed web page in the first tab, with JavaScript, zoom and cache-first loading turned
 * on. onCreateView inflates the layout, shows the shared progress dialog for two seconds, starts
 * the load and then configures the WebView. A key listener on the WebView turns the back key into
 * a history step by posting message 1 to the handler field, whose handleMessage calls
 * webViewGoBack.
 */
package com.lorvodor.jiqingyaozhoupei.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.lorvodor.jiqingyaozhoupei.R;

public class ContentFragment0 extends Fragment {

    /**
     * Appended to the app's files directory to form the cache path; the leading slash supplies the
     * path separator.
     */
    private static final String APP_CACHE_DIRNAME = "/webcache";
    CustomWebView0 webView;

    public static Fragment newInstance() {
        return new ContentFragment0();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.main_content0, container, false);
        webView=v.findViewById(R.id.fragment_web);
        WebSettings settings=webView.getSettings();
        // The shared progress dialog is closed by a 2000 ms timer, whether or not the page has
        // finished loading.
        CustomDialog.showProgressBarDialog(getContext());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CustomDialog.dismissProgressBarDialog();
            }
        }, 2000);
        webView.loadUrl("http://www.asiancup.cn/");

        settings.setJavaScriptEnabled(true);//设置JS可用
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0指滚动条不占用空间，直接覆盖在网页上
        webView.getSettings().setSupportZoom(true);
        //设置显示缩放按钮，为false则不显示
        webView.getSettings().setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);//设置为任意大小
        settings.setLoadWithOverviewMode(true);//设置为自适应窗口大小
        webView.getSettings().setSaveFormData(true);//网页填写的数据，可以保存下次加载网页时自动填入
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());//要求android使用自己的WebView打开网页，不使用第三方
        String cacheDirPath = getActivity().getFilesDir().getAbsolutePath() + APP_CACHE_DIRNAME;
        // With LOAD_CACHE_ELSE_NETWORK, a cached copy is used even when it is stale, and the
        // network is used only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        //设置WebView的缓存路径，缓存保存的路径
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAppCacheEnabled(true);//允许使用WebView的缓存
        //监听用户手机返回键，执行webView的返回操作
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean tag = false;
                //当用户点击手机返回键的时候，webView也执行返回操作
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    handler.sendEmptyMessage(1);
                    tag = true;
                }
                return tag;
            }
        });
        return v;
    }
    //处理返回上一页的消息
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    webViewGoBack();
                    break;
            }
        }
    };
    /**
     * 返回上一页
     */
    private void webViewGoBack() {
        webView.goBack();
        return;
    }
}
