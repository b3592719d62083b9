/*
 * Builds the home screen: a banner, a two-column video grid, a two-column training grid and a
 * scrolling notice marquee, with the main layout pushed below the status bar. Setup loads the app
 * config first, which sets the live entry's visibility and payFlag and then fetches the index
 * lists. Notices load for the user's work-place city code; if none is stored, a dialog sends the
 * user to choose one, and the RxBus refresh callback saves it, reloads notices and closes that
 * dialog. A video or training click checks profile, avatar and access; while payFlag is set, the
 * server is asked first, which can lead to a code-entry dialog, code binding and resource binding
 * before the player opens. Click handlers store the chosen item in fields that these asynchronous
 * callbacks read later.
 */
package com.sytenex.zfcg.main.home.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialog.v2.CustomDialog;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.Basefragment;
import com.sytenex.zfcg.main.home.activity.LivingroomActivity;
import com.sytenex.zfcg.main.home.activity.NoticeDetailActivity;
import com.sytenex.zfcg.main.home.activity.TrainPlayerActivity;
import com.sytenex.zfcg.main.home.activity.WorkPlaceActivity;
import com.sytenex.zfcg.main.home.adapter.ImageTitleAdapter;
import com.sytenex.zfcg.main.home.adapter.TrainAdapter;
import com.sytenex.zfcg.main.home.adapter.VideoListAdapter;
import com.sytenex.zfcg.main.home.bean.AppConfigBean;
import com.sytenex.zfcg.main.home.bean.CheckCodeBean;
import com.sytenex.zfcg.main.home.bean.DataBean;
import com.sytenex.zfcg.main.home.bean.HomeIndexBean;
import com.sytenex.zfcg.main.home.bean.UserNoticeBean;
import com.sytenex.zfcg.main.home.bean.VideoBean;
import com.sytenex.zfcg.main.login.SelectProductActivity;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页
 */
public class HomeFragment extends Basefragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String gongyingshang = "475569871879540736";
    private static String caigoudanwei = "474781717866090496";
    private static String pingshenzhuanjia = "470743379270045696";
    private static String xinruzhiid = "461483130252038144";
    private static String jixujiaoyuid = "461483321046732800";
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.flCommunityHomeInfoContainer)
    FrameLayout flCommunityHomeInfoContainer;
    @BindView(R.id.ll_mechain_train)
    LinearLayout llMechainTrain;
    @BindView(R.id.ll_college_train)
    LinearLayout llCollegeTrain;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.train_recyclerView)
    RecyclerView trainRecyclerView;
    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView simpleMarqueeView;
    @BindView(R.id.ll_notice)
    BLLinearLayout llNotice;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.sc_pager)
    NestedScrollView scPager;
    private List<Fragment> fragmentList;
    private ImmersionBar mImmersionBar;
    private String mParam1;
    private String mParam2;
    /**
     * Reassigned in initRc, so after setup it holds the training grid's manager, not the video
     * grid's.
     */
    GridLayoutManager gridLayoutManager;
    private RecyclerViewGridItemDecoration itemDecoration;
    /**
     * Written by each training click and read by the checkUserAuth, bindCode and bindRes callbacks
     * to fill the player extras; a callback sees the values current when it runs, not those at
     * request time.
     */
    private String trainId, trainName;
    private String kaoshiScore;
    /**
     * Set only by a video click on an item with a non-empty id; the video paths of checkUserAuth,
     * bindCode and bindRes read these values.
     */
    private VideoBean videoBean;
    private String src;
    private String paperId;
    private String scancode;
    /**
     * Captured when the user taps the bind button of the work-place dialog, and dismissed after
     * the work-place save succeeds; it stays null if that dialog was never tapped, hence the null
     * check there.
     */
    DialogInterface dialogInterface;
    TrainAdapter trainAdapter;
    VideoListAdapter videoListAdapter;
    /**
     * Full video list passed to the player as "videoList"; getIndex sets it to the server list, or
     * to two fallback entries when that list is missing or empty.
     */
    List<VideoBean> videoListBean;

    List<HomeIndexBean.TrainListBean> listhome = new ArrayList<>();

    /**
     * Starts true, so clicks go through the server check until getConfig returns; getConfig then
     * overwrites it from isPayFlagAndroid, and when false both grids open the player directly.
     */
    boolean payFlag =true;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        // The arguments bundle is kept when the system recreates the fragment, which is why the
        // two strings go here rather than into fields.
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only when arguments exist are the two strings restored; newInstance always supplies a
        // bundle.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            super.onCreate(savedInstanceState);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    /**
     * Makes the status bar transparent with dark icons, does not fit content to the system
     * windows, and pans the window when the keyboard opens instead of resizing it.
     */
    public void setImmersionBar() {
        mImmersionBar.keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Moves llMain down by the status bar height, so content laid out from the top of the
        // window starts below the status bar.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                llMain.getLayoutParams();
        layoutParams.setMargins(0, ImmersionBar.getStatusBarHeight(getBaseActivity()), 0, 0);
        llMain.setLayoutParams(layoutParams);
        fragmentList = new ArrayList<>();
        // initBanner also runs initRc, so both adapters and their click listeners exist before
        // getConfig's response triggers getIndex, which fills them.
        initBanner();

        // The manager wrapping scPager is handed to getIndex's observer and gets showContent after
        // a successful load; the lambda given here calls getIndex, so whenever the manager invokes
        // it the lists are fetched again.
        fragPageManager=getFragPageManager(scPager,()->getIndex());
        // getIndex runs only from this call's success callback and only when the config data is
        // non-null, so the grids stay empty if the config request fails.
        getConfig();

        // With no stored work-place code, the notice list is not loaded here; it loads after the
        // user picks a place and the refresh event below saves it.
        if (TextUtils.isEmpty(LoginUserUtils.getInstance().getLoginUser().getWorkplaceCityCode())){
            MessageDialog.show(getBaseActivity(), "通知", "由于系统升级，现需要您绑定的工作地址", "去绑定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialogInterface = dialog;
                    Intent intent = new Intent(getBaseActivity(), WorkPlaceActivity.class);
                    intent.putExtra("isradio", true);
                    startActivity(intent);
                }
            });
        }else {

            getNotice(LoginUserUtils.getInstance().getLoginUser().getWorkplaceCityCode());
        }

        // Subscribed in both branches, so a work-place selection made later from elsewhere is also
        // saved and reloads the notices.
        initEvent();
    }

    /**
     * Only refresh events of the work-place selection type are handled; param1 carries the city
     * code and param2 the city name, sent with the user's uid to the update call.
     */
    void initEvent(){
        RxBusManager.subscribeRefresh(getBaseActivity(), new RxBus.Callback<RefreshBean>() {
            @Override
            public void onEvent(RefreshBean refreshBean) {
                if (refreshBean.getType()==RefreshType.选择用户工作地点回调.getValue()){
                    if (refreshBean==null){
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("id", LoginUserUtils.getInstance().getLoginUser().getUid());
                    map.put("workplaceCityCode", refreshBean.getParam1());
                    map.put("workplaceCityName", refreshBean.getParam2());

                    // On success this posts a user-info refresh event, reloads notices for the new
                    // code, shows a toast and closes the stored dialog; on failure the default
                    // handling runs and then the host activity finishes.
                    getBaseActivity().composeAndAutoDispose(getBaseActivity().RetrofitAPIs().upadateUser(map))
                            .subscribe(new SmartObserver<String>(getBaseActivity(), getBaseActivity().getDialog("正在保存工作地点...")) {
                                @Override
                                public void onSuccess(BaseBean<String>  bean) {
                                    RxBusManager.postRefresh(new RefreshBean(RefreshType.用户基础信息更新.getValue(),"",""));

                                    getNotice(refreshBean.getParam1());
                                    getBaseActivity().showToast("保存成功");
                                    if (dialogInterface != null) {
                                        dialogInterface.dismiss();
                                    }
                                }

                                @Override
                                public void onFailure(int code, String errorMsg) {
                                    super.onFailure(code, errorMsg);
                                    getBaseActivity().finish();
                                }
                            });

                }

            }
        });

    }

    /**
     * The indicator sits at the right with margins of 0, 0, 50dp and 12dp for left, top, right and
     * bottom.
     */
    private void initBanner() {
        banner.setAdapter(new ImageTitleAdapter(DataBean.loadDiffDesc(""))) // 设置适配器
                .setIndicator(new CircleIndicator(getBaseActivity())) // 设置指示器
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT) // 设置指示器位置
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, (int) BannerUtils.dp2px(50f), (int) BannerUtils.dp2px(12f))); // 设置指示器边距

        // Grid setup is chained here, so initView's single initBanner call prepares the banner and
        // both lists.
        initRc();
    }


                /**
                 * A denied request only shows a toast; nothing is retried.
                 */
                @Override
                public void onPermissionsDenied(int requestCode, List<String> perms) {
                    getBaseActivity().showToast("您未通过权限请求");
                }



                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    // Forwards the system result to EasyPermissions, which splits the permissions
                    // into granted and denied ones and calls the matching callback on this
                    // fragment.
                    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                }

                /**
                 * Granted permissions need no further step here.
                 */
                @Override
                public void onPermissionsGranted(int requestCode, List<String> perms) {


                }

    /**
     * 视频 培训
     */
    void initRc() {
        // This one Intent is shared by both click listeners; each click clears the extras of the
        // one before, so "postion", "src" or "videoList" are not carried into a later launch.
        Intent intent = new Intent();
        intent.setClass(getBaseActivity(), TrainPlayerActivity.class);

        // Starts with no data; getIndex supplies the items later through setNewData.
        videoListAdapter = new VideoListAdapter(null, getBaseActivity());
        // Two columns with 20dp vertical and 55dp horizontal gaps; the transparent colour and
        // hidden border mean the decoration adds spacing only.
        gridLayoutManager = new GridLayoutManager(getBaseActivity(), 2);

        itemDecoration = new RecyclerViewGridItemDecoration
                .Builder(getBaseActivity())
                .color(Color.TRANSPARENT) //分割线颜色
                .borderVisible(false)
                .verticalSpacing(SizeUtils.dp2px(20))
                .horizontalSpacing(SizeUtils.dp2px(55))
                .create();

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        // Up to 500 off-screen item views are kept without being rebound when they scroll back.
        recyclerView.setItemViewCacheSize(500);
        recyclerView.setAdapter(videoListAdapter);
        videoListAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent.replaceExtras((Bundle) null);
                // Only items with a non-empty id go through the watch checks; the else branch
                // toasts for positions 0 and 1, where getIndex puts its two fallback entries, and
                // ignores other positions.
                if (!TextUtils.isEmpty(videoListAdapter.getData().get(position).getId())){
                // The profile counts as complete only when finishflag equals "1"; null or any
                // other value blocks viewing.
                if (LoginUserUtils.getInstance().getLoginUser().getFinishflag() == null
                        || !"1".equals(LoginUserUtils.getInstance().getLoginUser().getFinishflag())) {
                    getBaseActivity().showToast("请先完善个人资料再观看视频");
                    return;
                }else {
                    if (TextUtils.isEmpty(LoginUserUtils.getInstance().getLoginUser().getAvatar())) {
                        getBaseActivity().showToast("您还没有上传个人头像，请先上传个人头像");
                        return;
                    }
                    // Kept in fields because checkUserAuth's success callback and a later bindRes
                    // read them to build the player intent.
                    videoBean = videoListAdapter.getData().get(position);
                    src = videoListAdapter.getData().get(position).getSrc();
                    // With payFlag set, the server decides access, passing istrain false;
                    // otherwise the player opens at once with src, the full list and the chosen
                    // bean.
                    if (payFlag) {
                        checkUserAuth(videoListAdapter.getData().get(position).getId(), false);
                    } else {
                        intent.putExtra("src", src);
                        intent.putExtra("isTrain", false);
                        intent.putExtra("videoList", (Serializable) videoListBean);
                        intent.putExtra("videoBean", videoBean);
                        getBaseActivity().startActivity(intent);
                    }

                }



                }else {

                    if (position==0){
                        getBaseActivity().showToast("等待视频会议");
                    }else if (position==1){
                        getBaseActivity().showToast("等待视频论坛");

                    }
                }

            }
        });
        // Same grid and spacing as the video list; the shared gridLayoutManager and itemDecoration
        // fields now point to this grid's objects.
        trainAdapter = new TrainAdapter(null, getBaseActivity());
        gridLayoutManager = new GridLayoutManager(getBaseActivity(), 2);

        itemDecoration = new RecyclerViewGridItemDecoration
                .Builder(getBaseActivity())
                .color(Color.TRANSPARENT) //分割线颜色
                .borderVisible(false)
                .verticalSpacing(SizeUtils.dp2px(20))
                .horizontalSpacing(SizeUtils.dp2px(55))
                .create();

        trainRecyclerView.setLayoutManager(gridLayoutManager);
        trainRecyclerView.addItemDecoration(itemDecoration);
        trainRecyclerView.setItemViewCacheSize(500);
        trainRecyclerView.setAdapter(trainAdapter);
        trainAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent.replaceExtras((Bundle) null);
                // Stored before any check, so every path below, including the server callbacks,
                // uses this item's id, paper, name and score.
                trainId = trainAdapter.getData().get(position).getId();
                paperId = trainAdapter.getData().get(position).getPaperId();
                trainName = trainAdapter.getData().get(position).getName();
                kaoshiScore = trainAdapter.getData().get(position).getScore();
                // The item at position 5 opens the player at once with "postion" set to 1,
                // skipping the account, profile, avatar and pay checks.
                if (position == 5) {
                    intent.putExtra("isTrain", true);
                    intent.putExtra("trainId", trainId);
                    intent.putExtra("paperId", paperId);
                    intent.putExtra("trainName", trainName);
                    intent.putExtra("kaoshiscore", kaoshiScore);
                    intent.putExtra("postion", 1);
                    getBaseActivity().startActivity(intent);
                    return;
                } else {
                    // A low_flag of exactly "9" blocks training with a toast before any profile
                    // check.
                    if (!TextUtils.isEmpty(LoginUserUtils.getInstance().getLoginUser().getLow_flag())
                            && LoginUserUtils.getInstance().getLoginUser().getLow_flag().equals("9")) {
                        getBaseActivity().showToast("公司账号无需参加培训");
                        return;
                    }
                    if (LoginUserUtils.getInstance().getLoginUser().getFinishflag() != null
                            && "1".equals(LoginUserUtils.getInstance().getLoginUser().getFinishflag())) {
                        if (TextUtils.isEmpty(LoginUserUtils.getInstance().getLoginUser().getAvatar())) {
                            getBaseActivity().showToast("您还没有上传个人头像，请先上传个人头像");
                            return;
                        }
                        // With payFlag set, low_flag must be non-empty; if it contains "20"
                        // anywhere the player opens directly, otherwise the server check runs with
                        // istrain true; for example "20" opens directly while "2" goes to
                        // checkUserAuth.
                        if (payFlag) {
                            String s = LoginUserUtils.getInstance().getLoginUser().getLow_flag();

                            if (!TextUtils.isEmpty(s)) {

                                if (s.contains("20")) {
                                    intent.putExtra("isTrain", true);
                                    intent.putExtra("trainId", trainId);
                                    intent.putExtra("paperId", paperId);
                                    intent.putExtra("trainName", trainName);
                                    intent.putExtra("kaoshiscore", kaoshiScore);
                                    getBaseActivity().startActivity(intent);
                                } else {
                                    checkUserAuth(trainAdapter.getData().get(position).getId(), true);
                                }
                            } else {
                                getBaseActivity().showToast("系统未能识别您的身份，请先选择用户身份！");
                            }
                        } else {
                            // With payFlag off, a complete profile with an avatar is enough to
                            // open the player.
                            intent.putExtra("isTrain", true);
                            intent.putExtra("trainId", trainId);
                            intent.putExtra("paperId", paperId);
                            intent.putExtra("trainName", trainName);
                            intent.putExtra("kaoshiscore", kaoshiScore);
                            getBaseActivity().startActivity(intent);
                        }
                    } else {
                        getBaseActivity().showToast("请先完善个人资料再参加培训");
                        return;
                    }
                }
            }
        });
    }

    /**
     * Maps "0" to "4" to a course label and returns an empty string for any other value; comparing
     * from the literal side means a null argument also yields the empty string.
     */
    String showlowFlagMsg(String low_flag) {
        if ("0".equals(low_flag)) {
            return "新入职课程";
        } else if ("1".equals(low_flag)) {
            return "继续教育课程";
        } else if ("2".equals(low_flag)) {
            return "评审专家课程";
        } else if ("3".equals(low_flag)) {
            return "采购单位课程";
        } else if ("4".equals(low_flag)) {
            return "供应商课程";
        }
        return "";
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_one;
    }


    /**
     * Only ll_live is bound, and it opens the live room; getConfig's areaFlag decides whether that
     * entry is visible at all.
     */
    @OnClick({R.id.ll_live})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.ll_live:
                intent.setClass(getBaseActivity(), LivingroomActivity.class);
                getBaseActivity().startActivity(intent);
                break;
            default:
                break;

        }
    }

    //输入苏学码弹窗
    void showSlectDialog(boolean isTrain) {
        CustomDialog.show(getBaseActivity(), R.layout.view_input_sxm, new CustomDialog.BindView() {
            @Override
            public void onBind(CustomDialog customDialog, View v) {
                TextView tvBuy = v.findViewById(R.id.tv_buy);
                LinearLayout llCancel = v.findViewById(R.id.ll_cancel);
                BLTextView btnConfirm = v.findViewById(R.id.btn_confirm);
                EditText etCode = v.findViewById(R.id.et_code);
                Intent intent = new Intent();
                tvBuy.setOnClickListener(view -> {
                    intent.setClass(getBaseActivity(), SelectProductActivity.class);
                    getBaseActivity().startActivity(intent);
                });
                llCancel.setOnClickListener(view -> {
                    customDialog.doDismiss();
                });
                btnConfirm.setOnClickListener(view -> {
                    if (TextUtils.isEmpty(etCode.getText())) {
                        getBaseActivity().showToast("请先输入苏学码");
                        return;
                    }
                    KeyboardUtils.hideSoftInput(getBaseActivity());
                    bindCode(etCode.getText().toString(), isTrain);
                    customDialog.doDismiss();

                });

            }
        });

    }


    /**
     * 首页培训及视频列表
     */
    void getIndex() {
        // The installed version code is sent as a decimal string, for example 12 becomes "12".
        Map<String, String> map = new HashMap<>();
        map.put("version_code", AppUtils.getAppVersionCode() + "");
        getBaseActivity().composeAndAutoDispose(getBaseActivity().RetrofitAPIs().getIndex(map))
                .subscribe(new SmartObserver<HomeIndexBean>(getBaseActivity(), fragPageManager) {
                    @Override
                    public void onSuccess(BaseBean<HomeIndexBean> bean) {
                        // The training list is replaced only when the response has items, so an
                        // empty or missing list keeps whatever the grid showed before.
                        if (bean.getData() != null && bean.getData().getTrainList() != null && bean.getData().getTrainList().size() > 0) {
                            trainAdapter.setNewData(bean.getData().getTrainList());
                        }
                        // A non-empty video list becomes both the grid data and the list handed to
                        // the player; otherwise two fallback entries are shown, and the click
                        // handler answers their positions with toasts.
                        if (bean.getData() != null && bean.getData().getVideoList() != null && bean.getData().getVideoList().size() > 0) {
                            videoListAdapter.setNewData(bean.getData().getVideoList());
                            videoListBean=bean.getData().getVideoList();
                        }else {
                            videoListBean= new ArrayList<>();
                            videoListBean.add(new VideoBean("视频会议","视频会议"));
                            videoListBean.add(new VideoBean("视频论坛","视频论坛"));
                            videoListAdapter.setNewData(videoListBean);
                        }
                        // Called after both lists are set, so the page switches to content only
                        // once the grids hold their new data.
                        fragPageManager.showContent();

                    }
                });
    }

    //检查权限
    void checkUserAuth(String resId, boolean istrain) {
        // The type is "0" for training and "1" for video, the reverse of the codes bindRes sends.
        Map<String, String> map = new HashMap<>();
        map.put("uid", LoginUserUtils.getInstance().getLoginUser().getUid());
        map.put("resId", resId);
        map.put("type", istrain ? "0" : "1");
        getBaseActivity().composeAndAutoDispose(getBaseActivity().RetrofitAPIs().checkUserAuth(map))
                .subscribe(new SmartObserver<CheckCodeBean>(getBaseActivity(), getBaseActivity().getDialog("正在加载,请稍后...")) {
                    @Override
                    public void onSuccess(BaseBean<CheckCodeBean> bean) {
                        Intent intent = new Intent();
                        intent.setClass(getBaseActivity(), TrainPlayerActivity.class);
                        // For training any successful answer opens the player; the response data
                        // is not inspected.
                        if (istrain) {
                            intent.putExtra("isTrain", true);
                            intent.putExtra("trainId", trainId);
                            intent.putExtra("paperId", paperId);
                            intent.putExtra("trainName", trainName);
                            intent.putExtra("kaoshiscore", kaoshiScore);
                            getBaseActivity().startActivity(intent);
                        } else {
                            // For a video, flag "0" opens the player directly; otherwise a
                            // remaining count that parses above zero leads to a confirm dialog,
                            // and anything else shows the used-up toast.
                            if (bean.getData() != null && bean.getData().getFlag() != null && bean.getData().getFlag().equals("0")) {
                                intent.putExtra("src", src);
                                intent.putExtra("isTrain", false);
                                intent.putExtra("videoList", (Serializable) videoListBean);
                                intent.putExtra("videoBean", videoBean);
                                getBaseActivity().startActivity(intent);

                            } else if (bean.getData() != null && bean.getData().getCodeOpen() != null && !TextUtils.isEmpty(bean.getData().getCodeOpen().getNum()) && Integer.parseInt(bean.getData().getCodeOpen().getNum()) > 0) {

                                // The dialog is attached to the topmost activity and shows the
                                // remaining count; confirming spends one view through bindRes with
                                // istrain false, while cancelling only dismisses.
                                SelectDialog.show(ActivityUtils.getTopActivity(), "提示", "确认消耗一次观看视频次数观看此视频吗" + "\n" + "剩余观看视频量：" + bean.getData().getCodeOpen().getNum(), "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        bindRes(istrain);

                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                getBaseActivity().showToast("您的观看视频量已用完请购买苏学码");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        // Code 20001 opens the code-entry dialog for the same kind of item; any
                        // other failure shows the server message instead of the default handling.
                        if (code == 20001) {
                            showSlectDialog(istrain);
                        } else {
                            getBaseActivity().showToast(errorMsg);
                        }

                    }
                });
    }

    //绑定苏学码
    void bindCode(String code, boolean istrain) {
        // Binds the entered code to the current item, whose id comes from trainId for training or
        // from videoBean for a video; success goes straight on to bindRes with the same flag, and
        // failure gets only the default handling.
        Map<String, String> map = new HashMap<>();
        map.put("uid", LoginUserUtils.getInstance().getLoginUser().getUid());
        map.put("resId", istrain ? trainId : videoBean.getId());
        map.put("code", code);
        getBaseActivity().composeAndAutoDispose(getBaseActivity().RetrofitAPIs().bindCode(map))
                .subscribe(new SmartObserver<String>(getBaseActivity(), getBaseActivity().getDialog("正在加载,请稍后...")) {
                    @Override
                    public void onSuccess(BaseBean<String>  bean) {
                        bindRes(istrain);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);

                    }
                });
    }

    //绑定资源
    void bindRes(boolean istrain) {
        // Registers access to the current item, with type "1" for training and "0" for video, and
        // on success opens the player with the same extras the direct paths use.
        Map<String, String> map = new HashMap<>();
        map.put("uid", LoginUserUtils.getInstance().getLoginUser().getUid());
        if (istrain) {
            map.put("resId", trainId);
            map.put("type", "1");
        } else {
            map.put("resId", videoBean.getId());
            map.put("type", "0");
        }
        getBaseActivity().composeAndAutoDispose(getBaseActivity().RetrofitAPIs().bindRes(map))
                .subscribe(new SmartObserver<String>(getBaseActivity(), getBaseActivity().getDialog("正在加载,请稍后...")) {
                    @Override
                    public void onSuccess(BaseBean<String>  bean) {
                        Intent intent = new Intent();
                        intent.setClass(getBaseActivity(), TrainPlayerActivity.class);
                        if (istrain) {
                            intent.putExtra("isTrain", true);
                            intent.putExtra("trainId", trainId);
                            intent.putExtra("paperId", paperId);
                            intent.putExtra("trainName", trainName);
                            intent.putExtra("kaoshiscore", kaoshiScore);

                        } else {
                            intent.putExtra("src", src);
                            intent.putExtra("isTrain", false);
                            intent.putExtra("videoList", (Serializable) videoListBean);
                            intent.putExtra("videoBean", videoBean);

                        }
                        getBaseActivity().startActivity(intent);

                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);

                    }
                });
    }
    /**
     * Sends an empty map and shows no loading dialog; when the response has no data, visibility,
     * payFlag and the lists are left unchanged, so payFlag stays true.
     */
    void getConfig(){
        HashMap<String,  String> map =new HashMap<>();
        getBaseActivity().composeAndAutoDispose(getBaseActivity().RetrofitAPIs().getConfig(map))
                .subscribe(new SmartObserver<AppConfigBean>(getBaseActivity()) {
                    @Override
                    public void onSuccess(BaseBean<AppConfigBean> customBaseBean) {
                        if (customBaseBean.getData()!=null){
                            if (customBaseBean.getData().isAreaFlag()){
                                llLive.setVisibility(View.VISIBLE);
                            }else {
                                llLive.setVisibility(View.GONE);

                            }

                            // Set before getIndex so that the flag is already final by the time
                            // the grids can be filled and clicked.
                            payFlag= customBaseBean.getData().isPayFlagAndroid()  ;
                            getIndex();
                        }


                    }

                });

    }

    /**
     * Marquee titles, shared with the item click listener; every successful notice load clears and
     * refills it.
     */
    List<String>  list = new ArrayList<String>();

    /**
     * simpleMarqueeView相关代码
     */
    void getNotice(String workplaceCode){
        // The work-place code selects which notices come back; a new marquee factory is built on
        // each load and flipping restarts.
        Map<String, String> map = new HashMap<>();
        map.put("workplaceCode", workplaceCode);
        getBaseActivity().composeAndAutoDispose(getBaseActivity().RetrofitAPIs().getUserNoticelist(map))
                .subscribe(new SmartObserver<ArrayList<UserNoticeBean>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(BaseBean<ArrayList<UserNoticeBean>> bean) {
                        list.clear();
                        // An empty or missing response leaves a single placeholder title, and
                        // clicking it only shows a toast.
                        if (bean.getData()!=null&&bean.getData().size()>0){

                            for (UserNoticeBean notice:bean.getData()){
                                list.add(notice.getTitle());
                            }
                        }else {

                            list.add("暂无通告");
                        }
                        SimpleMF marqueeFactory = new SimpleMF(getBaseActivity());
                        marqueeFactory.setData(list);
                        simpleMarqueeView.setMarqueeFactory(marqueeFactory);
                        simpleMarqueeView.startFlipping();

                        simpleMarqueeView.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClickListener(View mView, Object mData, int mPosition) {
                                // Titles were appended in the response's order, one per notice, so
                                // a marquee position is also the index of the matching notice in
                                // bean.getData().
                                if (list.get(mPosition)!=null&&list.get(mPosition).equals("暂无通告")){
                                    getBaseActivity().showToast("暂无通告");
                                }else {
                                    Intent intent = new Intent(getBaseActivity(), NoticeDetailActivity.class);
                                    intent.putExtra("notice", bean.getData().get(mPosition));
                                    getBaseActivity().startActivity(intent);
                                }

                            }
                        });
                    }
                });
    }
}
