/*
 * Fills item_jigou rows from the list given to the constructor, writing each organisation's name
 * into tv_jigou_name. BaseQuickAdapter owns that list and handles counts and view holders.
 */
package com.sytenex.zfcg.main.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.mine.bean.JigouBean;

import java.util.List;

/**
 * Organisation list of the organisation picker: one name per row.
 */
public class JigouAdapter extends BaseQuickAdapter<JigouBean, BaseViewHolder> {
    BaseActivity baseActivity;

    public JigouAdapter(List<JigouBean> data, BaseActivity baseActivity) {
        super(R.layout.item_jigou, data);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, JigouBean item) {
        helper.setText(R.id.tv_jigou_name, item.getName());
    }
}
