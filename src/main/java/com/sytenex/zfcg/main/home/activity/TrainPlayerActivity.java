/*
 * Plays videos in one of two modes, chosen by the isTrain extra in initView. In training mode
 * initTrain fetches the training's videos from the server, shows watch progress and autoplays the
 * first one. In video mode initVideo lists the videos passed in the intent and plays the src
 * extra. Both modes share one episode adapter, and play switches videoView and marks the current
 * episode. onViewClicked toggles the episode list and opens the question or teacher screens with
 * the training extras.
 */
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
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.widget.CompletedView;
import com.sytenex.zfcg.common.widget.FullVideoView;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.home.adapter.TrainSeriesPlayerEpisodeQuickAdapter;
import com.sytenex.zfcg.main.home.bean.VideoBean;
import com.sytenex.zfcg.main.home.study.QuestionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Training (isTrain) or video player screen. A training lists its videos with the watch progress and
 * offers its practice and exam, which open QuestionActivity, and its teacher's description; a video
 * lists the other videos to switch to.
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

    private FullVideoView videoView;
    private boolean isTrain;
    private String trainId;
    private String paperId;
    private String trainName;
    private String kaoshiscore;
    private String src;
    /**
     * In training mode this is replaced by the server list; in video mode it is the list passed as
     * the videoList extra.
     */
    private List<VideoBean> videoList;
    /**
     * The video now playing, updated by play.
     */
    private VideoBean videoBean;
    private TrainSeriesPlayerEpisodeQuickAdapter episodeAdapter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_train_player;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        videoView = findViewById(R.id.video_view);
        isTrain = intent.getBooleanExtra("isTrain", false);
        if (isTrain) {
            trainId = intent.getStringExtra("trainId");
            paperId = intent.getStringExtra("paperId");
            trainName = intent.getStringExtra("trainName");
            kaoshiscore = intent.getStringExtra("kaoshiscore");
            initTrain();
        } else {
            src = intent.getStringExtra("src");
            // Unchecked cast: the extra must have been put as a serializable List of VideoBean.
            videoList = (List<VideoBean>) intent.getSerializableExtra("videoList");
            videoBean = (VideoBean) intent.getSerializableExtra("videoBean");
            initVideo();
        }
    }

    void initTrain() {
        setTitleText(trainName);
        rlTrainContain.setVisibility(View.VISIBLE);
        llVideoContain.setVisibility(View.GONE);
        // With kaoshiscore "60" the tip reads 学完课程后参加考试，60分合格; an empty or null score leaves off
        // the pass mark.
        tvKaoTip.setText(TextUtils.isEmpty(kaoshiscore) ? "学完课程后参加考试" : "学完课程后参加考试，" + kaoshiscore + "分合格");
        // Created with no current episode; play sets one once the list has loaded.
        episodeAdapter = new TrainSeriesPlayerEpisodeQuickAdapter(R.layout.item_series_episode, null);
        recyclerviewSeriesEpisode.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewSeriesEpisode.setAdapter(episodeAdapter);
        // The click position indexes videoList, which is the same list given to the adapter in
        // onSuccess.
        episodeAdapter.setOnItemClickListener((adapter, view, position) -> play(videoList.get(position)));
        Map<String, String> map = new HashMap<>();
        map.put("uid", LoginUserUtils.getInstance().getLoginUser().getUid());
        map.put("trainId", trainId);
        composeAndAutoDispose(RetrofitAPIs().getTrainVideoList(map))
                .subscribe(new SmartObserver<ArrayList<VideoBean>>(this, getDialog("正在加载,请稍后...")) {
                    @Override
                    public void onSuccess(BaseBean<ArrayList<VideoBean>> bean) {
                        // A null data field becomes an empty list, so the counting below and
                        // setNewData never see null.
                        videoList = bean.getData() == null ? new ArrayList<>() : bean.getData();
                        episodeAdapter.setNewData(videoList);
                        int watched = 0;
                        for (VideoBean item : videoList) {
                            // Only isWatch "1" counts as watched; "-1" and any other value count
                            // as not watched.
                            watched += "1".equals(item.getIsWatch()) ? 1 : 0;
                        }
                        // Integer percentage: 3 of 7 watched gives 300 / 7 = 42. An empty list
                        // gives 0, which avoids dividing by zero.
                        tasksView.setProgress(videoList.isEmpty() ? 0 : watched * 100 / videoList.size());
                        if (!videoList.isEmpty()) {
                            // The first video autoplays only when the list is not empty.
                            play(videoList.get(0));
                        }
                    }
                });
    }

    void initVideo() {
        setTitleText(videoBean == null ? "" : videoBean.getName());
        rlTrainContain.setVisibility(View.GONE);
        llVideoContain.setVisibility(View.VISIBLE);
        // The opened video's sort marks it as the current episode from the start.
        episodeAdapter = new TrainSeriesPlayerEpisodeQuickAdapter(R.layout.item_series_episode, videoBean == null ? null : videoBean.getSort());
        videoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        videoRecyclerView.setAdapter(episodeAdapter);
        episodeAdapter.setNewData(videoList);
        episodeAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoBean item = videoList.get(position);
            // Entries with an empty id, such as those built with VideoBean(name, src), are not
            // played when tapped.
            if (TextUtils.isEmpty(item.getId())) {
                return;
            }
            setTitleText(item.getName());
            play(item);
        });
        // The first playback uses the src extra, not videoBean.getSrc().
        videoView.setVideoPath(src);
        videoView.start();
    }

    /**
     * Stores the item as current and restarts videoView on its src. It then marks the item's sort
     * as current and redraws the whole list, so the old and new rows both update.
     */
    void play(VideoBean item) {
        videoBean = item;
        src = item.getSrc();
        videoView.setVideoPath(src);
        videoView.start();
        episodeAdapter.setCurrentEpisode(item.getSort());
        episodeAdapter.notifyDataSetChanged();
    }

    /**
     * Practice and exam both open QuestionActivity with the same three extras. The teacher
     * description screen gets trainId as "id", and the project row shows or hides the episode
     * list.
     */
    @OnClick({R.id.ll_myproject, R.id.ll_lianxi, R.id.ll_kaoshi, R.id.tv_teacher_des})
    public void onViewClicked(View view) {
        // The target class is set per case; a click on any other view builds this intent but never
        // starts it.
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
