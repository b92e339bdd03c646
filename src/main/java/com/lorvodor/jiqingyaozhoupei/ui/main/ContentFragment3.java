/*
 * Builds the third tab as a settings-style menu: six rows share this fragment as their click
 * listener, and onClick switches on the clicked view's id. Two rows open activities, two show the
 * progress dialog for two seconds followed by a fixed toast, and the clear-cache row opens a
 * confirm dialog. llFeedBack has no case, so its clicks fall to default and do nothing.
 */
package com.lorvodor.jiqingyaozhoupei.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lorvodor.jiqingyaozhoupei.R;

public class ContentFragment3 extends Fragment implements View.OnClickListener {

    private View llCollect, llFeedBack, llVersion, llClear,llguzhang,llSuggest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_content3, container, false);
        llCollect = view.findViewById(R.id.llCollect);
        llFeedBack = view.findViewById(R.id.llFeedBack);
        llVersion = view.findViewById(R.id.llVersion);
        llClear = view.findViewById(R.id.llClear);
        llguzhang=view.findViewById(R.id.llguzhang);
        llSuggest = view.findViewById(R.id.llSuggest);
        llCollect.setOnClickListener(this);
        llFeedBack.setOnClickListener(this);
        llVersion.setOnClickListener(this);
        llClear.setOnClickListener(this);
        llguzhang.setOnClickListener(this);
        llSuggest.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llCollect:
                startActivity(new Intent(getContext(), CollectActivity.class));
                break;
            case R.id.llguzhang:
                // This row and llVersion follow the same pattern: the shared progress dialog stays
                // up for 2000 ms, then a single Runnable dismisses it and shows a fixed toast.
                CustomDialog.showProgressBarDialog(getContext());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CustomDialog.dismissProgressBarDialog();
                        Toast.makeText(getContext(), "上传故障信息成功！", Toast.LENGTH_SHORT).show();
                    }
                }, 2000);
                break;
            case R.id.llSuggest:
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case R.id.llVersion:
                CustomDialog.showProgressBarDialog(getContext());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CustomDialog.dismissProgressBarDialog();
                        Toast.makeText(getContext(), "已经是最新版本", Toast.LENGTH_SHORT).show();
                    }
                }, 2000);
                break;
            case R.id.llClear:
                // The three-argument createDialog already adds a right button that dismisses.
                // setRightButton(null) gives it another dismissing listener, and
                // setLeftButton(null) adds a visible left button that also dismisses and shows the
                // divider, so both buttons only close the dialog.
                CustomDialog dialog = new CustomDialog();
                dialog.createDialog(getContext(), "清理缓存", "将会清理图片，日志等缓存文件，是否继续？")
                        .setRightButton(null)
                        .setLeftButton(null);
                break;
            default:
                break;
        }
    }
}
