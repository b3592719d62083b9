package com.sytenex.zfcg.common.pagestatemanager;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sytenex.zfcg.main.base.BaseActivity;

/**
 * While the list is empty, the empty page is the adapter's empty view inside the refresh layout,
 * so the list can still be pulled to refresh.
 */
public class CanPullToRefreshParams {
    final BaseQuickAdapter adapter;
    final SmartRefreshLayout refreshLayout;
    final boolean originalEnableLoadMore;

    public CanPullToRefreshParams(RecyclerView recyclerView, BaseQuickAdapter adapter, SmartRefreshLayout refreshLayout,
                                  boolean originalEnableLoadMore, BaseActivity activity) {
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        this.originalEnableLoadMore = originalEnableLoadMore;
    }
}
