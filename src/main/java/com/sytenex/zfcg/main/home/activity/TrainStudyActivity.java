/*
 * Activity screen that supplies only the activity_train_study layout; its view setup does nothing.
 */
package com.sytenex.zfcg.main.home.activity;

import android.os.Bundle;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity;

public class TrainStudyActivity extends BaseActivity {
    @Override
    public int getContentViewResId() {
        return R.layout.activity_train_study;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
