/*
 * Generic paged list screen built on BaseActivity. initView collects the refresh layout, recycler
 * view, adapter and request from subclass hooks, sets up the page-state manager and loads page
 * one. Each load writes the page number into dataSourceParamMap and resubscribes the same request.
 * showList derives the total page count from the response and advances nextPage, and onLoadMore
 * compares the two to decide whether another page exists. Refreshes replace the adapter data,
 * load-more appends to it, and an empty first page shows the empty state with a message and image.
 */
package com.sytenex.zfcg.main.base;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.PageListData;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.pagestatemanager.CanPullToRefreshParams;
import com.sytenex.zfcg.common.widget.NoneBothItemDecoration;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

/**
 * 列表的简单封装（下拉刷新，上旋加载，空页面提示文字，空也面图片，无数据时允许下拉刷新）
 */
public abstract class BaseListActivity<T> extends BaseActivity implements OnRefreshLoadMoreListener {
    SmartRefreshLayout srfBaseList;
    RecyclerView rcvBaseList;
    BaseQuickAdapter baseListAdapter;
    /**
     * Built once by getDataSource and resubscribed for every page; only the parameter map changes
     * between loads.
     */
    Observable<BaseBean<PageListData<T>>> dataSourceAPI;
    HashMap<String, String> dataSourceParamMap;
    boolean canPullToRefreshOnEmptyShowing;
    String emptyViewDes;
    int emptyViewResId;
    /**
     * Value of getEnableLoadMore, captured for the pull-to-refresh parameters.
     */
    boolean originalEnableLoadMore;
    protected String TAG = getClass().getSimpleName();

    /**
     * 获取列表的数据集合时的基本参数
     */
    public HashMap<String, String> getDataSourceParamMap() {
        return dataSourceParamMap;
    }

    /**
     * Page that the next load requests; it starts at 1 and is reset to 1 on every refresh.
     */
    private int nextPage = 1;
    private int pageSize = 20;
    /**
     * Total pages from the last non-empty response; it stays 0 until one arrives, which onLoadMore
     * treats as more pages being available.
     */
    private int pagecount = 0;

    protected abstract SmartRefreshLayout initSmartRefreshLayout();

    protected abstract RecyclerView initRecyclerView();

    public abstract BaseQuickAdapter initListAdapter();

    protected abstract void beforeInitList(Bundle savedInstanceState);

    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs first so subclasses can set up state, such as emptyViewDes, before the hooks below
        // read it.
        beforeInitList(savedInstanceState);
        // The map is created before getDataSource so the request can be built against it.
        dataSourceParamMap = initDataSourceParamMap();
        emptyViewResId = getEmptyViewResId();
        emptyViewDes = getEmptyViewDes();

        srfBaseList = initSmartRefreshLayout();
        baseListAdapter = initListAdapter();
        rcvBaseList = initRecyclerView();
        originalEnableLoadMore = getEnableLoadMore();
        canPullToRefreshOnEmptyShowing = canPullToRefreshOnEmptyShowing();

        if (canPullToRefreshOnEmptyShowing) {
            // A retry reloads page one with the page-state views.
            getActvPageManager(srfBaseList, () -> loadListData(true, true),
                    new CanPullToRefreshParams(rcvBaseList, baseListAdapter, srfBaseList, originalEnableLoadMore, this));
        } else {
            getActvPageManager(srfBaseList, () -> loadListData(true, true));
        }

        dataSourceAPI = getDataSource();//返回列表的数据集合的API请求
        if (getPageSizeParamsName() != null) {
            // The page size is added once here, while the page number is rewritten on each load.
            dataSourceParamMap.put(getPageSizeParamsName(), "" + pageSize);
        }

        // actvPageManager exists by this point, and showList relies on it.
        loadListData(true, true);
    }

    /**
     * 列表空的时候是否允许下拉刷新
     */
    protected boolean canPullToRefreshOnEmptyShowing() {
        return true;
    }

    /**
     * 可自定义动态空页面
     */
    protected String getEmptyViewDes() {
        // By default returns the field itself, which is still null here unless beforeInitList
        // assigned it; showList then falls back to the server message.
        return emptyViewDes;
    }

    protected int getEmptyViewResId() {
        return R.mipmap.ic_empty;
    }

    protected HashMap<String, String> initDataSourceParamMap() {
        return new HashMap<>();
    }

    protected boolean getEnableLoadMore() {
        return true;
    }

    protected String getPageParamsName() {
        return "pageNo";
    }

    protected String getPageSizeParamsName() {
        return null;
    }

    protected abstract Observable<BaseBean<PageListData<T>>> getDataSource();

    protected void loadListData(boolean isShowPageState, boolean isRefreshList) {
        if (isRefreshList) {
            nextPage = 1;
        }
        // Written into the shared map before subscribing, so the page number reaches the request
        // only if dataSourceAPI reads the map when it is subscribed.
        dataSourceParamMap.put(getPageParamsName(), "" + nextPage);
        composeAndAutoDispose(dataSourceAPI)
                .subscribe(new SmartObserver<PageListData<T>>(this, isShowPageState ? actvPageManager : null, true) {
                    @Override
                    public void onSuccess(BaseBean<PageListData<T>> result) {
                        showList(result, isRefreshList);
                    }

                    @Override
                    public void onRequestEnd() {
                        // Stops whichever animation, refresh or load-more, started this request.
                        if (isRefreshList) {
                            srfBaseList.finishRefresh();
                        } else {
                            srfBaseList.finishLoadMore();
                        }
                    }
                });
    }

    protected void showList(BaseBean<PageListData<T>> result, boolean isRefreshList) {
        if (result != null && result.getData() != null && result.getData().getList() != null && result.getData().getList().size() != 0) {
            // Pages are count divided by pageSize, rounded up through a two-decimal string. For
            // example, 45 items at 20 per page gives "2.25", which splits into "2" and "25", so 3
            // pages; 40 items gives "2.00", so 2 pages; 15 items takes this first branch and gives
            // 1.
            if (result.getData().getCount() <= result.getData().getPageSize()) {
                pagecount = 1;
            } else {
                // Formatted with a "." separator whatever the device's locale, for the split below.
                DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                String[] pagearys = df.format((float) result.getData().getCount() / result.getData().getPageSize()).split("[.]");
                if (Double.valueOf(pagearys[1]) > 0) {
                    pagecount = Integer.parseInt(pagearys[0]) + 1;
                } else {
                    pagecount = Integer.parseInt(pagearys[0]);
                }
            }
            // Advances only while pages remain: with 3 pages, page 1 moves nextPage to 2 and page
            // 3 moves it to 4, after which onLoadMore stops requesting.
            if (pagecount >= nextPage || pagecount == 0) {
                nextPage = nextPage + 1;
            }

            if (isRefreshList) {
                baseListAdapter.setNewData(result.getData().getList());
            } else {
                baseListAdapter.addData(result.getData().getList());
            }
            actvPageManager.showContent();
        } else {
            // An empty load-more page changes nothing: the data, the page state and nextPage all
            // stay as they were.
            if (isRefreshList) {
                if (StringUtils.isTrimEmpty(emptyViewDes)) {
                    actvPageManager.showEmpty(result != null ? result.getMessage() : null, emptyViewResId);
                }else{
                    actvPageManager.showEmpty(emptyViewDes, emptyViewResId);

                }
                // Clears any rows left from a previous refresh.
                baseListAdapter.setNewData(null);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, with pagecount 3 and nextPage 4, the layout reports no more data instead of
        // sending another request.
        if (pagecount >= nextPage || pagecount == 0) {
            loadListData(false, false);
        } else {
            srfBaseList.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page one without the page-state views.
        loadListData(false, true);
    }

    protected RecyclerView initRcv(RecyclerView rcv, BaseQuickAdapter adapter) {
        // Vertical divider drawn with a 15dp left inset.
        NoneBothItemDecoration itemDecoration = new NoneBothItemDecoration(this, DividerItemDecoration.VERTICAL, true, true);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.cbc_comment_list_divider));
        itemDecoration.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_15), 0, 0, 0);
        rcv.addItemDecoration(itemDecoration);

        rcv.setLayoutManager(new LinearLayoutManager(BaseListActivity.this));
        rcv.setAdapter(adapter);
        return rcv;
    }

    protected SmartRefreshLayout initSrf(SmartRefreshLayout srf) {
        // Registers this activity for both refresh and load-more, which is what connects onRefresh
        // and onLoadMore to the layout.
        srf.setOnRefreshLoadMoreListener(this);
        return srf;
    }
}
