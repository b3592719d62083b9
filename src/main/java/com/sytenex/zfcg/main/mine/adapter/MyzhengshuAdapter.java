/*
 * Fills item_my_zhengshu rows with training name, certificate code and validity range, colouring
 * the name blue when selected is "1" and dark grey otherwise. The download button posts two RxBus
 * events in order: first the certificate itself, then a refresh of type 点击下载证书回调 with empty
 * strings.
 */
package com.sytenex.zfcg.main.mine.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.mine.bean.CertficatBean;

import java.util.List;

/**
 * One certificate per row, the selected one ("1") highlighted. Its download button shows that
 * certificate on the card and asks the certificate screen to save the card.
 */
public class MyzhengshuAdapter extends BaseQuickAdapter<CertficatBean, BaseViewHolder> {
    BaseActivity baseActivity;

    public MyzhengshuAdapter(List<CertficatBean> data, BaseActivity baseActivity) {
        super(R.layout.item_my_zhengshu, data);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CertficatBean item) {
        // Any value other than "1", null included, counts as not selected; calling equals on the
        // literal avoids a null check.
        boolean selected = "1".equals(item.getSelected());
        helper.setText(R.id.tv_train_name, item.getTrainName())
                .setText(R.id.tv_code, "证书编号：" + item.getCode())
                .setText(R.id.tv_valid_time, "有效期：" + item.getOpenTime() + " 至 " + item.getCloseTime())
                .setTextColor(R.id.tv_train_name, selected ? Color.parseColor("#2D9CDB") : Color.parseColor("#333333"));
        helper.getView(R.id.tv_download).setOnClickListener(view -> {
            // The certificate goes out before the refresh request, so the card already shows this
            // certificate when it is asked to save.
            RxBusManager.postCerty(item);
            RxBusManager.postRefresh(new RefreshBean(RefreshType.点击下载证书回调.getValue(), "", ""));
        });
    }
}
