package com.sytenex.zfcg.main.login.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.sytenex.zfcg.CSApp;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.widget.FullVideoView;
import com.sytenex.zfcg.main.base.Basefragment;

/**
 * Splash page showing either an image or a video. filePath is appended to the base URL;
 * fileSuffix is only checked for an extension.
 */
public class SplashFragment extends Basefragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String filePath;
    private String fileSuffix;

    public static SplashFragment newInstance(String filePath, String fileSuffix) {
        SplashFragment fragment = new SplashFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, filePath);
        args.putString(ARG_PARAM2, fileSuffix);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            filePath = getArguments().getString(ARG_PARAM1);
            fileSuffix = getArguments().getString(ARG_PARAM2);
        }
    }

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.video_view)
    FullVideoView videoView;

    @Override
    public void initView(Bundle savedInstanceState) {
        // An empty or missing fileSuffix leaves both views as laid out. Only names containing .png or
        // .jpg are treated as images, matched anywhere in the string. Any other name, including
        // other image types, is played as video.
        if (!TextUtils.isEmpty(fileSuffix)) {
            if (fileSuffix.contains(".png") || fileSuffix.contains(".jpg")) {
                ivImg.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                Glide.with(this).load("http://media.example:8082/files/" + filePath).into(ivImg);
            } else {
                ivImg.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                initVideo();

            }

        }
    }

    void showpic() {
        if (fileSuffix.contains(".png") || fileSuffix.contains(".jpg")) {
            Glide.with(this).load("http://media.example:8082/files/" + filePath).into(ivImg);
        } else {
            initVideo();
        }
    }

    /**
     * Runs initView each time the page becomes visible, so the image reloads and the video
     * restarts from the start on every return; a page swiped away stops its video. A page that
     * the pager took off comes back here before its views are bound again, and keeps what it
     * showed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (ivImg != null) {
                initView(null);
            }
        } else if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_splash;
    }

    /**
     * Uses the same base URL as the image and starts playback at once. The completion listener is
     * empty, so nothing follows the end of the video.
     */
    private void initVideo() {
        CSApp.getProxy(getBaseActivity()).getProxyUrl("http://media.example:8082/files/" + filePath);
        String path = "http://media.example:8082/files/" + filePath;
        videoView.setVideoPath(path);
        videoView.start();
        videoView.findFocus();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
    }

}
