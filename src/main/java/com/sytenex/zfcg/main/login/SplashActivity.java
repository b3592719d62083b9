/*
 * Shows the guide pager instead of the video view. Both the guide adapter and a tap on llContain
 * leave the screen through SplashVpJump. The activity passes itself to CSIndicatorViewPagerAdapter
 * as the ISplashVpJump callback, and IndicatorViewPager ties the pager to its indicator.
 */
package com.sytenex.zfcg.main.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.sytenex.zfcg.MainActivity;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.widget.FullVideoView;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.login.adapter.CSIndicatorViewPagerAdapter;
import com.sytenex.zfcg.main.login.adapter.ISplashVpJump;

/**
 * Earlier splash screen with the guide pages; leaving it opens login, or the main screen when a
 * token is stored.
 */
public class SplashActivity extends BaseActivity implements ISplashVpJump {
    @BindView(R.id.vpSplashGuide)
    ViewPager vpSplashGuide;
    @BindView(R.id.indicatorSplashGuide)
    FixedIndicatorView indicatorSplashGuide;
    @BindView(R.id.llSplashGuideContainer)
    LinearLayout llSplashGuideContainer;
    @BindView(R.id.ll_contain)
    LinearLayout llContain;
    @BindView(R.id.video_view)
    FullVideoView videoView;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The video view stays hidden; only the guide pages are used here.
        videoView.setVisibility(View.GONE);
        llSplashGuideContainer.setVisibility(View.VISIBLE);
        new IndicatorViewPager(indicatorSplashGuide, vpSplashGuide).setAdapter(new CSIndicatorViewPagerAdapter(getLayoutInflater(), this));
        llContain.setOnClickListener(v -> SplashVpJump());
    }

    @Override
    public void SplashVpJump() {
        // A null or empty stored token counts as logged out.
        if (TextUtils.isEmpty(LoginUserUtils.getInstance().getLoginUser().getToken())) {
            LoginActivity.starLoginActivity(this);
        } else {
            MainActivity.startMainActivity(this);
        }
        // finish runs for both destinations, so back does not return to the splash.
        finish();
    }
}
