/*
 * Hosts a three-tab screen in which a RadioGroup decides which of three content fragments fills
 * the R.id.fragment container, and the back key asks for confirmation before the app exits.
 * onCreate adds the first tab's fragment only on a fresh start. After that, onCheckedChanged swaps
 * fragments with replace, reusing the instance cached in that tab's field, so each tab's fragment
 * object is built at most once per activity instance. The listener field receives the confirmation
 * dialog's button clicks.
 */
package com.lorvodor.jiqingyaozhoupei.ui.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.lorvodor.jiqingyaozhoupei.R;

public class AppMainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {

    RadioGroup radioGroup;
    /**
     * Fetched once when the activity object is constructed and shared by every transaction below.
     */
    FragmentManager fragmentManager=getSupportFragmentManager();
    /**
     * Held in a field, but each use begins a new transaction, because a committed transaction
     * cannot be committed again.
     */
    FragmentTransaction fragmentTransaction;
    ContentFragment0 contentFragment0;
    ContentFragment1 contentFragment1;
    ContentFragment3 contentFragment3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        radioGroup=findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);
        // A recreated activity gets its fragment back from the saved state, so none is added.
        if(null!=savedInstanceState){
            return;
        }
        fragmentTransaction=fragmentManager.beginTransaction();
        // On a fresh start this field is still null, so the first tab's fragment is created here
        // and cached for later switches back to tab one.
        if(null==contentFragment0){
            contentFragment0=new ContentFragment0();
        }
        fragmentTransaction.add(R.id.fragment,contentFragment0);
        fragmentTransaction.commit();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each check change opens a new transaction, and replace removes whatever fragment the
        // container holds. An id not listed in the switch leaves the transaction uncommitted, so
        // the shown fragment stays as it is.
        fragmentTransaction=fragmentManager.beginTransaction();
        switch (checkedId){
            case R.id.tab_one:
                if(null==contentFragment0){
                    contentFragment0=new ContentFragment0();
                }
                fragmentTransaction.replace(R.id.fragment,contentFragment0);
                fragmentTransaction.commit();
                break;
            case R.id.tab_two:
                if(null==contentFragment1){
                    contentFragment1=new ContentFragment1();
                }
                fragmentTransaction.replace(R.id.fragment,contentFragment1);
                fragmentTransaction.commit();
                break;
            // The tab_for button maps to ContentFragment3.
            case R.id.tab_for:
                if(null==contentFragment3){
                    contentFragment3=new ContentFragment3();
                }
                fragmentTransaction.replace(R.id.fragment,contentFragment3);
                fragmentTransaction.commit();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Every back press builds and shows a new confirmation dialog, and this method returns
            // false for all keys.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog exitDialog = new AlertDialog.Builder(this).create();
            exitDialog.setTitle("系统提示");
            exitDialog.setMessage("确定要退出吗");
            // setButton and setButton2 fill the positive and negative slots, and both route to the
            // listener field, which switches on the clicked slot.
            exitDialog.setButton("确定", listener);
            exitDialog.setButton2("取消", listener);
            exitDialog.show();

            }
            return false;
    }
    /**
     * The positive button finishes the activity and then ends the process. The negative and
     * neutral cases add nothing, because AlertDialog closes itself after a button click.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:// “确定”按钮退出程序
                    finish();
                    System.exit(0);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    break;
                case AlertDialog.BUTTON_NEGATIVE:// “取消”第二个按钮取消对话框
                    break;
                case AlertDialog.BUTTON_NEUTRAL:// “中立”按钮不做任何动作
                    break;
                default:
                    break;
            }
        }
    };
}
