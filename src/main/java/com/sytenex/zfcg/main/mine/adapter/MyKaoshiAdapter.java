/*
 * Fills each exam-history row of item_my_kaoshi. For each row, convert binds a fresh ViewHolder to
 * the row view and fills the flexbox with five identical course tags. It then writes the train
 * name, the creation time and a score line marked as pass or fail.
 */
package com.sytenex.zfcg.main.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.LeZhuFlexboxBean;
import com.sytenex.zfcg.common.widget.LeZhuFlexboxLayout;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.mine.bean.KaoshiBean;

import java.util.ArrayList;
import java.util.List;

public class MyKaoshiAdapter extends BaseQuickAdapter<KaoshiBean.ExamHistoryListBean, BaseViewHolder> {
    BaseActivity baseActivity;

    public MyKaoshiAdapter(List<KaoshiBean.ExamHistoryListBean> data, BaseActivity baseActivity) {
        super(R.layout.item_my_kaoshi, data);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, KaoshiBean.ExamHistoryListBean item) {
        // A new holder and binding are made on every convert call, so the views are looked up
        // again each time a row is shown.
        ViewHolder holder = new ViewHolder(helper.itemView);

        ArrayList<LeZhuFlexboxBean> list = new ArrayList<>();
        try {
            // The list always gets five tags with the same fixed label, whatever the item holds.
            for (int i = 0; i < 5; i++) {
                list.add(new LeZhuFlexboxBean("培训课程"));
            }
        } catch (Exception e) {

        }

        holder.flexboxLayout.setData(list);
        holder.tvTrainName.setText(item.getTrainName());
        holder.tvTime.setText(item.getCreateTime());

        // Only an adopt value of exactly "1" gives the pass label; null, empty or any other value
        // gives the fail label. Example: score 85 with adopt "1" shows "85分 （合格）", and with adopt
        // "0" shows "85分 （不合格）".
        if (!TextUtils.isEmpty(item.getAdopt()) && item.getAdopt().equals("1")) {
            holder.tvChengji.setText(item.getScore() + "分 （合格）");
        } else {
            holder.tvChengji.setText(item.getScore() + "分 （不合格）");
        }
    }

    /**
     * ButterKnife.bind fills these four fields from the row view by their ids, so each id must
     * exist in item_my_kaoshi.
     */
    static class ViewHolder {
        @BindView(R.id.LeZhuPurchaseItemLayoutOfferRank)
        LeZhuFlexboxLayout flexboxLayout;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_chengji)
        TextView tvChengji;
        @BindView(R.id.tv_train_name)
        TextView tvTrainName;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
