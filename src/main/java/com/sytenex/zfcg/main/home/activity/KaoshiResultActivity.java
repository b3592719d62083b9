/*
 * Shows an exam score and a pass or fail image and message, built from the "isTongguo" and "score"
 * string extras.
 */
package com.sytenex.zfcg.main.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity;

/**
 * 考试结果
 */
public class KaoshiResultActivity extends BaseActivity {

    @BindView(R.id.titleLine)
    View titleLine;
    @BindView(R.id.view_common_titlebar)
    ConstraintLayout viewCommonTitlebar;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tip_txt)
    TextView tipTxt;
    @BindView(R.id.iv_fail)
    ImageView ivFail;

    private String isTongguo, score;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_kaoshi_result;
    }

    @Override
    public void initView(Bundle bundle) {
        setTitleText("考试成绩");
        isTongguo = getIntent().getStringExtra("isTongguo");//1 通过
        score = getIntent().getStringExtra("score");
        // A missing score extra is null, and string concatenation prints it as "null".
        tvScore.setText("您的考试成绩：" + score + "分");
        // Only the exact string "1" counts as a pass. A null, empty or any other value takes the
        // fail branch.
        if (!TextUtils.isEmpty(isTongguo) && isTongguo.equals("1")) {
            ivSuccess.setVisibility(View.VISIBLE);
            tipTxt.setText("恭喜您考试通过,已为您发放证书，请到我的证书页面查看");
        } else {
            ivFail.setVisibility(View.VISIBLE);
            tipTxt.setText("很遗憾，您的考试成绩不合格，提示您：连续三次考试不合格，需要重新学习哦");
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up the matching _ViewBinding class, which fills the @BindView fields
        // from this window.
        ButterKnife.bind(this);
    }
}
