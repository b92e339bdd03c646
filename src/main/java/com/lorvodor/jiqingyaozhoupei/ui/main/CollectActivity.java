/*
 * Shows the activity_collect layout and nothing else; ContentFragment3's collect row opens it.
 */
package com.lorvodor.jiqingyaozhoupei.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorvodor.jiqingyaozhoupei.R;

public class CollectActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
    }
}
