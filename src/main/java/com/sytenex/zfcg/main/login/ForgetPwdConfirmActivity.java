/*
 * Completes a password reset for the phone number passed in the intent by the code-check screen.
 * Confirm checks the two password fields in order, each check stopping at the first failure, then
 * posts the new password with the phone. On success, a refresh event of the password-changed type
 * is broadcast and the screen closes.
 */
package com.sytenex.zfcg.main.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdConfirmActivity extends BaseActivity {

    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.rl_pwd_confirm)
    RelativeLayout rlPwdConfirm;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @BindView(R.id.tv_confirm)
    BLTextView tvConfirm;

    private String phone;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_forget_pwd_confirm;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("修改密码");

        // Null if the screen was opened without the phone extra; the value is sent as-is in the
        // update request.
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // The checks run as non-empty, equal, then at least six characters, so a mismatch is
        // reported before the length is checked.
        if (TextUtils.isEmpty(etPwd.getText())) {
            showToast("请输入新密码");
            return;
        }else if (TextUtils.isEmpty(etPwdConfirm.getText())){
            showToast("请再次输入密码");
            return;
        }else if (!etPwd.getText().toString().equals(etPwdConfirm.getText().toString())){
            showToast("两次输入的密码不正确");
            return;
        }else if (etPwd.getText().length() < 6 || etPwdConfirm.getText().length() < 6){
            showToast("密码长度不足6位");
            return;
        }
        updatePassword();
    }

    void updatePassword(){
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // Reads the confirm field, which equals the first field once the checks have passed.
        map.put("passWord", etPwdConfirm.getText().toString());

        composeAndAutoDispose(RetrofitAPIs().upadatePwd(map))
                .subscribe(new SmartObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseBean<String> object) {
                        // Lets other screens react to the changed password through RxBus; its two
                        // extra parameters are empty.
                        RxBusManager.postRefresh(new RefreshBean(RefreshType.修改密码成功.getValue(), "" ,""));
                        showToast("修改成功");
                        finish();
                    }
                });
    }
}
