/*
 * A Robolectric test of the feedback form's submit button. It checks the content field first, then
 * the contact field, and shows a toast for whichever is empty. Only when both are filled does it
 * show a progress dialog, then after a delay a thank-you toast, and then it closes.
 */
package com.lorvodor.jiqingyaozhoupei.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.lorvodor.jiqingyaozhoupei.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void submitNeedsContentThenContactThenThanksAndCloses() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.feedback_content);
        EditText contacts = activity.findViewById(R.id.feedback_contacts);

        // With both fields empty the content check fires first, and the screen stays open.
        activity.findViewById(R.id.feedback_put_image).performClick();
        assertEquals("反馈信息不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        content.setText("页面打不开");
        // Content is filled but the contact is not, so the second check now fails.
        activity.findViewById(R.id.feedback_put_image).performClick();
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());

        contacts.setText("13800000000");
        activity.findViewById(R.id.feedback_put_image).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertFalse(activity.isFinishing());
        // Two seconds of looper time run the delayed task that hides the dialog, shows the
        // thank-you toast and finishes the activity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(progress.isShowing());
        assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
