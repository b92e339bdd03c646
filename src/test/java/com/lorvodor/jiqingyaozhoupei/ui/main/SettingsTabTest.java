/*
 * Robolectric tests for the settings tab. Its rows either start another screen or show a progress
 * dialog followed by a toast, and the clear-cache row opens a two-button confirm dialog.
 * CustomDialog's rules on hiding empty parts and reusing its progress dialog are also checked
 * directly. Each test starts from the launched main screen with tab_for checked.
 */
package com.lorvodor.jiqingyaozhoupei.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorvodor.jiqingyaozhoupei.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    private Activity activity;

    @Before
    public void openSettingsTab() throws Exception {
        activity = AppMainActivityTest.launch();
        // Idling two seconds first lets the launch's delayed progress task finish, so the dialogs
        // checked later come from the rows.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ((RadioGroup) activity.findViewById(R.id.radioGroup)).check(R.id.tab_for);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void closeProgressDialog() {
        CustomDialog.dismissProgressBarDialog();
    }

    /**
     * Clicks a row and returns the intent it started, or null if the row started nothing.
     */
    private Intent startedBy(int row) {
        activity.findViewById(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Clicks a row that must show a progress dialog. After two seconds of looper time it expects
     * the dialog gone and the given toast shown.
     */
    private void assertTimedToast(int row, String toast) {
        activity.findViewById(row).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(progress.isShowing());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsOpenTheirScreensOrTimedToasts() {
        Intent collect = startedBy(R.id.llCollect);
        assertEquals(CollectActivity.class.getName(), collect.getComponent().getClassName());
        // Building CollectActivity from the captured intent checks that it starts and stays open.
        assertFalse(Robolectric.buildActivity(CollectActivity.class, collect).setup().get().isFinishing());
        assertEquals(FeedbackActivity.class.getName(), startedBy(R.id.llSuggest).getComponent().getClassName());
        assertTimedToast(R.id.llVersion, "已经是最新版本");
        assertTimedToast(R.id.llguzhang, "上传故障信息成功！");
    }

    @Test
    public void clearCacheConfirmShowsBothButtonsAndEitherCloses() {
        // The whole flow runs once per button, since either button must close the dialog.
        for (int button : new int[] {R.id.dialog_btn_left, R.id.dialog_btn_right}) {
            activity.findViewById(R.id.llClear).performClick();
            Dialog dialog = CustomDialog.getDialog();
            assertTrue(dialog.isShowing());
            assertEquals("清理缓存", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
            assertEquals("将会清理图片，日志等缓存文件，是否继续？",
                    ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
            for (int shown : new int[] {R.id.dialog_btn_left, R.id.dialog_btn_right, R.id.dialog_btn_divider}) {
                assertEquals(View.VISIBLE, dialog.findViewById(shown).getVisibility());
            }
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void customDialogRules() {
        // An empty message hides the content view, and while no button is set the divider between
        // buttons stays hidden.
        CustomDialog confirm = new CustomDialog().createDialog(activity, "标题", "");
        Dialog dialog = CustomDialog.getDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_content).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_btn_divider).getVisibility());
        // Setting a button, even with null, makes the divider visible.
        confirm.setLeftButton(null);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_btn_divider).getVisibility());
        CustomDialog.dismiss();

        // A second showProgressBarDialog call while one is showing must reuse that dialog rather
        // than open another.
        CustomDialog.showProgressBarDialog(activity);
        Dialog progress = ShadowDialog.getLatestDialog();
        CustomDialog.showProgressBarDialog(activity);
        assertSame(progress, ShadowDialog.getLatestDialog());
    }
}
