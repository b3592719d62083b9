/*
 * Screen that only inflates activity_livingroom and titles itself 直播间; it adds no state or
 * listeners of its own.
 */
package com.sytenex.zfcg.main.home.activity;

import android.os.Bundle;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity;

/**
 * 直播间, opened from the home page's live entry.
 */
public class LivingroomActivity extends BaseActivity {

    @Override
    public int getContentViewResId() {
        return R.layout.activity_livingroom;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("直播间");
    }
}
