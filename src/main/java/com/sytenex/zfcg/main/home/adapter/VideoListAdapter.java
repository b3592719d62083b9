/*
 * Grid adapter that inflates item_video_list per VideoBean and writes only the video's name.
 * Placeholder beans show their name the same way.
 */
package com.sytenex.zfcg.main.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.home.bean.VideoBean;

import java.util.List;

/**
 * Home page video grid: one cell per video, placeholders included.
 */
public class VideoListAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    Context context;

    public VideoListAdapter(List<VideoBean> data, Context context) {
        super(R.layout.item_video_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        // A null name simply leaves the cell's text empty, with no special case.
        helper.setText(R.id.tv_video_name, item.getName());
    }
}
