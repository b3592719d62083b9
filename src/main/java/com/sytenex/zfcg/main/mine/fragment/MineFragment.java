/*
 * Shows the signed-in user's profile page, with name, company and round avatar, plus a set of
 * entries that open other screens. On initView it fetches the user record by the stored uid,
 * writes the result back into LoginUserUtils and fills the header from it. A refresh-bus
 * subscription repeats that fetch on four event types. The stored login user's low_flag decides
 * whether the live entry shows, which profile screen opens and whether the avatar is hidden, and
 * all bound clicks are routed through one switch in onViewClicked.
 */
package com.sytenex.zfcg.main.mine.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.PhoneUtils;
import com.kongzue.dialog.v2.SelectDialog;
import com.sytenex.zfcg.GlideApp;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.widget.CustomScrollView;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.Basefragment;
import com.sytenex.zfcg.main.home.activity.MineLivingRoomActivity;
import com.sytenex.zfcg.main.login.SelectProductActivity;
import com.sytenex.zfcg.main.mine.activity.AboutActivity;
import com.sytenex.zfcg.main.mine.activity.CMineInfoActivity;
import com.sytenex.zfcg.main.mine.activity.MyCertificationActivity;
import com.sytenex.zfcg.main.mine.activity.MyKaoshiListActivity;
import com.sytenex.zfcg.main.mine.activity.MyOrderListActivity;
import com.sytenex.zfcg.main.mine.activity.PersonHomeActivity;
import com.sytenex.zfcg.main.mine.activity.SettingActivity;
import com.sytenex.zfcg.main.mine.activity.YijianfankuiActivity;
import com.sytenex.zfcg.main.mine.bean.Myinfo;

/**
 * Use the {@link MineFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MineFragment extends Basefragment {
    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Butter Knife binds the fields below from R.layout.fragment_mine, so they hold views only
     * after binding; initLayout and the click handler rely on that having happened.
     */
    @BindView(R.id.ll_yijian)
    LinearLayout llYijian;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.rl_mine_info)
    RelativeLayout rlMineInfo;
    @BindView(R.id.tv_myresume)
    TextView tvMyresume;
    @BindView(R.id.rl_mycercifation)
    RelativeLayout rlMycercifation;
    @BindView(R.id.rl_mykaoshi)
    RelativeLayout rlMykaoshi;
    @BindView(R.id.rl_myorder)
    RelativeLayout rlMyorder;
    @BindView(R.id.tv_myagreement)
    TextView tvMyagreement;
    @BindView(R.id.rl_about)
    LinearLayout rlAbout;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_login_complete)
    LinearLayout llLoginComplete;
    @BindView(R.id.msg_notice_ll)
    LinearLayout msgNoticeLl;
    @BindView(R.id.like_iv)
    ImageView likeIv;
    @BindView(R.id.tv_myservice)
    TextView tvMyservice;
    @BindView(R.id.iv_aab)
    ImageView ivAab;
    @BindView(R.id.iv_a7)
    ImageView ivA7;
    @BindView(R.id.iv_a8)
    ImageView ivA8;
    @BindView(R.id.tv_myrecruit)
    TextView tvMyrecruit;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.iv_a5)
    ImageView ivA5;
    @BindView(R.id.iv_a6)
    ImageView ivA6;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.sv_main_content)
    CustomScrollView svMainContent;
    @BindView(R.id.iv_aa)
    ImageView ivAa;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_goto_login)
    LinearLayout llGotoLogin;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.iv_biaoshi1)
    ImageView ivBiaoshi1;


    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.ll_name_area)
    LinearLayout llNameArea;
    @BindView(R.id.rl_personal_info)
    LinearLayout rlPersonalInfo;
    @BindView(R.id.tv_cygj)
    TextView tvCygj;
    @BindView(R.id.rl_live)
    RelativeLayout rlLive;

    /**
     * The framework re-creates fragments through this no-argument constructor, so values must
     * travel in the arguments Bundle from newInstance, not through constructor parameters.
     */
    public MineFragment() {
        // Required empty public constructor

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MineFragment.
     */
    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        // setArguments keeps the values across re-creation, when only the Bundle survives and
        // onCreate reads it again.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the plain constructor, and the two
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }


    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Fetching first fills the header from the server instead of leaving layout defaults; the
        // bus subscription below then keeps it current.
        getUserInfo();

        // Each matching event re-runs the whole fetch, so the stored login user and the header are
        // both replaced, not patched.
        RxBusManager.subscribeRefresh(getBaseActivity(), new RxBus.Callback<RefreshBean>() {
            @Override
            public void onEvent(RefreshBean refreshBean) {
                // Only the four listed RefreshType values trigger a reload; any other type is
                // ignored.
                if (refreshBean.getType() == RefreshType.头像上传完成.getValue() || refreshBean.getType() == RefreshType.用户基础信息更新.getValue()
                        || refreshBean.getType() == RefreshType.用户积分改变回调.getValue() || refreshBean.getType() == RefreshType.考试完之后调userget.getValue()) {
                    getUserInfo();
                }
            }
        });

        // the live room entry is shown only when the user's low_flag contains "20"
        if (!TextUtils.isEmpty(LoginUserUtils.getInstance().getLoginUser().getLow_flag()) && LoginUserUtils.getInstance().getLoginUser().getLow_flag().contains("20")) {
            rlLive.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the entry's space in the layout, unlike the GONE used for the avatar
            // in initLayout.
            rlLive.setVisibility(View.INVISIBLE);
        }

    }

    @OnClick({R.id.ll_login_complete, R.id.rl_mycercifation, R.id.rl_myorder, R.id.rl_mine_info, R.id.rl_mykaoshi, R.id.ll_setting,
            R.id.ll_yijian, R.id.rl_about, R.id.ll_kefu, R.id.rl_pay, R.id.rl_live, R.id.ll_feedback})
    public void onViewClicked(View view) {
        // One Intent is created per click and given its target class by the matching case; cases
        // that start no activity leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_pay:
                // The price extra is a fixed string, not read from any product data.
                intent.setClass(getBaseActivity(), SelectProductActivity.class).putExtra("price", "0.01");
                startActivity(intent);

                break;
            case R.id.ll_yijian:
                intent.setClass(getBaseActivity(), YijianfankuiActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_myorder:
                intent.setClass(getBaseActivity(), MyOrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_mine_info:
                // contains("9") matches any flag holding that digit, such as "9" or "19", so both
                // open CMineInfoActivity. An empty or null flag takes the else branch to
                // PersonHomeActivity.
                if (!TextUtils.isEmpty(LoginUserUtils.getInstance().getLoginUser().getLow_flag()) && LoginUserUtils.getInstance().getLoginUser().getLow_flag().contains("9")) {
                    intent.setClass(getBaseActivity(), CMineInfoActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getBaseActivity(), PersonHomeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_login_complete:
                // Same routing as rl_mine_info, so both rows lead to the same screen for a given
                // flag.
                if (!TextUtils.isEmpty(LoginUserUtils.getInstance().getLoginUser().getLow_flag()) && LoginUserUtils.getInstance().getLoginUser().getLow_flag().contains("9")) {
                    intent.setClass(getBaseActivity(), CMineInfoActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getBaseActivity(), PersonHomeActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ll_setting:
                intent.setClass(getBaseActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_about:
                intent.setClass(getBaseActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_kefu:
                // Only the confirm listener calls PhoneUtils.dial; the cancel listener is empty
                // and does nothing further.
                SelectDialog.show(getBaseActivity(), "\u63d0\u793a", "\u786e\u5b9a\u62e8\u6253\u5ba2\u670d\u7535\u8bdd\uff1f", "\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        PhoneUtils.dial("13000000000");
                    }
                }, "\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                break;
            case R.id.rl_mycercifation:
                intent.setClass(getBaseActivity(), MyCertificationActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_mykaoshi:
                intent.setClass(getBaseActivity(), MyKaoshiListActivity.class);
                startActivity(intent);
                break;
            // Reachable only while rlLive is visible, because invisible views receive no clicks,
            // and initView shows it only for the flag condition noted there.
            case R.id.rl_live:
                intent.setClass(getBaseActivity(), MineLivingRoomActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * 获取用户信息
     */
    void getUserInfo() {
        // composeAndAutoDispose wraps the request built by RetrofitAPIs, and the uid comes from
        // the stored login user, so a stored user must already exist. Only onSuccess is
        // overridden, so this class adds no handling of its own on failure.
        getBaseActivity()
                .composeAndAutoDispose(getBaseActivity().RetrofitAPIs().getUserInfo(LoginUserUtils.getInstance().getLoginUser().getUid()))
                .subscribe(new SmartObserver<Myinfo>(getBaseActivity(), fragPageManager) {
                    @Override
                    public void onSuccess(BaseBean<Myinfo> bean) {
                        onLoginSuccess(bean.getData());
                    }
                });
    }

    public void onLoginSuccess(Myinfo bean) {
        // The token is read from the currently stored user and passed back in, because it is not
        // taken from Myinfo. Every other value, including low_flag, is replaced by the fresh
        // record, and later click routing reads that value.
        LoginUserUtils.getInstance().setLoginUser(bean.getPhone(), bean.getUserName(),
                LoginUserUtils.getInstance().getLoginUser().getToken(), bean.getId(), bean.getIdCard(),
                bean.getUserImg(), bean.getOrgId(), bean.getOrgName(), false, bean.getScore(), bean.getFinishFlag(),
                bean.getRealName(), bean.getRemarks(), bean.getLow_flag(), bean.getWorkplaceCityCode(), bean.getWorkplaceCityName());
        // The layout is updated after the store is written, so code reading LoginUserUtils at or
        // after this point sees the new values.
        initLayout(bean);
    }


    void initLayout(Myinfo userInfo) {
        tvUserName.setText(userInfo.getUserName());
        // An empty or null company shows a fixed prompt string in its place.
        tvCompanyName.setText(TextUtils.isEmpty(userInfo.getCompany()) ? "\u5b8c\u5584\u4e2a\u4eba\u4fe1\u606f" : userInfo.getCompany());
        // The avatar URL is a fixed server path plus userImg. On load failure the default small
        // avatar mipmap is shown, and the image is cropped to a circle.
        GlideApp.with(this)
                .load("http://app-server.example:8082/files/" + userInfo.getUserImg())
                .error(R.mipmap.mine_core_img_touxiang_small)
                .circleCrop()
                .into(ivUserAvatar);

        // Unlike the contains checks elsewhere, this needs low_flag to equal "9" exactly, so "9"
        // hides the avatar and "19" keeps it. The two text calls repeat the values already set
        // above.
        if (!TextUtils.isEmpty(userInfo.getLow_flag()) && userInfo.getLow_flag().equals("9")) {
            ivUserAvatar.setVisibility(View.GONE);
            tvUserName.setText(userInfo.getUserName());
            tvCompanyName.setText(!TextUtils.isEmpty(userInfo.getCompany()) ? userInfo.getCompany() : "\u5b8c\u5584\u4e2a\u4eba\u4fe1\u606f");
        }
    }


    @Override
    public int getLayoutResId() {
        // The @BindView fields bind to this layout, so each bound id must exist in it or binding
        // fails.
        return R.layout.fragment_mine;
    }

}
