/*
 * Grid adapter that inflates item_train per TrainListBean and writes only the training's name into
 * it. The context given to the constructor is kept in a field.
 */
package com.sytenex.zfcg.main.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.home.bean.HomeIndexBean;

import java.util.List;

/**
 * Home page training grid: one cell per training course.
 */
public class TrainAdapter extends BaseQuickAdapter<HomeIndexBean.TrainListBean, BaseViewHolder> {
    Context context;

    public TrainAdapter(List<HomeIndexBean.TrainListBean> data, Context context) {
        super(R.layout.item_train, data);
        this.context = context;
    }

    /**
     * Binding touches only tv_train_name, so other views in the cell keep their layout values.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeIndexBean.TrainListBean item) {
        helper.setText(R.id.tv_train_name, item.getName());
    }
}
