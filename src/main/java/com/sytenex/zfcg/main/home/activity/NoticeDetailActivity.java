/*
 * Shows one notice handed over as a Serializable extra. The title, creator, author, source and
 * time are written as plain text, and the content is rendered from HTML.
 */
package com.sytenex.zfcg.main.home.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.home.bean.UserNoticeBean;

/**
 * Shows the notice passed as extra "notice".
 */
public class NoticeDetailActivity extends BaseActivity {
    @BindView(R.id.titleLine)
    View titleLine;
    @BindView(R.id.view_common_titlebar)
    ConstraintLayout viewCommonTitlebar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_project_des)
    TextView tvProjectDes;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.creator)
    TextView creator;
    @BindView(R.id.zuozhe)
    TextView zuozhe;
    @BindView(R.id.laiyuan)
    TextView laiyuan;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("通告详情");
        // Without the extra the method returns after setting the title, so the text views keep
        // whatever their layout gives them.
        UserNoticeBean notice = (UserNoticeBean) getIntent().getSerializableExtra("notice");
        if (notice == null) {
            return;
        }
        tvTitle.setText(notice.getTitle());
        // Content is parsed as HTML; null content is shown as empty text instead of being passed
        // to Html.fromHtml.
        tvProjectDes.setText(notice.getContent() == null ? "" : Html.fromHtml(notice.getContent()));
        tvTime.setText(notice.getCreateTime());
        creator.setText(notice.getCreator());
        zuozhe.setText(notice.getAuthor());
        laiyuan.setText(notice.getSource());
    }
}
