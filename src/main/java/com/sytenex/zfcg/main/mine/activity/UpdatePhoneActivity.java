/*
 * Lets the logged-in user change their mobile number in two stages. First an SMS code is requested
 * for the number on screen, and the typed code must match the one received over RxBus. Only then
 * is the user asked for a new number, which is sent to the server. The `code` field links the two
 * stages: only the refresh subscription set up in initView writes it, and the tv_next branch reads
 * it, so that step cannot pass until a code event has arrived. After a successful save, a refresh
 * event carrying the new phone is posted and the activity finishes.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v2.InputDialog;
import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.util.CSUtils;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.login.ForgetPwdActivity;

import java.util.HashMap;
import java.util.Map;

public class UpdatePhoneActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_identifying_code)
    EditText etIdentifyingCode;
    @BindView(R.id.tv_identifying_code)
    TextView tvIdentifyingCode;
    @BindView(R.id.tv_next)
    BLTextView tvNext;

    /**
     * Holds param1 of the last matching refresh event. It stays null until the first event
     * arrives, and each later event overwrites it.
     */
    private String code;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_update_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("修改手机号");
      // This displayed text is also the number passed to startGetSmsCode, so the code is requested
      // for whatever is shown here.
      tvPhone.setText(LoginUserUtils.getInstance().getLoginUser().getMobile());

        // The subscription is registered against this activity through RxBusManager, and its
        // callback is the only writer of `code`.
        RxBusManager.subscribeRefresh(this, new RxBus.Callback<RefreshBean>() {
            @Override
            public void onEvent(RefreshBean refreshBean) {
                // Refresh events of any other type are ignored and leave `code` unchanged.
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
                // Passes the shown number, the code button view and this activity to CSUtils,
                // which handles the request.
                CSUtils.getInstance().startGetSmsCode(tvPhone.getText().toString(), "1", tvIdentifyingCode, this);
                break;
            case R.id.tv_next:
                if (TextUtils.isEmpty(etIdentifyingCode.getText())) {
                    showToast("请输入验证码");
                    return;
                }
                // Rejects the input both when no code event has arrived yet (code empty) and when
                // the text differs. The comparison is exact string equality, so "1234 " with a
                // trailing space fails against "1234".
                if (TextUtils.isEmpty(code) || !code.equals(etIdentifyingCode.getText().toString())) {
                    showToast("验证码不正确");
                    return;
                }
                showInputDialog();
                break;
        }
    }


    /**
     * Builds the new-number dialog with a phone keyboard and an 11-character limit.
     */
    private void showInputDialog() {
        InputDialog.show(this, "输入要更换的手机号", "", "确定", new InputDialogOkButtonClickListener() {
            @Override
            public void onClick(Dialog dialog, String inputText) {
                // A failed check returns before dismiss, so the dialog stays open for correction.
                if (TextUtils.isEmpty(inputText)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!ForgetPwdActivity.isMobileNO(inputText)){
                    showToast("请输入正确的手机号");
                    return;
                }

                // saveInfo only starts an asynchronous request, so the dialog closes right away
                // rather than after the server answers.
                saveInfo(inputText);

                dialog.dismiss();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setInputInfo(new InputInfo()
                .setInputType(InputType.TYPE_CLASS_PHONE)
                .setMAX_LENGTH(11)).setDefaultInputHint("请输入要更换的手机号");
    }

    /**
     * Sends the logged-in user's uid as "id" together with the new phone. SmartObserver shows the
     * progress dialog, and only the success path is handled here.
     */
    void saveInfo(final String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("id", LoginUserUtils.getInstance().getLoginUser().getUid());
        map.put("phone", phone);
        composeAndAutoDispose(RetrofitAPIs().upadateUser(map)).subscribe(new SmartObserver<String>(this, getDialog("正在保存...")) {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                showToast("保存成功");
                //发出刷新
                RxBusManager.postRefresh(new RefreshBean(RefreshType.修改手机号.getValue(), phone, ""));

                finish();
            }
        });


    }

}
