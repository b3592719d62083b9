/*
 * Runs the first step of a password reset by phone. Tapping the code button checks the phone
 * format, asks the server whether that phone has an account, and only if it does starts an SMS
 * code request through CSUtils. The code that was sent comes back as an RxBus refresh event and is
 * stored in a field. Tapping next compares the typed code with that field and, on a match, hands
 * the phone number to ForgetPwdConfirmActivity.
 */
package com.sytenex.zfcg.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.util.CSUtils;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.mine.bean.Myinfo;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_identifying_code)
    TextView tvIdentifyingCode;
    @BindView(R.id.et_identifying_code)
    EditText etIdentifyingCode;
    @BindView(R.id.tv_next)
    BLTextView tvNext;

    /**
     * Holds the SMS code delivered by the refresh event; it stays null until an event arrives, so
     * the next step fails until a code has been sent.
     */
    private String code;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("修改密码");

        // Listens for the code-sent event and keeps its first parameter as the expected code;
        // other refresh types are ignored. The subscription is removed in onDestroy.
        RxBusManager.subscribeRefresh(this, new RxBus.Callback<RefreshBean>() {
            @Override
            public void onEvent(RefreshBean refreshBean) {
                if (refreshBean.getType() == RefreshType.验证码发完回调.getValue()) {
                    code = refreshBean.getParam1();
                }
            }
        });
    }

    @OnClick({R.id.tv_identifying_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_identifying_code:
                if (TextUtils.isEmpty(etPhone.getText())) {
                    showToast("请输入手机号");
                    return;
                }
                if (!isMobileNO(etPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The SMS request is only made after the server confirms that the phone is
                // registered.
                getUserExist();
                break;
            case R.id.tv_next:
                if (TextUtils.isEmpty(etPhone.getText())) {
                    showToast("请输入手机号");
                    return;
                }
                if (!isMobileNO(etPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(etIdentifyingCode.getText())) {
                    showToast("请输入验证码");
                    return;
                }
                // The empty check on the stored code means that an empty entry can never match
                // before any code is known.
                if (!TextUtils.isEmpty(code) && code.equals(etIdentifyingCode.getText().toString())) {
                    Intent intent = new Intent(ForgetPwdActivity.this, ForgetPwdConfirmActivity.class);
                    intent.putExtra("phone", etPhone.getText().toString());
                    startActivity(intent);
                    // Finishing this screen means back navigation from the confirm screen skips
                    // the code step.
                    finish();
                } else {
                    showToast("验证码不正确");
                }

                break;
        }
    }

    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobileNums) {
        if (TextUtils.isEmpty(mobileNums)) {
            return false;
        }
        // Eleven digits whose first three must fit one of the listed prefixes. For example,
        // 13912345678 passes (13 with 9, then eight digits), but 15412345678 fails because the 15
        // group excludes 4.
        String telRegex = "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(16[6])|(17[0,1,3,5-8])" +
                "|(18[0-9])|(19[8,9]))\\d{8}$";
        return mobileNums.matches(telRegex);
    }

    void getUserExist() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());

        // Sends the phone number to the account lookup and, through composeAndAutoDispose,
        // subscribes with an observer tied to this activity.
        composeAndAutoDispose(RetrofitAPIs().getUserexist(map))
                .subscribe(new SmartObserver<Myinfo>(this){
                    @Override
                    public void onSuccess(BaseBean<Myinfo> myinfoBaseBean) {
                        // A null body or null data is treated as an unknown phone, so no SMS is
                        // requested.
                        if (myinfoBaseBean != null && myinfoBaseBean.getData() != null){
                            CSUtils.getInstance().startGetSmsCode(etPhone.getText().toString(),
                                    "1", tvIdentifyingCode, ForgetPwdActivity.this);
                        }else {
                            showToast("手机号错误");
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unsubscribes the refresh listener registered in initView.
        RxBusManager.destroy(this);
    }
}
