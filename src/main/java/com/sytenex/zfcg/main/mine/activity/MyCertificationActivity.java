/*
 * Shows the logged-in user's training certificate in a collapsing header, above two tabbed lists
 * of work records and certificates. initView calls getCertList. On success it renders the first
 * returned certificate through initLayout and then always calls getWorkList. Only that second
 * success builds the tab bar, so the tab counts come from both replies. Two RxBus subscriptions
 * share the same state: a certificate event replaces certficatBean and re-renders it, and a
 * download event saves a snapshot of the certificate view to the gallery after a confirm dialog.
 * onDestroy releases the subscriptions made for this activity.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kongzue.dialog.v2.SelectDialog;
import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.GlideApp;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.util.FileUtil;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.util.TimeUtils;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.common.widget.ScaleTransitionPagerTitleView;
import com.sytenex.zfcg.common.widget.ViewPagerAdapter;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.mine.bean.CertficatBean;
import com.sytenex.zfcg.main.mine.bean.WorkExpericeBean;
import com.sytenex.zfcg.main.mine.fragment.CertificationListFragment;
import com.sytenex.zfcg.main.mine.fragment.WorkExpericeListFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyCertificationActivity extends BaseActivity {

    @BindView(R.id.cslCommunityPersonHeader)
    ConstraintLayout cslCommunityPersonHeader;
    @BindView(R.id.flCommunityHomeInfoContainer)
    FrameLayout flCommunityHomeInfoContainer;
    @BindView(R.id.llCommunityPersonBack)
    LinearLayout llCommunityPersonBack;
    @BindView(R.id.tvCommunityPersonTopName)
    TextView tvCommunityPersonTopName;
    @BindView(R.id.tvCommunityPersonTopJoinDate)
    TextView tvCommunityPersonTopJoinDate;
    @BindView(R.id.tvCommunityPersonTopIdentity)
    BLTextView tvCommunityPersonTopIdentity;
    @BindView(R.id.tbCommunityPerson)
    Toolbar tbCommunityPerson;
    @BindView(R.id.ctl_title)
    CollapsingToolbarLayout ctlTitle;
    @BindView(R.id.tlCommunityPerson)
    MagicIndicator tlCommunityPerson;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.vpCommunityPerson)
    ViewPager vpCommunityPerson;
    @BindView(R.id.cslCommunityPersonContainer)
    CoordinatorLayout cslCommunityPersonContainer;
    /**
     * Tab labels built in initTabLayout. Index 0 is work records and index 1 is certificates, the
     * same order as the pages added in initViewPager.
     */
    String[] tabTitle;
    CommonNavigator commonNavigator;
    CertificationListFragment certificationListFragment;
    WorkExpericeListFragment workExpericeListFragment;

    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_mum)
    TextView tvMum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Certificate rendered by initLayout. It is the first item of the certList reply, or the
     * latest certificate received over RxBus.
     */
    CertficatBean certficatBean;

    @BindView(R.id.iv_avater)
    ImageView ivAvater;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_my_certification;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The page manager wraps the root container and retries with getCertList. A retry
        // therefore re-runs the whole chain, including getWorkList and the tab rebuild. It must
        // exist before getCertList runs, because that request's observer receives it.
        actvPageManager = getActvPageManager(cslCommunityPersonContainer, () -> getCertList());
        llCommunityPersonBack.setOnClickListener(view -> finish());
        // The request starts before the pager is set up. The pager gets its adapter right away,
        // but the tab bar is only attached later, from getWorkList's success.
        getCertList();
        initViewPager();
        // Links the indicator to pager page changes. The navigator itself is only set later, in
        // initTabLayout.
        ViewPagerHelper.bind(tlCommunityPerson, vpCommunityPerson);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                try {
                    // percent is the collapsed fraction of the app bar. With a total scroll range
                    // of 400 px and an offset of -100, percent is 0.25, so the certificate
                    // container fades to alpha 0.5 and the top bar texts rise to 0.5. At -200 the
                    // container reaches 0 and the texts reach 1.
                    float percent = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                    flCommunityHomeInfoContainer.setAlpha(1 - 2 * percent);
                    tvCommunityPersonTopJoinDate.setAlpha(2 * percent);
                    tvCommunityPersonTopName.setAlpha(2 * percent);
                    tvCommunityPersonTopIdentity.setAlpha(2 * percent);
                } catch (Exception e) {
                }
            }
        });
        RxBusManager.subscribeRefresh(this, new RxBus.Callback<RefreshBean>() {
            @Override
            public void onEvent(RefreshBean refreshBean) {
                // Only refresh events whose type equals the download-certificate value open the
                // confirm dialog; every other type is ignored here.
                if (refreshBean.getType() == RefreshType.点击下载证书回调.getValue()) {
                    SelectDialog.show(ActivityUtils.getTopActivity(), "提示", "\n证书会保存到您的相册! 确定下载？", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Snapshot of the certificate container taken from its drawing cache.
                            // If the bitmap is null, nothing is saved and no message appears.
                            Bitmap bitmap = createBitmap(flCommunityHomeInfoContainer);
                            if (bitmap != null) {
                                FileUtil.saveBitmap(MyCertificationActivity.this, false, bitmap, new FileUtil.BitmapToFileListener() {
                                    @Override
                                    public void onSuccess(File destFile) {
                                        showToast("图片已保存到相册");
                                        // The dialog is dismissed and the drawing cache released
                                        // only on success. A failed save only shows a retry
                                        // message and keeps the cache.
                                        dialog.dismiss();
                                        flCommunityHomeInfoContainer.destroyDrawingCache();
                                    }

                                    @Override
                                    public void onfailed(Exception e) {
                                        showToast("保存失败，请重试");
                                    }
                                });
                            }
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                }
            }
        });
        RxBusManager.subscribeCerty(this, new RxBus.Callback<CertficatBean>() {
            @Override
            public void onEvent(CertficatBean entity) {
                // An event replaces the certificate shown but does not change certCount or the tab
                // titles.
                certficatBean = entity;
                initLayout();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribeRefresh and subscribeCerty calls in initView, which pass this
        // activity as the subscriber.
        RxBusManager.destroy(this);

    }

    /**
     * Page 0 is the work-record list and page 1 is the certificate list. Tab clicks in
     * initTabLayout select pages by the same index, so the two orders must change together.
     */
    void initViewPager() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        workExpericeListFragment = WorkExpericeListFragment.newInstance("", "");
        certificationListFragment = CertificationListFragment.newInstance("", "");
        fragmentList.add(workExpericeListFragment);
        fragmentList.add(certificationListFragment);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpCommunityPerson.setAdapter(adapter);
    }

    /**
     * Builds the tab bar from the current counts. It runs after each successful work-list reply
     * and replaces the navigator, so the titles refresh on every retry chain.
     */
    private void initTabLayout() {
        // workCount is the number of work records and certCount the number of certificates. With 2 work
        // records and 3 certificates, the titles read "任职记录 (2)" and "往期证书 (3)". A list with no
        // entries shows 0.
        tabTitle = new String[]{"任职记录 (" + workCount + ")", "往期证书 (" + certCount + ")"};
        tlCommunityPerson.setBackgroundColor(Color.WHITE);
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.5f);
        // Adjust mode gives each title an equal share of the bar width, and pivot 0.5 centres the
        // selected title.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simpleTitleView = new ScaleTransitionPagerTitleView(context);
                simpleTitleView.setText(tabTitle[index]);
                simpleTitleView.setTextSize(16);
                simpleTitleView.setPadding(0, SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5));
                simpleTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simpleTitleView.setNormalColor(Color.parseColor("#2C364C"));
                simpleTitleView.setSelectedColor(getResources().getColor(R.color.v620Blue));
                simpleTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured per title, so each title selects its own
                        // page.
                        vpCommunityPerson.setCurrentItem(index);
                    }
                });
                return simpleTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 10 dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(SizeUtils.dp2px(1.5f));
                indicator.setLineWidth(SizeUtils.dp2px(10f));
                indicator.setRoundRadius(SizeUtils.dp2px(1.5f));
                indicator.setYOffset(SizeUtils.dp2px(5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator());
                indicator.setColors(getResources().getColor(R.color.v620Blue));
                return indicator;
            }
        });
        tlCommunityPerson.setNavigator(commonNavigator);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Counts shown in the tab titles. Each stays 0 until a non-empty reply arrives, and keeps its
     * last value when a later reply is empty.
     */
    int certCount = 0;
    int workCount = 0;

    void getCertList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", LoginUserUtils.getInstance().getLoginUser().getUid());
        // This observer is given the page manager, while getWorkList's is not, so only this
        // request drives the loading, content and empty states.
        composeAndAutoDispose(RetrofitAPIs().certList(map)).subscribe(new SmartObserver<ArrayList<CertficatBean>>(this, actvPageManager) {
            @Override
            public void onSuccess(BaseBean<ArrayList<CertficatBean>> bean) {
                // With three certificates, the first one is rendered and certCount becomes 3. A
                // null or empty list shows the empty message and leaves certficatBean and
                // certCount unchanged.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    certficatBean = bean.getData().get(0);
                    actvPageManager.showContent();
                    certCount = bean.getData().size();
                    initLayout();

                } else {
                    actvPageManager.showEmpty("您暂时还未获得证书");
                }
                // Called on both branches, so the tab bar is built even when there are no
                // certificates.
                getWorkList();
            }
        });
    }

    void getWorkList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", LoginUserUtils.getInstance().getLoginUser().getUid());
        composeAndAutoDispose(RetrofitAPIs().workList(map)).subscribe(new SmartObserver<ArrayList<WorkExpericeBean>>(this) {
            @Override
            public void onSuccess(BaseBean<ArrayList<WorkExpericeBean>> bean) {
                // A null or empty list leaves workCount as it was, which is 0 on the first load.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    workCount = bean.getData().size();
                }
                // This is the only place the tabs are built, so the tab bar is set only after this
                // request succeeds.
                initTabLayout();
            }
        });
    }

    void initLayout() {
        // Any exception in this block is caught and not rethrown, so the fields after the failing
        // one keep their previous content.
        try {
            // Both dates are reformatted from yyyy-MM-dd to the year-month-day form. One is added
            // to caculateTotalTime(close, open) before it is shown as the day count.
            tvDes.setText("       该同志于" + TimeUtils.StringPattern(certficatBean.getOpenTime(), "yyyy-MM-dd", "yyyy年MM月dd日") + "至" + TimeUtils.StringPattern(certficatBean.getCloseTime(), "yyyy-MM-dd", "yyyy年MM月dd日") + "参加江苏省政府采购" + certficatBean.getTrainName() + "学习期满，累计" + (TimeUtils.caculateTotalTime(certficatBean.getCloseTime(), certficatBean.getOpenTime()) + 1) + "天，经考核合格，准予结业，特此证明。");
            tvMum.setText(certficatBean.getCode());
            // The name comes from the logged-in user, not from the certificate like the other
            // fields.
            tvName.setText(LoginUserUtils.getInstance().getLoginUser().getRealName());
            tvIdCard.setText(certficatBean.getCardId());
            tvSex.setText(certficatBean.getSex());
            tvTime.setText("" + TimeUtils.StringPattern(certficatBean.getCreateTime(), "yyyy-MM-dd", "yyyy年MM月dd日"));
            // The logged-in user's avatar path is appended to a fixed file host. If loading fails,
            // the default avatar image is shown.
            GlideApp.with(this)
                    .load("http://files.example:8082/sucaixue/" + LoginUserUtils.getInstance().getLoginUser().getAvatar())
                    .error(R.mipmap.mine_core_img_touxiang_small)
                    .into(ivAvater);

        } catch (Exception e) {

        }
    }

    private Bitmap createBitmap(View v) {
        // The cache is built before it is read, so the bitmap reflects the view as it is currently
        // drawn. The result may be null, which the caller treats as nothing to save.
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

}
