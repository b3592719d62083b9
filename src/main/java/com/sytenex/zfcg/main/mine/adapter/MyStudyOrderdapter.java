/*
 * Binds each video code to item_my_study_order, showing the code and its open time as labelled
 * text. Below them it builds a vertical sub-list of the videos watched on that code, using
 * MyorderItemQuickAdapter with item_series_episode rows. The activity supplies the context for the
 * nested layout manager and adapter.
 */
package com.sytenex.zfcg.main.mine.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.mine.bean.CodeBean;

import java.util.List;

/**
 * One video code order per row, with the videos watched on it listed below.
 */
public class MyStudyOrderdapter extends BaseQuickAdapter<CodeBean.VideoListBean, BaseViewHolder> {
    BaseActivity baseActivity;

    public MyStudyOrderdapter(List<CodeBean.VideoListBean> data, BaseActivity baseActivity) {
        super(R.layout.item_my_study_order, data);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeBean.VideoListBean item) {
        helper.setText(R.id.tv_card_num, "苏学码：" + item.getCode())
                .setText(R.id.tv_left_time, "时间：" + item.getOpenTime());
        // A new layout manager and adapter are made on every bind, so a recycled row never keeps
        // the previous code's videos.
        RecyclerView rvVideos = helper.getView(R.id.rv_videos);
        rvVideos.setLayoutManager(new LinearLayoutManager(baseActivity));
        MyorderItemQuickAdapter itemAdapter = new MyorderItemQuickAdapter(R.layout.item_series_episode, baseActivity);
        rvVideos.setAdapter(itemAdapter);
        itemAdapter.setNewData(item.getVideoHistoryList());
    }
}
