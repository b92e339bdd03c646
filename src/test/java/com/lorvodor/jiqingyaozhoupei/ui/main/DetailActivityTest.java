/*
 * Robolectric tests for the two detail screens. Each is opened with a URL in the DETAIL_URL extra,
 * must load it with JavaScript on, and closes when its image is tapped; the second screen also
 * opens further links in a new instance of itself.
 */
package com.lorvodor.jiqingyaozhoupei.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.lorvodor.jiqingyaozhoupei.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * Shared opener: builds the screen with the URL extra and, before returning, checks that the
     * web content view loaded exactly that URL with JavaScript enabled.
     */
    private static <T extends Activity> T open(Class<T> screen, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(DetailActivity1.DETAIL_URL, url);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_content);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        return activity;
    }

    @After
    public void closeProgressDialog() {
        CustomDialog.dismissProgressBarDialog();
    }

    @Test
    public void detailOneLoadsItsUrlAndImageCloses() {
        DetailActivity1 activity = open(DetailActivity1.class, "http://m.zuqiudi.com/news/1.html");
        activity.findViewById(R.id.img).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailTwoLoadsItsUrlAndOpensLinksInDetailTwo() {
        DetailActivity2 activity = open(DetailActivity2.class, "http://m.zuqiudi.com/news/2.html");
        CustomWebView2 web = activity.findViewById(R.id.web_content);
        String link = "http://m.zuqiudi.com/news/3.html";
        // CustomWebView2's client starts DetailActivity2 again, so each followed link opens a new
        // detail screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getStringExtra(DetailActivity2.DETAIL_URL));

        activity.findViewById(R.id.img).performClick();
        assertTrue(activity.isFinishing());
    }
}
