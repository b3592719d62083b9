/*
 * Signs a user in with an account and a password of at least six characters, then stores the
 * returned user through LoginUserUtils and opens MainActivity. initView prefills the account from
 * the stored login user, wires text and focus listeners that show the clear icons and switch the
 * login button between its active and inactive backgrounds, subscribes to refresh events on the
 * RxBus, and prepares the face SDK. The LoginBean from a successful login is kept in a field so
 * that a later face-registration event can resend its id and token through updateFace before
 * entering MainActivity. The subscriptions made in initView are released in onDestroy.
 */
package com.sytenex.zfcg.main.login;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.aip.FaceSDKManager;
import com.baidu.idl.facesdk.FaceTracker;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.v2.SelectDialog;
import com.sytenex.zfcg.MainActivity;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.face.APIService;
import com.sytenex.zfcg.face.Config;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.login.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseActivity {

    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_identifying_code)
    EditText etIdentifyingCode;
    @BindView(R.id.tv_identifying_code)
    TextView tvIdentifyingCode;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_swich_login)
    TextView tvSwichLogin;
    public static final String RSA_PRIVATE = "";
    private static final int SDK_AUTH_FLAG = 2;
    public Handler handler = new Handler();
    private String userPhoneNumber = "";
    private String isPedlogin = "";
    @BindView(R.id.iv_phone_delete)
    ImageView ivPhoneDelete;
    @BindView(R.id.iv_pwd_delete)
    ImageView ivPwdDelete;
    /**
     * Set only by a successful login and null until then; the face-registration callback checks it
     * before calling updateFace, which reads its id and token.
     */
    LoginBean loginBean;
    BaseActivity baseActivity;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the two subscribeRefresh calls in initView, which register under this same
        // activity, so both callbacks are released together here.
        RxBusManager.destroy(this);
    }

    @Override
    public void initView(Bundle bundle) {
        // The account field is prefilled only when the stored value is non-empty; otherwise it
        // keeps its layout default.
        if(!TextUtils.isEmpty(LoginUserUtils.getInstance().getLoginUser().getIdcard())){
            etPhoneNumber.setText(LoginUserUtils.getInstance().getLoginUser().getIdcard());
        }
        requestCodeQRCodePermissions();
        // The face SDK is set up again each time this screen is created.
        initLib(this);
        // Handles face-registration results: a finished registration runs updateFace() after a login
        // here, and a failure shows param1 only when it is non-empty.
        RxBus.Callback<RefreshBean> refreshBeanCallback =
                new RxBus.Callback<RefreshBean>() {
                    @Override
                    public void onEvent(RefreshBean refreshBean) {
                        // Only a login made on this screen has a face registration to finish.
                        if (refreshBean.getType() == RefreshType.登录人脸注册完账号回调.getValue() && loginBean != null) {
                            updateFace();
                        } else if (refreshBean.getType() == RefreshType.人脸注册失败回调.getValue()) {
                            if (!TextUtils.isEmpty(refreshBean.getParam1())) {
                                showToast(refreshBean.getParam1());
                            }
                        }
                    }
                };
        // The login button looks active only while both fields hold text, so each watcher also
        // checks the other field. Example: account "a" and an empty password give the inactive
        // background; typing "1" as the password switches it to active.
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    ivPhoneDelete.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(etIdentifyingCode.getText().toString())) {
                        btnLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.lz_login_bg_btn));
                    } else {
                        btnLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.lz_login_bg_btn_unselect));
                    }
                } else {
                    ivPhoneDelete.setVisibility(View.GONE);
                    btnLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.lz_login_bg_btn_unselect));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etIdentifyingCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    ivPwdDelete.setVisibility(View.VISIBLE);
                    // A password containing an ideograph is cut back to start, which drops the
                    // inserted characters and anything after them. Example: typing one ideograph
                    // after "abc" gives start 3, so the field becomes "abc" and the cursor goes to
                    // its end. The setText call fires this watcher again with the shortened text.
                    if (isChinese(s.toString())) {
                        etIdentifyingCode.setText(s.toString().substring(0, start));
                        etIdentifyingCode.setSelection(s.toString().substring(0, start).length());
                    }
                    if (!TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                        btnLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.lz_login_bg_btn));
                    } else {
                        btnLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.lz_login_bg_btn_unselect));
                    }
                } else {
                    ivPwdDelete.setVisibility(View.GONE);
                    btnLogin.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.lz_login_bg_btn_unselect));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each clear icon is shown only while its field has focus and holds text; leaving the
        // field always hides it.
        etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(etPhoneNumber.getText())) {
                        ivPhoneDelete.setVisibility(View.GONE);
                    } else {
                        ivPhoneDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivPhoneDelete.setVisibility(View.GONE);
                }
            }
        });
        etIdentifyingCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(etIdentifyingCode.getText())) {
                        ivPwdDelete.setVisibility(View.GONE);
                    } else {
                        ivPwdDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivPwdDelete.setVisibility(View.GONE);
                }
            }
        });
        RxBusManager.subscribeRefresh(LoginActivity.this, refreshBeanCallback);
        RxBusManager.subscribeRefresh(this, new RxBus.Callback<RefreshBean>() {
            @Override
            public void onEvent(RefreshBean refreshBean) {
                // A face-recognition success event closes this screen.
                if (refreshBean.getType() == RefreshType.人脸识别成功回调.getValue()) {
                    finish();
                }
            }
        });
    }

    /**
     * Returns true as soon as one character falls in the ideograph range; null and empty strings
     * give false.
     */
    public boolean isChinese(String strName) {
        if (null == strName) {
            return false;
        }
        char[] ch = strName.toCharArray();
        for (char c : ch) {
            if (isChinese(c)) {
                return true;
            }
        }
        return false;
    }

    public boolean isChinese(char c) {
        // U+4E00 to U+9FA5 is the core CJK Unified Ideographs range. The test compares single
        // chars, so ideographs outside the Basic Multilingual Plane, stored as surrogate pairs,
        // never match.
        return c >= 0x4E00 && c <= 0x9FA5;// 根据字节码判断
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.iv_finish, R.id.btn_login, R.id.tv_resiger, R.id.tv_swich_login, R.id.et_phone_number, R.id.iv_phone_delete, R.id.iv_pwd_delete, R.id.tv_forget_pwd, R.id.tv_identifying_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.btn_login:
                // The network login starts only after checkNull has accepted both fields.
                if (checkNull()) {
                    login();
                }
                break;
            case R.id.et_phone_number:
                etPhoneNumber.setCursorVisible(true);
                break;
            case R.id.iv_phone_delete:
                // Clearing the account also clears the password; both text watchers then hide
                // their icons and dim the login button.
                etPhoneNumber.getText().clear();
                etIdentifyingCode.getText().clear();
                break;
            case R.id.iv_pwd_delete:
                etIdentifyingCode.getText().clear();
                break;
            case R.id.tv_resiger:
                // The dialog is shown on whichever activity is on top. Its confirm button opens
                // RegisterActivity with the current account text as the "phone" extra, and its
                // cancel button only dismisses it.
                SelectDialog.show(ActivityUtils.getTopActivity(), "提示",
                        "\n" +
                                "已持有证书人员可以用身份证号直接登录，密码为身份证后六位。如不能登录，提示账号不存在，请重新注册！",
                        "点击注册",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent i = new Intent(LoginActivity.this, RegisterActivity.class);
                                i.putExtra("phone", etPhoneNumber.getText().toString());
                                startActivity(i);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 响应点击事件
                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.tv_forget_pwd:
                Intent i = new Intent(this, ForgetPwdActivity.class);
                // The same "phone" extra is filled from the account field here.
                i.putExtra("phone", etPhoneNumber.getText().toString());
                startActivity(i);
                break;
            default:

        }
    }


    /**
     * Checks run in order and the first failure shows its toast and stops. Blankness is tested on
     * trimmed text but length on the raw text: "12345" fails with the length message, while "
     * 1234" has length 6 and passes.
     */
    boolean checkNull() {
        if (StringUtils.isTrimEmpty(etPhoneNumber.getText().toString())) {
            showToast("请输入账号");
            return false;
        }
        if (StringUtils.isTrimEmpty(etIdentifyingCode.getText().toString())) {
            showToast("请填写密码");
            return false;
        }
        if (etIdentifyingCode.getText().toString().length() < 6) {
            showToast("密码长度不足");
            return false;
        }
        return true;
    }

    /**
     * Starts this screen from any BaseActivity with no extras.
     */
    public static void starLoginActivity(BaseActivity context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    void login() {
        Map map = new HashMap<>();
        map.put("account", etPhoneNumber.getText().toString());
        map.put("type", "1");
        map.put("pass", etIdentifyingCode.getText().toString());
        // The app version code is sent as a string by concatenating it with "".
        map.put("version_code", AppUtils.getAppVersionCode() + "");
        map.put("phone_type", "Android");
        // SmartObserver shows the loading dialog for the request. A response with no body or no
        // data is ignored, and the user stays on this screen.
        composeAndAutoDispose(RetrofitAPIs().login(map)).subscribe(new SmartObserver<LoginBean>(this, getDialog("正在登录，请稍后...")) {
            @Override
            public void onSuccess(BaseBean<LoginBean> baseBean) {
                if (baseBean != null && baseBean.getData() != null) {
                    // Stored before onLoginSuccess so that updateFace can later reuse this login's
                    // id and token.
                    loginBean = baseBean.getData();
                    onLoginSuccess(baseBean.getData());

                }
            }
        });
    }

    public void onLoginSuccess(LoginBean account) {
        // The ninth argument is passed as false here and also in updateFace; all other values come
        // straight from the server's LoginBean.
        LoginUserUtils.getInstance().setLoginUser(account.getPhone(), account.getUserName(), account.getToken(), account.getId(), account.getIdCard(), account.getUserImg(), account.getOrgId(),
                account.getOrgName(), false, account.getScore(), account.getFinishFlag(), account.getRealName(), account.getRemarks(), account.getLow_flag(), account.getWorkplaceCityCode(),account.getWorkplaceCityName());
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login screen, so Back from MainActivity does not return to it.
        finish();

    }


    /**
     * Requires loginBean to be set; the refresh callback in initView calls this only when it is.
     * Sends the saved id and token with faceFlag "1".
     */
    void updateFace() {
        Map<String, String> map = new HashMap<>();
        map.put("id", loginBean.getId());
        map.put("token", loginBean.getToken());
        map.put("faceFlag", "1");
        composeAndAutoDispose(RetrofitAPIs().upadateUser(map)).subscribe(new SmartObserver<String>(this, getDialog("人脸注册成功，正在登录，请稍等...")) {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {

                // Any successful response stores the same user fields that onLoginSuccess stores
                // and enters MainActivity; the response body is not read.
                LoginUserUtils.getInstance().setLoginUser(loginBean.getPhone(), loginBean.getUserName(), loginBean.getToken(), loginBean.getId(), loginBean.getIdCard(), loginBean.getUserImg(), loginBean.getOrgId(),
                        loginBean.getOrgName(), false, loginBean.getScore(), loginBean.getFinishFlag(), loginBean.getRealName(), loginBean.getRemarks(), loginBean.getLow_flag(), loginBean.getWorkplaceCityCode(),loginBean.getWorkplaceCityName());
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                // Failure is left entirely to SmartObserver's default handling, and the user stays
                // on this screen.
                super.onFailure(code, message);
            }
        });

    }

    /**
     * 初始化SDK
     */
    static void initLib(Context context) {
        // The SDK must be initialized with the license before setFaceConfig asks it for the
        // tracker, and APIService must be initialized before the group id is set on it.
        FaceSDKManager.getInstance().init(context, Config.licenseID, Config.licenseFileName);
        setFaceConfig(context);
        APIService.getInstance().init(context);
        APIService.getInstance().setGroupId(Config.groupID);
    }

    private static void setFaceConfig(Context context) {
        // The quality and liveness thresholds below are set on the tracker that the manager
        // returns.
        FaceTracker tracker = FaceSDKManager.getInstance().getFaceTracker(context);
        // 模糊度阈值
        tracker.set_blur_thr(0.5F);
        // 光照阈值
        tracker.set_illum_thr(40.0F);
        // 裁剪人脸大小
        tracker.set_cropFaceSize(100);
        // 人脸角度阈值
        tracker.set_eulur_angle_thr(45, 45,
                45);
        // 最小检测人脸
        tracker.set_min_face_size(100);
        // 非人脸阈值
        tracker.set_notFace_thr(0.6F);
        // 人脸遮挡阈值
        tracker.set_occlu_thr(0.5F);
        // 是否进行质量检测
        tracker.set_isCheckQuality(true);
        // 是否进行活体检测
        tracker.set_isVerifyLive(true);
    }

    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Asks only when at least one of the two permissions is missing; if both are already
        // granted, nothing happens.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "app需要打开相机和散光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }
    }


}
