/*
 * Renders one episode row per VideoBean in a list, showing its sort value, name, a score with a
 * suffix and a watch-status label. The adapter keeps a single current-episode string, set by the
 * constructor or by setCurrentEpisode, and convert compares each row's sort value against it to
 * choose highlighted or plain colours. Watch status comes only from the item's isWatch string, so
 * the two stylings are independent of each other.
 */
package com.sytenex.zfcg.main.home.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.home.bean.VideoBean;

public class TrainSeriesPlayerEpisodeQuickAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    /**
     * Compared by string equality with each item's sort value; null or empty turns off all
     * highlight styling in convert.
     */
    private String mCurrentEpisode;

    public TrainSeriesPlayerEpisodeQuickAdapter(int layout, String currentEpisode) {
        // Passes null as the data, so rows appear only once the caller supplies items.
        super(layout, null);
        mCurrentEpisode = currentEpisode;

    }

    /**
     * Only rows bound after this call see the new value; already visible rows keep their colours
     * until they are rebound.
     */
    public void setCurrentEpisode(String currentEpisode) {
        mCurrentEpisode = currentEpisode;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        TextView tvTrainSeriesEpisode = helper.getView(R.id.tv_series_episode);
        tvTrainSeriesEpisode.setText(item.getSort());

        LinearLayout llContain = helper.getView(R.id.ll_contain);
        TextView tvWatch = helper.getView(R.id.tv_bg_tip);


        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvScore = helper.getView(R.id.tv_score);
        tvScore.setText(item.getScore() + "分");

        tvTitle.setText(item.getName());
        // With no current episode the colour calls are skipped, so a reused holder keeps the
        // colours from whatever row it showed last.
        if (!TextUtils.isEmpty(mCurrentEpisode)) {

            if (mCurrentEpisode.equals(item.getSort())) {
                llContain.setBackground(mContext.getResources().getDrawable(R.drawable.rect_4_line_green_2d));
                tvWatch.setBackgroundColor(mContext.getResources().getColor(R.color.es_green));
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.es_green));
            } else {
                llContain.setBackground(mContext.getResources().getDrawable(R.drawable.rect_4_solid_cee));
                tvWatch.setBackgroundColor(mContext.getResources().getColor(R.color.textGray));
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            }

            // The same equality test as above picks the sort-number colour: a match gets the red
            // shade, any other row the dark text colour.
            tvTrainSeriesEpisode.setTextColor(mCurrentEpisode.equals(item.getSort()) ? mContext.getResources().getColor(R.color.alivc_common_bg_red_darker) : mContext.getResources().getColor(R.color.alivc_longvideo_title_right_font_black)
            );
        }

        // isWatch "1" gives the finished label and "-1" the not-watched label; any other value,
        // for example "0", gets the not-finished label.
        if (!TextUtils.isEmpty(item.getIsWatch())) {

            if ("1".equals(item.getIsWatch())) {
                tvWatch.setText("已看完");
            } else if ("-1".equals(item.getIsWatch())) {
                tvWatch.setText("未观看");
            } else {
                tvWatch.setText("未看完");
            }


        } else {
            // A null or empty isWatch is shown like an unrecognised value, as not finished.
            tvWatch.setText("未看完");
        }

    }


}
