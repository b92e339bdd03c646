/*
 * Robolectric tests that start the app through its launcher intent and check the main screen. The
 * first tab shows after a timed progress dialog, and back either asks before exiting or steps back
 * through web history. Tab switches swap fragments while keeping the first one, and a recreated
 * screen holds a single page. launch() is shared with SettingsTabTest, and each test closes the
 * shared progress dialog afterwards.
 */
package com.lorvodor.jiqingyaozhoupei.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorvodor.jiqingyaozhoupei.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppMainActivityTest {

    /**
     * A down-only back press, which is enough for the activity's key dispatch and the web view's
     * key listener to react in these tests.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    /** Starts the MAIN/LAUNCHER activity of the package, the way a launcher does. */
    static Activity launch() throws Exception {
        // Resolving the launcher activity, rather than naming AppMainActivity, checks that the
        // manifest marks it as the entry point. If nothing matches, resolveActivity gives null and
        // the test fails with an exception.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, main).setup().get();
    }

    @After
    public void closeProgressDialog() {
        // The progress dialog is closed through a static call, so it is dismissed after each test
        // to keep an open one from carrying into the next.
        CustomDialog.dismissProgressBarDialog();
    }

    @Test
    public void launcherStartsOnFirstTabWithItsPage() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof AppMainActivity);
        assertTrue(((RadioButton) activity.findViewById(R.id.tab_one)).isChecked());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // Two seconds of main-looper time run the delayed task that hides the progress dialog.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(progress.isShowing());
        assertTrue(((AppMainActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment) instanceof ContentFragment0);
        CustomWebView0 web = activity.findViewById(R.id.fragment_web);
        assertEquals("http://www.asiancup.cn/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, web.getSettings().getCacheMode());
    }

    @Test
    public void backAsksBeforeExitAndCancelKeepsTheScreen() throws Exception {
        Activity activity = launch();
        // With no web history the back press reaches the activity, which asks for confirmation
        // instead of finishing.
        activity.dispatchKeyEvent(BACK);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("系统提示", shadowOf(dialog).getTitle().toString());
        assertEquals("确定要退出吗", shadowOf(dialog).getMessage().toString());

        // Cancelling must only close the dialog, and the activity keeps running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnFirstTabGoesBackOnlyWithHistory() throws Exception {
        Activity activity = launch();
        CustomWebView0 web = activity.findViewById(R.id.fragment_web);
        ShadowWebView shadow = shadowOf(web);
        // WebView hands key events to its provider, which Robolectric fakes, so the listener that
        // ContentFragment0 set is called as the real provider calls it.
        View.OnKeyListener onKey = ReflectionHelpers.getField(
                ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        // With an empty history the listener returns false, which leaves the back press to the
        // activity.
        assertFalse(onKey.onKey(web, KeyEvent.KEYCODE_BACK, BACK));

        // Two entries make canGoBack true, so the listener consumes the press and goes back once,
        // to the first entry.
        shadow.pushEntryToHistory("http://www.asiancup.cn/");
        shadow.pushEntryToHistory("http://www.asiancup.cn/news");
        assertTrue(onKey.onKey(web, KeyEvent.KEYCODE_BACK, BACK));
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals("http://www.asiancup.cn/", web.getOriginalUrl());
    }

    @Test
    public void newsTabOpensLinksInDetailAndFirstTabKeepsItsFragment() throws Exception {
        AppMainActivity activity = (AppMainActivity) launch();
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment first = fragments.findFragmentById(R.id.fragment);
        RadioGroup tabs = activity.findViewById(R.id.radioGroup);

        // Checking the second tab swaps in ContentFragment1, whose CustomWebView1 reuses the
        // fragment_web id, so findViewById now returns the new view.
        tabs.check(R.id.tab_two);
        ShadowLooper.idleMainLooper();
        assertTrue(fragments.findFragmentById(R.id.fragment) instanceof ContentFragment1);
        CustomWebView1 web = activity.findViewById(R.id.fragment_web);
        assertEquals("http://m.zuqiudi.com/news/142", shadowOf(web).getLastLoadedUrl());
        String link = "http://m.zuqiudi.com/news/142/1.html";
        // The client consumes the link and starts DetailActivity1 with it instead of loading it in
        // the tab.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity1.class.getName(), detail.getComponent().getClassName());
        assertEquals(link, detail.getStringExtra(DetailActivity1.DETAIL_URL));

        tabs.check(R.id.tab_one);
        ShadowLooper.idleMainLooper();
        // Going back to the first tab must return the same fragment instance, not a new one.
        assertSame(first, fragments.findFragmentById(R.id.fragment));
    }

    @Test
    public void recreatedScreenHoldsOnePage() throws Exception {
        // recreate() destroys the activity and rebuilds it from saved state; the restored fragment
        // and a freshly added one must not both end up in the container.
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().recreate().get();
        ShadowLooper.idleMainLooper();
        ViewGroup container = activity.findViewById(R.id.fragment);
        assertEquals(1, container.getChildCount());
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }
}
