package com.sytenex.zfcg.main.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.widget.CompletedView;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.home.adapter.TrainSeriesPlayerEpisodeQuickAdapter;
import com.sytenex.zfcg.main.home.bean.VideoBean;
import com.sytenex.zfcg.main.home.study.QuestionActivity;

import java.util.List;

/**
 * Training (isTrain) or video player screen. A training offers its practice and exam, which open
 * QuestionActivity, and its teacher's description; a video lists the other videos to switch to.
 */
public class TrainPlayerActivity extends BaseActivity {
    @BindView(R.id.tasks_view)
    CompletedView tasksView;
    @BindView(R.id.recyclerview_series_episode)
    RecyclerView recyclerviewSeriesEpisode;
    @BindView(R.id.ll_myproject)
    LinearLayout llMyproject;
    @BindView(R.id.ll_lianxi)
    LinearLayout llLianxi;
    @BindView(R.id.ll_kaoshi)
    LinearLayout llKaoshi;
    @BindView(R.id.rl_train_contain)
    RelativeLayout rlTrainContain;
    @BindView(R.id.ll_video_contain)
    LinearLayout llVideoContain;
    @BindView(R.id.video_recyclerView)
    RecyclerView videoRecyclerView;
    @BindView(R.id.tv_kao_tip)
    TextView tvKaoTip;
    @BindView(R.id.iv_kaoshi)
    ImageView ivKaoshi;

    private boolean isTrain;
    private String trainId;
    private String paperId;
    private String trainName;
    private String kaoshiscore;
    private int postion;
    private String src;
    private List<VideoBean> videoList;
    private VideoBean videoBean;
    private TrainSeriesPlayerEpisodeQuickAdapter episodeAdapter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_train_player;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        isTrain = intent.getBooleanExtra("isTrain", false);
        if (isTrain) {
            trainId = intent.getStringExtra("trainId");
            paperId = intent.getStringExtra("paperId");
            trainName = intent.getStringExtra("trainName");
            kaoshiscore = intent.getStringExtra("kaoshiscore");
            postion = intent.getIntExtra("postion", 0);
            initTrain();
        } else {
            src = intent.getStringExtra("src");
            videoList = (List<VideoBean>) intent.getSerializableExtra("videoList");
            videoBean = (VideoBean) intent.getSerializableExtra("videoBean");
            initVideo();
        }
    }

    void initTrain() {
        setTitleText(trainName);
        rlTrainContain.setVisibility(View.VISIBLE);
        llVideoContain.setVisibility(View.GONE);
        tvKaoTip.setText(TextUtils.isEmpty(kaoshiscore) ? "学完课程后参加考试" : "考试成绩：" + kaoshiscore + "分");
        recyclerviewSeriesEpisode.setLayoutManager(new LinearLayoutManager(this));
    }

    void initVideo() {
        setTitleText(videoBean == null ? "" : videoBean.getName());
        rlTrainContain.setVisibility(View.GONE);
        llVideoContain.setVisibility(View.VISIBLE);
        episodeAdapter = new TrainSeriesPlayerEpisodeQuickAdapter(R.layout.item_series_episode, videoBean == null ? null : videoBean.getSort());
        videoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        videoRecyclerView.setAdapter(episodeAdapter);
        episodeAdapter.setNewData(videoList);
        episodeAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoBean item = videoList.get(position);
            if (TextUtils.isEmpty(item.getId())) {
                return;
            }
            videoBean = item;
            src = item.getSrc();
            setTitleText(item.getName());
            episodeAdapter.setCurrentEpisode(item.getSort());
            episodeAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.ll_myproject, R.id.ll_lianxi, R.id.ll_kaoshi, R.id.tv_teacher_des})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_myproject:
                recyclerviewSeriesEpisode.setVisibility(recyclerviewSeriesEpisode.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.ll_lianxi:
            case R.id.ll_kaoshi:
                intent.setClass(this, QuestionActivity.class);
                intent.putExtra("paperId", paperId);
                intent.putExtra("trainId", trainId);
                intent.putExtra("trainName", trainName);
                startActivity(intent);
                break;
            case R.id.tv_teacher_des:
                intent.setClass(this, TeacherDesActivity.class);
                intent.putExtra("id", trainId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
