/*
 * Shows a static payment-success screen titled through setTitleText, with view binding done in
 * onCreate rather than in initView.
 */
package com.sytenex.zfcg.main.login;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity;

public class InvestPaySucess extends BaseActivity {

    @Override
    public int getContentViewResId() {
        return R.layout.activity_product_pay_success_invest;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, which is expected to have set the content view.
        ButterKnife.bind(this);
        setTitleText("支付成功");
    }
}
