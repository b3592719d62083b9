/*
 * Lists video-history entries by video name, using the aliyun svideo base adapter with a row
 * layout that the caller supplies.
 */
package com.sytenex.zfcg.main.mine.adapter;

import android.widget.TextView;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.mine.bean.CodeBean;

public class MyorderItemQuickAdapter extends BaseQuickAdapter<CodeBean.VideoListBean.VideoHistoryListBean, BaseViewHolder> {
    BaseActivity baseActivity;

    public MyorderItemQuickAdapter(int layoutResId, BaseActivity baseActivity) {
        // No initial list is given here, so rows come only from data handed to the adapter later.
        super(layoutResId, null);
        this.baseActivity = baseActivity;
    }

    private BaseActivity getBaseActivity() {
        return baseActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeBean.VideoListBean.VideoHistoryListBean item) {
        // The caller's layout must contain a TextView with id tv_title, because this lookup and
        // the cast depend on it.
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getVideoName());

    }
}
