/*
 * Edit form for the logged-in user's company information. initView puts a save button in the title
 * bar and calls initData, which loads the record for the user's uid, fills ten EditTexts and keeps
 * the record. Tapping save runs checkInput and, only if it passes, updateCime. updateCime sends
 * the current text of every field, and on success shows a toast, posts a refresh event over
 * RxBusManager and closes the screen.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.login.bean.CMineBean;

import java.util.HashMap;
import java.util.Map;

public class CMineInfoActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_woek_phone)
    EditText etWoekPhone;
    @BindView(R.id.et_youxiang)
    EditText etYouxiang;
    @BindView(R.id.et_charge_person)
    EditText etChargePerson;
    @BindView(R.id.et_charge_person_phone)
    EditText etChargePersonPhone;
    @BindView(R.id.et_linkuser)
    EditText etLinkuser;
    @BindView(R.id.et_linkuser_phone)
    EditText etLinkuserPhone;
    @BindView(R.id.et_perspn_total)
    EditText etPerspnTotal;
    @BindView(R.id.et_train_total)
    EditText etTrainTotal;
    /**
     * Set only by a load that returns data. If the load fails or comes back empty it stays null,
     * and the save request then carries no cUid.
     */
    CMineBean cMineBean;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_c_mine_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Validation runs before any request, so an empty field never reaches updateCime.
        setTitleWithTextBtn("公司信息", "保存", R.color.v620Blue, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (checkInput()) {
                    updateCime();
                }
            }
        });
        initData();
    }

    /**
     * Fields are checked in the order written and the method stops at the first empty one, so each
     * tap shows at most one toast. Email is checked last even though it is declared fourth.
     * TextUtils.isEmpty only tests for zero length, so a single space passes. Phone numbers, the
     * email and the counts are not checked for format.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            showToast("公司名称");
            return false;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            showToast("请输入营业场所");
            return false;
        }
        if (TextUtils.isEmpty(etWoekPhone.getText().toString())) {
            showToast("请输入办公电话");
            return false;
        }
        if (TextUtils.isEmpty(etChargePerson.getText().toString())) {
            showToast("请输入公司负责人");
            return false;
        }
        if (TextUtils.isEmpty(etChargePersonPhone.getText().toString())) {
            showToast("请输入公司负责人手机号码");
            return false;
        }
        if (TextUtils.isEmpty(etLinkuser.getText().toString())) {
            showToast("请输入公司联系人姓名");
            return false;
        }
        if (TextUtils.isEmpty(etLinkuserPhone.getText().toString())) {
            showToast("请填写公司联系人手机号码");
            return false;
        }
        if (TextUtils.isEmpty(etPerspnTotal.getText().toString())) {
            showToast("请输入公司总人数");
            return false;
        }
        if (TextUtils.isEmpty(etTrainTotal.getText().toString())) {
            showToast("请输入已培训人数");
            return false;
        }
        if (TextUtils.isEmpty(etYouxiang.getText().toString())) {
            showToast("请输入邮箱");
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up each @BindView id in this activity's window and throws if one
        // is missing. The layout must therefore already be set when this runs.
        ButterKnife.bind(this);
    }

    void initData() {
        Map<String, String> params = new HashMap<String, String>();
        // Uses the logged-in user's uid as the only request parameter. SmartObserver is also given
        // the loading dialog for this call.
        params.put("uid", LoginUserUtils.getInstance().getLoginUser().getUid());
        composeAndAutoDispose(RetrofitAPIs().getCMine(params)).subscribe(new SmartObserver<CMineBean>(this, getDialog("正在加载数据...")) {
            @Override
            public void onSuccess(BaseBean<CMineBean> data) {
                // A null response or null data leaves the form as laid out and cMineBean null. A
                // null field value shows as empty text, because TextView treats a null setText as
                // an empty string.
                if (data != null && data.getData() != null) {
                    cMineBean = data.getData();
                    etName.setText(data.getData().getcName());
                    etAddress.setText(data.getData().getcAddress());
                    etWoekPhone.setText(data.getData().getcWorkPhone());
                    etChargePerson.setText(data.getData().getcChargePerson());
                    etChargePersonPhone.setText(data.getData().getcChargePersonPhone());
                    etLinkuser.setText(data.getData().getcLinkuser());
                    etLinkuserPhone.setText(data.getData().getcLinkuserPhone());
                    etPerspnTotal.setText(data.getData().getcPersonTotal());
                    etTrainTotal.setText(data.getData().getcPersonTrain());
                    etYouxiang.setText(data.getData().getcEmail());
                }
            }
        });
    }


    /**
     * Builds the request from what is on screen, not from cMineBean, so the user's edits are what
     * gets sent. The map has 11 entries, or 12 when cMineBean is set and cUid is added. cUid is
     * still added when its value is null.
     */
    void updateCime() {
        Map<String, String> params = new HashMap<String, String>();
        if (cMineBean!=null){
            params.put("cUid", cMineBean.getcUid());
        }
        params.put("uid", LoginUserUtils.getInstance().getLoginUser().getUid());
        params.put("cName", etName.getText().toString());
        params.put("cAddress", etAddress.getText().toString());
        params.put("cWorkPhone", etWoekPhone.getText().toString());
        params.put("cEmail", etYouxiang.getText().toString());
        params.put("cChargePerson", etChargePerson.getText().toString());
        params.put("cChargePersonPhone", etChargePersonPhone.getText().toString());
        params.put("cLinkuser", etLinkuser.getText().toString());
        params.put("cLinkuserPhone", etLinkuserPhone.getText().toString());
        params.put("cPersonTotal", etPerspnTotal.getText().toString());
        params.put("cPersonTrain", etTrainTotal.getText().toString());
        composeAndAutoDispose(RetrofitAPIs().updateCmine(params)).subscribe(new SmartObserver<String>(this) {
            @Override
            public void onSuccess(BaseBean<String> data) {
                showToast("保存成功");
                // Posts the refresh type for updated basic user information before finish, so
                // subscribers hear of the save while this screen still exists.
                RxBusManager.postRefresh(new RefreshBean(RefreshType.用户基础信息更新.getValue(), "", ""));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes this activity to RxBusManager.destroy after the base class has run its own
        // onDestroy.
        RxBusManager.destroy(this);
    }
}
