/*
 * Provides two dialog kinds: a process-wide progress dialog that any screen shows and hides
 * through static calls, and a confirm dialog with a title, text and up to two buttons, set up
 * through chained instance setters. Both dialogs live in static fields, each holding only the most
 * recent dialog. createDialog must run before any setter, because it shows the dialog and looks up
 * the views the setters write to. A button given a null listener falls back to the static dismiss.
 */
package com.lorvodor.jiqingyaozhoupei.ui.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorvodor.jiqingyaozhoupei.R;

public class CustomDialog {
    private TextView titleView;
    private TextView contentView;
    private Button leftBtn;
    private Button rightBtn;
    private View btnDivider;
    private View contentDivider;
    private View titleDivider;

    /**
     * Shared across all instances, so getDialog and dismiss act on whichever confirm dialog
     * createDialog built last.
     */
    private static Dialog mDialog;
    private static Dialog mProgressBarDialog;

    public static synchronized void showProgressBarDialog(Context context) {
        // A new dialog is built only when none is tracked or the tracked one is hidden, so callers
        // share one dialog and the first dismiss closes it for all. Example: the first tab shows
        // it at 0 s, a switch at 1 s makes the second tab's show a no-op, the first tab's timer
        // closes it at 2 s, and the second tab's timer finds null at 3 s.
        if (mProgressBarDialog == null || !mProgressBarDialog.isShowing()) {
            mProgressBarDialog = new Dialog(context, R.style.progress_bar_dialog);
            mProgressBarDialog.setCancelable(false);
            mProgressBarDialog.show();
            mProgressBarDialog.setContentView(R.layout.dialog_progress_bar);
        }
    }

    public static synchronized void dismissProgressBarDialog() {
        // Both branches clear the field so the next show builds a fresh dialog; an exception from
        // dismiss is swallowed and leaves the field unchanged.
        try {
            if (mProgressBarDialog != null && mProgressBarDialog.isShowing()) {
                mProgressBarDialog.dismiss();
                mProgressBarDialog = null;
            } else if (mProgressBarDialog != null) {
                mProgressBarDialog = null;
            }
        } catch (Exception e) {

        }

    }

    public CustomDialog createDialog(Context context) {
        mDialog = new AlertDialog.Builder(context).create();
        // Content is set after show() because AlertDialog installs its own layout when first
        // shown, and a layout set afterwards replaces it.
        mDialog.show();
        mDialog.setContentView(R.layout.dialog_confirm);
        titleView = mDialog.findViewById(R.id.dialog_title);
        contentView = mDialog.findViewById(R.id.dialog_content);
        leftBtn = mDialog.findViewById(R.id.dialog_btn_left);
        rightBtn = mDialog.findViewById(R.id.dialog_btn_right);
        btnDivider = mDialog.findViewById(R.id.dialog_btn_divider);
        titleDivider = mDialog.findViewById(R.id.dialog_title_divider);
        contentDivider = mDialog.findViewById(R.id.dialog_content_divider);
        // Because it is not cancelable, back and outside touches leave it open, and only a button
        // that dismisses closes it.
        mDialog.setCancelable(false);

        return this;
    }

    /**
     * Adds text, a title and a right button that dismisses. The title is always shown, even when
     * empty, while the content is shown only when TextUtils.isEmpty is false, so null or "" leaves
     * it hidden.
     */
    public CustomDialog createDialog(Context context, String title, String content) {
        createDialog(context);
        setContent(content);
        setTitle(title);
        setRightButton(null);
        return this;
    }

    /**
     * Unlike setContent, this always makes the title and its divider visible, whatever text is
     * passed.
     */
    public CustomDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        titleDivider.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomDialog setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
            contentDivider.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * The divider is shown only when both buttons are visible. When setRightButton and then
     * setLeftButton run, the second call sees the other button visible and turns the divider on.
     */
    public CustomDialog setLeftButton(View.OnClickListener listener) {
        if (listener == null) {
            leftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog.dismiss();
                }
            });
        } else {
            leftBtn.setOnClickListener(listener);
        }
        leftBtn.setVisibility(View.VISIBLE);
        if (rightBtn.getVisibility() == View.VISIBLE) {
            btnDivider.setVisibility(View.VISIBLE);
        } else {
            btnDivider.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Mirrors setLeftButton: a null listener means a click dismisses the dialog, and the divider
     * depends on the left button's visibility.
     */
    public CustomDialog setRightButton(View.OnClickListener listener) {
        if (listener == null) {
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog.dismiss();
                }
            });
        } else {
            rightBtn.setOnClickListener(listener);
        }

        rightBtn.setVisibility(View.VISIBLE);
        if (leftBtn.getVisibility() == View.VISIBLE) {
            btnDivider.setVisibility(View.VISIBLE);
        } else {
            btnDivider.setVisibility(View.GONE);
        }
        return this;
    }

    public static Dialog getDialog() {
        return mDialog;
    }

    /**
     * Requires a confirm dialog to exist, because mDialog is dereferenced without a check. The
     * field is cleared afterwards, so getDialog returns null until the next createDialog.
     */
    public static void dismiss() {
        mDialog.dismiss();
        mDialog = null;
    }
}
