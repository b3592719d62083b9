/*
 * Screen holding an Aliyun video player view, an episode list and three clickable rows, all bound
 * by ButterKnife from activity_train_self. onCreate binds the views right after the superclass has
 * run. Clicks on the three rows arrive in onViewClicked, which picks its branch by view id.
 */
package com.sytenex.zfcg.main.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.widget.CompletedView;
import com.sytenex.zfcg.main.base.BaseActivity;

public class TrainSelfActivity extends BaseActivity {

    @BindView(R.id.video_view)
    AliyunVodPlayerView videoView;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_series_episode)
    TextView tvSeriesEpisode;
    @BindView(R.id.tv_series_episode_all)
    TextView tvSeriesEpisodeAll;
    @BindView(R.id.recyclerview_series_episode)
    RecyclerView recyclerviewSeriesEpisode;
    @BindView(R.id.rl_series)
    RelativeLayout rlSeries;
    @BindView(R.id.tv_mylearn_tip)
    TextView tvMylearnTip;
    @BindView(R.id.tasks_view)
    CompletedView tasksView;
    @BindView(R.id.ll_myproject)
    LinearLayout llMyproject;
    @BindView(R.id.ll_kehoulianxi)
    LinearLayout llKehoulianxi;
    @BindView(R.id.iv_kaoshi)
    ImageView ivKaoshi;
    @BindView(R.id.tv_kaoshi)
    TextView tvKaoshi;
    @BindView(R.id.ll_kaoshi)
    LinearLayout llKaoshi;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_train_self;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // bind searches under the window's decor view, so the content layout must be attached by
        // the time super.onCreate returns. A missing required view throws here.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * These ids match the three rows the binding wires to this method. A click from any other view
     * falls through the switch with no effect.
     */
    @OnClick({R.id.ll_myproject, R.id.ll_kehoulianxi, R.id.ll_kaoshi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_myproject:
                break;
            case R.id.ll_kehoulianxi:
                break;
            case R.id.ll_kaoshi:
                break;
        }
    }
}
