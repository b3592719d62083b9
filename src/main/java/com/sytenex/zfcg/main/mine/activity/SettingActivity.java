/*
 * Runs the settings screen, which shows and clears the cache size, starts an update check, opens
 * the password screen, logs the user out and gates face registration behind two remote lookups.
 * Every listed click arrives at onViewClicked, which branches on the view id. initView reads the
 * cache size into isClearAllCache and subscribes to refresh events. onDestroy hands that
 * subscription back to RxBusManager. The face-lookup callbacks post their UI work through handler.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ActivityUtils;
import com.kongzue.dialog.v2.SelectDialog;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.util.CSUtils;
import com.sytenex.zfcg.common.util.DataCleanManager;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.face.APIService;
import com.sytenex.zfcg.face.FaceDetectActivity;
import com.sytenex.zfcg.face.exception.FaceError;
import com.sytenex.zfcg.face.model.FaceUserModel;
import com.sytenex.zfcg.face.utils.Md5;
import com.sytenex.zfcg.face.utils.OnResultListener;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.login.ForgetPwdConfirmActivity;
import com.sytenex.zfcg.main.login.LoginActivity;

import java.util.List;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.ll_clear_crash)
    LinearLayout llClearCrash;
    @BindView(R.id.about_yundian_version_tv)
    TextView aboutYundianVersionTv;
    @BindView(R.id.ll_check_update)
    LinearLayout llCheckUpdate;
    @BindView(R.id.quitTv)
    TextView quitTv;
    @BindView(R.id.ll_update_pwd)
    LinearLayout llUpdatePwd;
    @BindView(R.id.ll_face_reg)
    LinearLayout llFaceReg;

    /**
     * True only when initView read a cache size other than "0M". It stays false if that read
     * threw, so the clear button then reports the cache as already cleared.
     */
    private boolean isClearAllCache;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_setting;
    }

    /**
     * Created while the activity is constructed, so its posts run on that thread's looper; the
     * face-lookup callbacks use it for toasts and dialogs.
     */
    private Handler handler = new Handler();

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("设置");
        try {
            String totalCacheSize = DataCleanManager.getInstance().getTotalCacheSize(this);
            tvSize.setText(totalCacheSize);
            // The comparison is on the formatted text, so only the exact string "0M" counts as
            // empty; any other returned text enables clearing.
            if ("0M".equals(totalCacheSize)) {
                isClearAllCache = false;
            } else {
                isClearAllCache = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RxBusManager.subscribeRefresh(this, new RxBus.Callback<RefreshBean>() {
            @Override
            public void onEvent(RefreshBean refresh) {
                // A successful password change sends the user back to login and closes this
                // screen; the checks below still run for the same event.
                if (refresh.getType() == RefreshType.修改密码成功.getValue()) {
                    LoginActivity.starLoginActivity(SettingActivity.this);
                    showToast("您已修改密码，请重新登录");
                    finish();
                }
                if (refresh.getType() == RefreshType.登录人脸注册完账号回调.getValue()) {
                    showToast("人脸注册成功" + "注册成功");
                } else if (refresh.getType() == RefreshType.人脸注册失败回调.getValue()) {
                    // A failure event only produces a toast when it carries a non-empty message in
                    // param1.
                    if (!TextUtils.isEmpty(refresh.getParam1())) {
                        showToast(refresh.getParam1());
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_clear_crash, R.id.ll_check_update, R.id.quitTv, R.id.ll_update_pwd, R.id.ll_face_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_clear_crash:
                // 清除缓存
                if (isClearAllCache) {
                    SelectDialog.show(this, "您确定要清除所有缓存数据吗？", tvSize.getText().toString(), "清除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            showToast("清除中...");
                            // The clear itself runs one second after confirmation, posted on the
                            // button. Only then are the label reset to "0M" and the flag cleared,
                            // so a click during that second still sees the old size.
                            llClearCrash.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DataCleanManager.getInstance().clearAllCache(SettingActivity.this);
                                    showToast("清除成功");
                                    tvSize.setText("0M");
                                    isClearAllCache = false;
                                }
                            }, 1000);
                        }
                    });
                } else {
                    showToast("已清除");
                }
                break;
            case R.id.ll_check_update:
                CSUtils.getInstance().checkUpdate(SettingActivity.this, "1");
                break;
            case R.id.quitTv:
                // The confirm dialog is attached to whatever activity is on top, which need not be
                // this one.
                SelectDialog.show(ActivityUtils.getTopActivity(), "提示", "\n确定要退出当前账号吗?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // All activities are finished before the login screen starts, so login is
                        // left alone on screen; the local logout also happens before that start.
                        ActivityUtils.finishAllActivities();
                        Intent intent2 = new Intent(SettingActivity.this, LoginActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        LoginUserUtils.getInstance().localLogout();
                        showToast("退出成功");
                        startActivity(intent2);
                        overridePendingTransition(R.anim.login_open, R.anim.login_no);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
            case R.id.ll_update_pwd:
                Intent intent = new Intent(this, ForgetPwdConfirmActivity.class);
                // Passes the logged-in user's mobile number under the key "phone". This assumes a
                // logged-in user, since getLoginUser's result is dereferenced directly.
                intent.putExtra("phone", LoginUserUtils.getInstance().getLoginUser().getMobile());
                startActivity(intent);
                break;
            case R.id.ll_face_reg:
                String md5 = Md5.MD5("000000200001010000", "utf-8");
                Log.d("facemd5", md5);
                // Face registration goes ahead only if two lookups both find no face record. The
                // first is keyed by the MD5 of the user's ID card number; the second, made only
                // when the first is empty, is keyed by the raw number. A non-empty result from
                // either ends the flow with a toast.
                APIService.getInstance().getuserInfo(
                        new OnResultListener<List<FaceUserModel>>() {
                            @Override
                            public void onResult(List<FaceUserModel> result) {
                                if (result != null && result.size() > 0) {
                                    // The toast goes through handler so it runs on the activity's
                                    // looper, whatever thread delivers the result.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showToast("系统检测该账号已注册人脸无法重新注册");
                                        }
                                    });
                                } else {
                                    APIService.getInstance().getuserInfo(
                                            new OnResultListener<List<FaceUserModel>>() {
                                                @Override
                                                public void onResult(List<FaceUserModel> result) {
                                                    if (result != null && result.size() > 0) {
                                                        handler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                showToast("系统检测该账号已注册人脸无法重新注册");
                                                            }
                                                        });
                                                    } else {
                                                        handler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // With an empty ID card number the flow ends with no
                                                                // message; the number is what FaceDetectActivity
                                                                // receives as its username extra.
                                                                if (!TextUtils.isEmpty(LoginUserUtils.getInstance().getLoginUser().getIdcard())) {
                                                                    // setCanCancel(false) keeps the dialog open until
                                                                    // one of its two buttons is pressed, and only "确定"
                                                                    // starts face detection.
                                                                    SelectDialog.show(SettingActivity.this, "提示", "人脸注册绑定账号，如果您已注册人脸请勿再注册， \n 确认注册？", "确定", (dialog, which) -> {
                                                                        //开始注册
                                                                        Intent faceIntent = new Intent();
                                                                        faceIntent.setClass(SettingActivity.this, FaceDetectActivity.class);
                                                                        faceIntent.putExtra("username", LoginUserUtils.getInstance().getLoginUser().getIdcard());
                                                                        startActivity(faceIntent);
                                                                    }, "取消", (dialog, which) -> {
                                                                        dialog.dismiss();
                                                                    }).setCanCancel(false);
                                                                }
                                                            }
                                                        });
                                                    }
                                                }

                                                @Override
                                                public void onError(FaceError error) {
                                                    // An error from either lookup is shown as its
                                                    // message and ends the flow.
                                                    showToast(error.getErrorMessage());
                                                }
                                            }
                                            , LoginUserUtils.getInstance().getLoginUser().getIdcard());
                                }
                            }

                            @Override
                            public void onError(FaceError error) {
                                showToast(error.getErrorMessage());
                            }
                        }
                        , Md5.MD5(LoginUserUtils.getInstance().getLoginUser().getIdcard(), "utf-8"));


                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the refresh subscription that initView registered under this activity, after
        // the base teardown.
        RxBusManager.destroy(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind locates SettingActivity_ViewBinding for this class and fills the
        // @BindView fields from the window's views; it runs after super.onCreate returns.
        ButterKnife.bind(this);
    }
}
