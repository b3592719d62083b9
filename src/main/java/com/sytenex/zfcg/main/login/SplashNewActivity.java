/*
 * Shows a splash carousel loaded from the server and then moves on to the login or main screen
 * after a short countdown. initView(Bundle) sets up a page manager whose retry action reruns
 * initData, then calls initData. A successful, non-empty response builds one SplashFragment page
 * per item, sets up the circle indicator and calls the no-argument initView. That method shows the
 * countdown immediately if privacy consent was saved earlier, or otherwise shows a consent dialog
 * and starts the countdown only after the user agrees. The countdown runs on a Handler that
 * reposts a Runnable every second, and closeCountDown ends it by opening the next screen and
 * finishing this activity.
 */
package com.sytenex.zfcg.main.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.kongzue.dialog.v2.CustomDialog;
import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.MainActivity;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.widget.ScaleCircleNavigator;
import com.sytenex.zfcg.common.widget.ViewPagerAdapter;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.login.bean.SpalshBean;
import com.sytenex.zfcg.main.login.fragment.SplashFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class SplashNewActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator3)
    MagicIndicator magicIndicator3;
    /**
     * Each successful fetch refills this list, and its size sets both the number of pages and the
     * number of indicator circles.
     */
    List<SpalshBean> spalshBeanList = new ArrayList<>();
    /**
     * Overwritten inside the loop, so after initViewPager it refers only to the fragment for the
     * last item.
     */
    SplashFragment splashFragment;
    @BindView(R.id.rl_pageManager)
    RelativeLayout rlPageManager;

    @BindView(R.id.tv_finish)
    BLTextView tvFinish;

    /**
     * Created on the thread that constructs the activity, so the countdown runs on the UI thread
     * and can update tvFinish; onDestroy clears it.
     */
    private final Handler handler = new Handler();
    /**
     * Number of seconds left to display; the timmer sets it back to 5 once it reaches 0.
     */
    private int countdown = 5;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The page manager's retry action calls initData again.
        actvPageManager = getActvPageManager(rlPageManager, () -> initData());
        initData();
    }


    /**
     * Trace: countdown 5 shows "5s", then 4, 3, 2 and 1 on later runs, one second apart, leaving
     * countdown at 0. The next run, a second after "1s", resets the value and closes, so
     * navigation happens about five seconds after the first tick. Any exception simply finishes
     * the activity.
     */
    public Runnable timmer = new Runnable() {
        @Override
        public void run() {
            try {
                if (countdown <= 0) {
                    // Resetting here means a later showTimerCountDown starts again from 5.
                    countdown = 5;
                    handler.removeCallbacks(this);
                    closeCountDown();
                } else {
                    handler.postDelayed(this, 1000);
                    tvFinish.setText((countdown--) + "s后自动关闭");
                }
            } catch (Exception e) {
                finish();
            }
        }
    };


    /**
     * A new adapter with a fresh fragment list replaces the previous one each time data loads, for
     * example after a retry.
     */
    void initViewPager() {
        ArrayList<Fragment> list = new ArrayList<>();

        for (int i = 0; i < spalshBeanList.size(); i++) {
            list.add(splashFragment = SplashFragment.newInstance(spalshBeanList.get(i).getFilePath(), spalshBeanList.get(i).getFileSuffix()));
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(viewPagerAdapter);
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_splash_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Looks up the same magic_indicator3 view that is bound to magicIndicator3. Tapping a circle
     * selects the matching page, and ViewPagerHelper.bind keeps the selected circle in step with
     * swipes.
     */
    private void initMagicIndicator3() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator3);
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(this);
        scaleCircleNavigator.setCircleCount(spalshBeanList.size());
        scaleCircleNavigator.setNormalCircleColor(Color.LTGRAY);
        scaleCircleNavigator.setSelectedCircleColor(Color.DKGRAY);
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }


    void initData() {
        // The request is sent with an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        composeAndAutoDispose(RetrofitAPIs().getSpalshPicOrVedio(params)).subscribe(new SmartObserver<ArrayList<SpalshBean>>(this, actvPageManager) {
            @Override
            public void onSuccess(BaseBean<ArrayList<SpalshBean>> bean) {

                // Clearing first prevents items from a previous successful load from being kept
                // when the same data loads again.
                spalshBeanList.clear();

                // With a null or empty list, only the empty state is shown, so neither the
                // countdown nor the consent dialog starts and the user stays on this screen.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    spalshBeanList.addAll(bean.getData());
                    initViewPager();
                    initMagicIndicator3();
                    actvPageManager.showContent();
                    // Calls the no-argument initView overload, which handles the consent check,
                    // not the lifecycle initView(Bundle).
                    initView();
                } else {
                    actvPageManager.showEmpty("没有数据请重试");
                }
            }

        });
    }


    void showTimerCountDown() {
        try {
            tvFinish.setVisibility(View.VISIBLE);
            // Posting instead of calling run directly makes the first tick ("5s") happen on the
            // next pass of the message loop.
            handler.post(timmer);
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * 关闭倒计时并跳转
     */
    void closeCountDown() {
        try {
            if (timmer == null || handler == null) {
                return;
            }
            tvFinish.setVisibility(View.GONE);

            // TextUtils.isEmpty treats a null token the same as an empty one, and either case
            // sends the user to login.
            if (TextUtils.isEmpty(LoginUserUtils.getInstance().getLoginUser().getToken())) {
                LoginActivity.starLoginActivity(this);
            } else {
                LoginActivity.initLib(this);
                MainActivity.startMainActivity(this);
            }
            finish();
            // Removing the pending tick matters when the user taps tvFinish before the countdown
            // ends, so the timmer cannot later navigate a second time.
            handler.removeCallbacks(timmer);

        } catch (Exception e) {
            finish();
        }
    }

    /**
     * 初始化view
     */
    public void initView() {
        // Defaults to false, so the consent dialog appears until the user taps agree at least
        // once.
        boolean isAgreePrivacyAgreement = SPUtils.getInstance().getBoolean("isAgreePrivacyAgreement", false);
        if (isAgreePrivacyAgreement) {
            showTimerCountDown();
            tvFinish.setOnClickListener(view -> closeCountDown());
        } else {
            CustomDialog.show(SplashNewActivity.this, R.layout.layout_privacy_agreement, new CustomDialog.BindView() {
                @Override
                public void onBind(final CustomDialog dialog, View v) {
                    TextView notAgreeTextView = v.findViewById(R.id.tvNotAgree);
                    TextView agreeTextView = v.findViewById(R.id.tvAgree);
                    TextView privacyAgreementTextView = v.findViewById(R.id.tvPrivacyAgreementText);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    // Both links share this one Intent; each click overwrites the url and title
                    // extras before starting WebViewActivity.
                    Intent intent = new Intent(SplashNewActivity.this, WebViewActivity.class);
                    spannableStringBuilder.append("欢迎使用苏采学app! 苏采学app高度重视用户的隐私保护和个人信息保护。在您使用苏采学app前请认真阅读苏采学app");
                    spannableStringBuilder.append("《隐私政策》", new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            intent.putExtra("url", "http://host.example:8082/app/public/hide");
                            intent.putExtra("title", "隐私政策");
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Draws the link text in the app's blue with no underline, instead of
                            // the default link style.
                            ds.setColor(getResources().getColor(R.color.v620Blue));
                            ds.setUnderlineText(false);
                        }
                    }, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append("和");
                    spannableStringBuilder.append("《用户协议》", new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            intent.putExtra("url", "http://host.example:8082/app/public/user");
                            intent.putExtra("title", "用户协议");
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(getResources().getColor(R.color.v620Blue));
                            ds.setUnderlineText(false);
                        }
                    }, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append("的全部条款。您同意并接受全部条款后可开始使用我们的服务。");
                    privacyAgreementTextView.setText(spannableStringBuilder);
                    // LinkMovementMethod is required for the ClickableSpans to receive taps, and
                    // the transparent highlight hides the colored box that would otherwise flash
                    // over a tapped link.
                    privacyAgreementTextView.setHighlightColor(Color.TRANSPARENT);
                    privacyAgreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int id = v.getId();
                            // Agreeing saves the flag so later launches skip the dialog, then
                            // starts the countdown and closes the dialog.
                            if (id == R.id.tvAgree) {
                                SPUtils.getInstance().put("isAgreePrivacyAgreement", true);
                                showTimerCountDown();
                                tvFinish.setOnClickListener(view -> closeCountDown());
                                dialog.doDismiss();
                            } else if (id == R.id.tvNotAgree) {
                                showToast("点击“同意”后方可使用本软件");
                            }
                        }
                    };
                    notAgreeTextView.setOnClickListener(onClickListener);
                    agreeTextView.setOnClickListener(onClickListener);
                }
            });

        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending post, including the timmer, so no tick touches views or starts
        // another screen after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
