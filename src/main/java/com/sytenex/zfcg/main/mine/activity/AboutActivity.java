/*
 * About screen. It shows a beta label only on debug builds, and the version as V, then the name,
 * then the code in brackets. For example, name 1.2.0 with code 12 gives V1.2.0(12). The two
 * agreement links both reach onViewClicked through the binding class, and each opens
 * WebViewActivity with its own url and title extras.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.login.WebViewActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.versionTv)
    TextView versionTv;
    @BindView(R.id.tv_isBeta)
    TextView tv_isBeta;
    @BindView(R.id.tvServiceAgreement)
    TextView tvServiceAgreement;
    @BindView(R.id.tvPrivacyAgreement)
    TextView tvPrivacyAgreement;

    @Override
    public int getContentViewResId() {
        return R.layout.mine_activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("关于");
        setTitleText("关于");
        // isAppDebug reads the app's debuggable flag. The beta label is therefore visible in debug
        // builds and GONE in release builds, taking up no space.
        if (AppUtils.isAppDebug()){
            tv_isBeta.setVisibility(View.VISIBLE);
        }else {
            tv_isBeta.setVisibility(View.GONE);
        }
        String versionInfo= "V" + AppUtils.getAppVersionName()+"(" + AppUtils.getAppVersionCode() +")";
        versionTv.setText(versionInfo);
    }

    /**
     * The binding class wires both ids to this method. Each case fills the url and title extras
     * that WebViewActivity reads and then starts it. Any other id creates the intent but never
     * starts it.
     */
    @OnClick({R.id.tvServiceAgreement, R.id.tvPrivacyAgreement})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        switch (view.getId()) {
            case R.id.tvServiceAgreement:
                intent.putExtra("url", "http://media.example:8082/files/public/user");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.tvPrivacyAgreement:
                intent.putExtra("url", "http://media.example:8082/files/public/hide");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
        }

    }
}
