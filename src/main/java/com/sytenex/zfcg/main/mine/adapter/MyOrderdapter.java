/*
 * Shows each training code from a CodeBean list as a row of item_my_order. convert binds a new
 * ViewHolder to the row and writes the code type, order number, code and open time into it. The
 * open time appears twice: once with a label in the left-time view and once on its own in the
 * exchange-time view.
 */
package com.sytenex.zfcg.main.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.mine.bean.CodeBean;

import java.util.List;

public class MyOrderdapter extends BaseQuickAdapter<CodeBean.TrainListBean, BaseViewHolder> {
    BaseActivity baseActivity;

    public MyOrderdapter(List<CodeBean.TrainListBean> data, BaseActivity baseActivity) {
        super(R.layout.item_my_order, data);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeBean.TrainListBean item) {
        // Binding is repeated on every call, so the views are looked up each time a row is
        // rendered.
        ViewHolder holder = new ViewHolder(helper.itemView);
        holder.tvBuyName.setText(item.getCodeType());
        // Each value gets a fixed Chinese label; for example, a code id of 42 shows as "订单号：42".
        holder.tvOrderNo.setText("订单号："+item.getCodeId());
        holder.tvCardNum.setText("苏学码："+item.getCode());
        holder.tvLeftTime.setText("时间："+item.getOpenTime());
        holder.tvPlay.setOnClickListener(view -> {

        });
        holder.tvExchangeTime.setText(item.getOpenTime());

    }

    /**
     * ButterKnife.bind fills each field from the row view by id, so every id must exist in
     * item_my_order.
     */
    static class ViewHolder {
        @BindView(R.id.tv_buy_name)
        TextView tvBuyName;
        @BindView(R.id.tv_exchange_time)
        TextView tvExchangeTime;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_card_num)
        TextView tvCardNum;
        @BindView(R.id.tv_left_time)
        TextView tvLeftTime;
        @BindView(R.id.tv_play)
        BLTextView tvPlay;
        @BindView(R.id.tv_shixiao)
        BLTextView tvShixiao;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
