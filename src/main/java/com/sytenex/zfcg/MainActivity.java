/*
 * Builds the app's main screen: three tab fragments stacked in one container, where only the
 * selected one is shown, plus a bottom bar of tab buttons whose selected state follows the choice.
 * On start it sets up Bugly crash reporting, creates the fragments, stores address data, checks
 * for updates and fetches the user's profile. The profile is written back into the login store,
 * and a user with no low flag is sent to SelectUserIdActivity. Back presses use a two-second
 * double-press rule before every activity is finished.
 */
package com.sytenex.zfcg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.db.LeZhuDbHelper;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.util.CSUtils;
import com.sytenex.zfcg.common.util.LocationUtil;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.util.MingteUtils;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.StagingFragment;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.home.fragment.HomeFragment;
import com.sytenex.zfcg.main.login.SelectUserIdActivity;
import com.sytenex.zfcg.main.mine.bean.Myinfo;
import com.sytenex.zfcg.main.mine.fragment.MineFragment;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseActivity {
    HomeFragment homeFragment;
    StagingFragment stagingFragment;
    MineFragment mineFragment;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.ll_home_order)
    LinearLayout llHomeOrder;
    @BindView(R.id.iv_home_data)
    ImageView ivHomeData;
    @BindView(R.id.ll_home_data)
    LinearLayout llHomeData;
    @BindView(R.id.iv_home_shop)
    ImageView ivHomeShop;
    @BindView(R.id.ll_home_shop)
    LinearLayout llHomeShop;
    @BindView(R.id.ll_home_mine)
    LinearLayout llHomeMine;

    /**
     * Index of the tab last passed to selectCurrent, 0 for home, 1 for staging and 2 for mine; it
     * is stored even when the value matches no tab.
     */
    int currentPosition;
    /**
     * Time in milliseconds of the last back press the double-press rule handled; it starts at 0,
     * so the first press is always more than 2000 ms later and only shows the toast.
     */
    long keyTime;
    /**
     * 启动主页
     *
     * @param baseActivity
     */
    public static void startMainActivity(BaseActivity baseActivity) {
        baseActivity.startActivity(new Intent(baseActivity, MainActivity.class));
    }
    private QBadgeView unReadQBadge;
    private String tag;
    Intent lowflagintent;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    String channel;
    boolean isDebug;
    @Override
    public void initView(Bundle savedInstanceState) {
        // The channel is fixed here rather than read from build data, so every build reports "dev"
        // to Bugly.
        channel = "dev";
        isDebug = AppUtils.isAppDebug();
        // 腾讯Bugly
        initBugly(channel, isDebug);

        intFragment();

        LeZhuDbHelper.CityManager(this);//地址信息入库
        CSUtils.getInstance().checkUpdate(this, "");

        getUserInfo();
    }

    /**
     * 获取个人中心信息
     */
    void getUserInfo() {
        // The uid comes from the login user already in LoginUserUtils, so a user must be stored
        // before this activity starts; a successful response's data goes straight to
        // onLoginSuccess.
        composeAndAutoDispose(RetrofitAPIs().getUserInfo(LoginUserUtils.getInstance().getLoginUser().getUid()))
                .subscribe(new SmartObserver<Myinfo>(this) {
                    @Override
                    public void onSuccess(BaseBean<Myinfo> baseBean) {
                        onLoginSuccess(baseBean.getData());
                    }
                });
    }

    /**
     * 登录成功 保存相关信息到内存和sp
     */
    public void onLoginSuccess(Myinfo bean) {
        // 保存登录信息到sp
        LoginUserUtils.getInstance().setLoginUser(
                bean.getPhone(),
                bean.getUserName(),
                LoginUserUtils.getInstance().getLoginUser().getToken(),
                bean.getId(),
                bean.getIdCard(),
                bean.getUserImg(),
                bean.getOrgId(),
                bean.getOrgName(), false,bean.getScore(),bean.getFinishFlag(),bean.getRealName(),bean.getRemarks(),bean.getLow_flag(),
                bean.getWorkplaceCityCode(),
                bean.getWorkplaceCityName()
        );
        // The flag is read back from the store after saving, and TextUtils.isEmpty treats both
        // null and "" as empty, so either value opens the user-type selection screen on top of
        // this one.
        if(TextUtils.isEmpty(LoginUserUtils.getInstance().getLoginUser().getLow_flag())){
            lowflagintent = new Intent(this, SelectUserIdActivity.class);
            startActivity(lowflagintent);
        }
    }

    /**
     * 初始化3个fragment
     */
    private void intFragment() {
        // All three fragments are added to the same container in one transaction, and the null
        // checks keep an existing fragment from being added twice.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance("", "");
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            fragmentTransaction.add(R.id.content, homeFragment);
        }
        if (stagingFragment == null) {
            stagingFragment = StagingFragment.newInstance("", "");
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            fragmentTransaction.add(R.id.content, stagingFragment);
        }
        if (mineFragment == null) {
            mineFragment = MineFragment.newInstance("", "");
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            fragmentTransaction.add(R.id.content, mineFragment);
        }
        // selectCurrent builds and commits its own show/hide transaction, and it runs before the
        // add transaction below is committed, so that show/hide transaction is committed first.
        selectCurrent(0);
        fragmentTransaction.commit();
    }

    /**
     * 切换选择哪个tab页
     *
     * @param position
     */
    public void selectCurrent(int position) {
        this.currentPosition = position;
        // Each case shows one fragment, hides the other two and marks only the matching tab
        // container as selected; a position outside 0 to 2 commits an empty transaction and leaves
        // the tabs unchanged.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                ImmersionBar.with(this).statusBarDarkFont(true).init();
                transaction.show(homeFragment).hide(stagingFragment).hide(mineFragment);
                llHomeOrder.setSelected(true);
                llHomeData.setSelected(false);
                llHomeMine.setSelected(false);
                // 处理打开全屏
                ImmersionBar.getStatusBarHeight(this);
                break;
            case 1:
                ImmersionBar.with(this).statusBarDarkFont(true).init();
                transaction.show(stagingFragment).hide(homeFragment).hide(mineFragment);
                llHomeOrder.setSelected(false);
                llHomeData.setSelected(true);
                llHomeMine.setSelected(false);
                // 处理打开全屏
                ImmersionBar.getStatusBarHeight(this);
                break;
            case 2:
                ImmersionBar.with(this).statusBarDarkFont(true).init();
                transaction.show(mineFragment).hide(homeFragment).hide(stagingFragment);
                llHomeOrder.setSelected(false);
                llHomeData.setSelected(false);
                llHomeMine.setSelected(true);
                // 处理打开全屏
                ImmersionBar.getStatusBarHeight(this);
                break;
        }
        transaction.commit();
    }

    @OnClick({R.id.ll_home_order, R.id.ll_home_data, R.id.ll_home_shop, R.id.ll_home_mine})
    public void onViewClicked(View view) {
        // Only three of the four bound containers map to a tab index: order to 0, data to 1 and
        // mine to 2.
        switch (view.getId()) {
            case R.id.ll_home_order:
                selectCurrent(0);
                break;
            case R.id.ll_home_data:
                selectCurrent(1);
                break;
            case R.id.ll_home_mine:
                selectCurrent(2);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // The exit rule runs only when getDialog().onBackPressed() returns true. With keyTime
        // 10000, a press at 13000 differs by 3000 and only shows the toast, while a press at 11500
        // differs by 1500 and finishes every activity.
        if (getDialog().onBackPressed()) {
            if ((currentTime - keyTime) > 2000) {
                showToast(R.string.press_back_exit_app);
            } else {
                CSUtils.getInstance().cancelToast();
                ActivityUtils.finishAllActivities(true);
            }
            // keyTime is updated on both paths, so the window is always measured from the most
            // recent handled press.
            keyTime = currentTime;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    LocationUtil locationUtil;//定位工具类
    void initLocate(){
        //定位权限
        PermissionUtils.permission(
                "android.permission-group.LOCATION"
        )
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(com.blankj.utilcode.util.UtilsTransActivity activity, final ShouldRequest shouldRequest) {
                        showToast("请开启应用定位权限");
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        try {
                            locationUtil.startLocate(MainActivity.this);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        showToast("请开启应用定位权限");
                    }
                })
                .request();
    }

    private void setLocationCallBack() {
        locationUtil = new LocationUtil();
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String address, double latitude, double longtitude, AMapLocation aMapLocation) {
                MingteUtils.lat = latitude + "";
                MingteUtils.lon = longtitude + "";
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RxBus registrations held for this activity once the activity itself is torn
        // down.
        RxBusManager.destroy(this);
    }

    /**
     * 初始化腾讯bugly
     *
     * @param CHANNEL
     * @param isDebug
     */
    private void initBugly(String CHANNEL, boolean isDebug) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // 设置版本号和渠道标识
        strategy.setAppVersion(AppUtils.getAppVersionName()+"("+AppUtils.getAppVersionCode()+")");
        strategy.setAppChannel(CHANNEL);
        // Uploads are enabled when the current process name is null or equals the package name,
        // which is the app's main process.
        strategy.setUploadProcess(ProcessUtils.getCurrentProcessName() == null || ProcessUtils.getCurrentProcessName().equals(AppUtils.getAppPackageName()));
        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", isDebug, strategy);
    }
}
