/*
 * Shows a feedback screen with two independent text fields, each with its own submit button.
 * Either button checks only its own field for emptiness, then shows a toast and closes the screen;
 * the other field is ignored.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity;

public class YijianfankuiActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_dy_content)
    EditText etDyContent;
    @BindView(R.id.tv_submit)
    BLTextView tvSubmit;
    @BindView(R.id.tv_dy_submit)
    BLTextView tvDySubmit;
    @BindView(R.id.view_common_titlebar)
    ConstraintLayout viewCommonTitlebar;
    @BindView(R.id.titleLine)
    View titleLine;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_yijianfankui;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("意见反馈");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler to this activity after the base onCreate
        // returns.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tv_submit, R.id.tv_dy_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:

                // TextUtils.isEmpty only tests for zero length, so text made only of spaces
                // passes.
                if (TextUtils.isEmpty(etContent.getText())) {
                    showToast("请填写你的问题");
                    return;
                }
                showToast("反馈成功");

                finish();
                break;
            case R.id.tv_dy_submit:
                // This branch checks only etDyContent, so the other field may be empty.
                if (TextUtils.isEmpty(etDyContent.getText())) {
                    showToast("请填写你的问题");
                    return;
                }
                showToast("反馈成功");
                finish();
                break;
        }
    }


}
