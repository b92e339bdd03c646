/*
 * Shows a feedback form whose button runs onViewClicked. That method checks that the content and
 * contact fields are non-empty, in that order, then shows the progress dialog for two seconds
 * before a thank-you toast closes the screen.
 */
package com.lorvodor.jiqingyaozhoupei.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvodor.jiqingyaozhoupei.R;

public class FeedbackActivity extends Activity{

    EditText mFeedbackContacts;
    EditText mFeedbackContent;
    Button mFeedbackPutImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        mFeedbackContacts = findViewById(R.id.feedback_contacts);
        mFeedbackContent = findViewById(R.id.feedback_content);
        mFeedbackPutImage = findViewById(R.id.feedback_put_image);
        mFeedbackPutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked();
            }
        });
    }

      /**
       * Only the first empty field is reported, so with both empty just the content message
       * appears. Text is not trimmed, so a field holding only spaces passes.
       */
      public void onViewClicked(){
        String content = mFeedbackContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "反馈信息不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String contact = mFeedbackContacts.getText().toString();
        if (TextUtils.isEmpty(contact)) {
            Toast.makeText(this, "联系方式不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The entered text is not used after the checks. The Runnable dismisses the shared dialog,
        // builds the toast with FeedbackActivity.this as its Context and then finishes the
        // activity.
        CustomDialog.showProgressBarDialog(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CustomDialog.dismissProgressBarDialog();
                Toast.makeText(FeedbackActivity.this, "感谢您的反馈，我们会尽快处理", Toast.LENGTH_SHORT).show();
                finish();
            }
        }, 2000);
    }
}
