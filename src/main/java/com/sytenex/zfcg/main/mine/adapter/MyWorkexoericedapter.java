/*
 * Fills item_my_work_experice rows with company, position, a period joined as entry time "至"
 * departure time, and description. Each row's edit icon opens WorkExpericeAddActivity with that
 * row's entry.
 */
package com.sytenex.zfcg.main.mine.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.mine.activity.WorkExpericeAddActivity;
import com.sytenex.zfcg.main.mine.bean.WorkExpericeBean;

import java.util.List;

/**
 * One work experience per row; its edit icon opens WorkExpericeAddActivity with the entry, which
 * then saves it as an update.
 */
public class MyWorkexoericedapter extends BaseQuickAdapter<WorkExpericeBean, BaseViewHolder> {
    BaseActivity baseActivity;

    public MyWorkexoericedapter(List<WorkExpericeBean> data, BaseActivity baseActivity) {
        super(R.layout.item_my_work_experice, data);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkExpericeBean item) {
        helper.setText(R.id.tv_company, item.getCompany())
                .setText(R.id.tv_position, item.getPosition())
                .setText(R.id.tv_work_time, item.getEntryTime() + " 至 " + item.getDepartureTime())
                .setText(R.id.tv_job_description, item.getJobDescription());
        // The listener is set on every bind and captures that bind's item, so a recycled row opens
        // the entry it currently shows.
        helper.getView(R.id.iv_edit).setOnClickListener(view -> {
            Intent intent = new Intent(baseActivity, WorkExpericeAddActivity.class);
            // The bean travels as a Serializable extra under the key "woekBean", and the receiving
            // screen must read the same key with the same spelling.
            intent.putExtra("woekBean", item);
            baseActivity.startActivity(intent);
        });
    }
}
