/*
 * Screen that inflates the single video layout, titles itself 视频 and binds the progress view
 * tasksView.
 */
package com.sytenex.zfcg.main.home.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.widget.CompletedView;
import com.sytenex.zfcg.main.base.BaseActivity;

/**
 * Single video screen with its watch progress view.
 */
public class SingleViediePlayerActivity extends BaseActivity {
    @BindView(R.id.tasks_view)
    CompletedView tasksView;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_single_viedie_player;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("视频");
    }
}
