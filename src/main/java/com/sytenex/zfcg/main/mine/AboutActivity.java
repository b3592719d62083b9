/*
 * About screen. It sets the title and shows the installed app's version name in
 * aboutShopVersionTv. The other bound views keep whatever the activity_mine_about_yundian layout
 * gives them.
 */
package com.sytenex.zfcg.main.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.titleLine)
    View titleLine;
    @BindView(R.id.view_common_titlebar)
    ConstraintLayout viewCommonTitlebar;
    @BindView(R.id.about_logo_iv)
    ImageView aboutLogoIv;
    @BindView(R.id.about_shop_name_tv)
    TextView aboutShopNameTv;
    @BindView(R.id.about_shop_version_tv)
    TextView aboutShopVersionTv;
    @BindView(R.id.about_shop_des_tv)
    TextView aboutShopDesTv;
    @BindView(R.id.about_shop_version_des_tv)
    TextView aboutShopVersionDesTv;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mine_about_yundian;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("关于");

        // StringUtils.isEmpty treats null and a zero-length name the same way. Either one clears
        // the version text, so placeholder text from the layout never shows.
        if (!StringUtils.isEmpty(AppUtils.getAppVersionName())) {
            aboutShopVersionTv.setText(AppUtils.getAppVersionName() + "");
        } else {
            aboutShopVersionTv.setText("");
        }

    }

}
