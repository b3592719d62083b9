/*
 * List adapter that inflates item_work_place per WorkPlaceBean and writes the city name. It also
 * sets the row's checkbox from the bean's check flag.
 */
package com.sytenex.zfcg.main.home.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.mine.bean.WorkPlaceBean;

import java.util.List;

/**
 * Work place list: the city name and whether it is checked.
 */
public class WorkPlaceAdapter extends BaseQuickAdapter<WorkPlaceBean, BaseViewHolder> {
    Context context;

    public WorkPlaceAdapter(List<WorkPlaceBean> data, Context context) {
        super(R.layout.item_work_place, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkPlaceBean item) {
        helper.setText(R.id.tv_city_name, item.getCityName());
        CheckBox cbCheck = helper.getView(R.id.cb_check);
        // Set on every bind, true or false, so a recycled row never keeps the previous item's
        // check state.
        cbCheck.setChecked(item.isCheck());
    }
}
