/*
 * Drives a paged list screen: subclasses supply the refresh layout, recycler view, adapter,
 * request parameters and an Observable data source, and this class handles paging, the empty and
 * content states, and the pull-to-refresh and load-more gestures. initView gathers these parts
 * through hook methods, creates the page state manager and starts the first load unless lazy
 * loading is on. Every load writes the page number into the shared parameter map and subscribes
 * again to the same stored Observable. A refresh replaces the adapter's data and a load-more
 * appends to it. The page count computed from each non-empty response decides whether further
 * load-more requests are made.
 */
package com.sytenex.zfcg.main.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.Map;

public abstract class BaseListfragment<T> extends Basefragment implements OnRefreshLoadMoreListener {

    SmartRefreshLayout srfBaseList;
    RecyclerView rcvBaseList;
    BaseQuickAdapter baseListAdapter;
    /**
     * Captured once in initView from getEnableLoadMore and passed along in CanPullToRefreshParams.
     */
    boolean originalEnableLoadMore;
    boolean canPullToRefreshOnEmptyShowing;// 当加载空页面的时候, 是否可以下拉刷新
    Observable<BaseBean<PageListData<T>>> dataSourceAPI;
    Map<String, String> dataSourceParams;
    /**
     * Page number sent with the next request; it is reset to 1 on refresh and advanced after each
     * non-empty response while pages remain.
     */
    private int nextPage = 1;
    private int pageSize = 20;
    /**
     * Total pages from the last non-empty response; it stays 0 until then, and onLoadMore treats 0
     * as meaning more pages may exist.
     */
    private int pagecount = 0;
    int emptyViewResId;
    String emptyViewDes;
    /**
     * Gates lazy reloads: it is set true by onActivityCreated and after a failed request, and
     * false after any successful response. A lazy fragment therefore reloads on becoming visible
     * until a load succeeds.
     */
    private boolean activityCreated = false;
    private boolean isVisibleToUser = false;
    private boolean isLazyLoad = false;


    @Override
    public void initView(Bundle savedInstanceState) {
        beforeInitList(savedInstanceState);
        isLazyLoad = getLazyLoad();
        emptyViewResId = getEmptyViewResId();
        emptyViewDes = getEmptyViewDes();
        srfBaseList = initSmartRefreshLayout();
        baseListAdapter = initListAdapter();
        rcvBaseList = initRecyclerView();
        dataSourceParams = initDataSourceParams();
        dataSourceAPI = getDataSource();
        originalEnableLoadMore = getEnableLoadMore();
        canPullToRefreshOnEmptyShowing = canPullToRefreshOnEmptyShowing();
        // The page size is sent only when a subclass names its parameter, and its value is always
        // 20 here.
        if (getPageSizeParamsName() != null) {
            dataSourceParams.put(getPageSizeParamsName(), "" + pageSize);
        }
        // Both branches use the whole refresh layout as the state root, and the retry action
        // reloads page 1 with page states shown.
        if (canPullToRefreshOnEmptyShowing) {
            getFragPageManager(srfBaseList, () -> loadListData(true, true), new CanPullToRefreshParams(rcvBaseList, baseListAdapter, srfBaseList, originalEnableLoadMore, getBaseActivity()));
        } else {
            getFragPageManager(srfBaseList, () -> loadListData(true, true));
        }
        // With lazy loading, the first load waits for onStart or setUserVisibleHint instead.
        if (!isLazyLoad) {
            loadListData(true, true);
        }
    }

    /**
     * 当 列表"没有自定义"数据为空时, 显示的描述
     */
    @Nullable
    protected String getEmptyViewDes() {
        // Returns the field's current value, so without an override this is whatever
        // beforeInitList left there, null by default.
        return emptyViewDes;
    }

    /**
     * 把SmartRefreshLayout设置下拉刷新可以播放
     */
    protected boolean canPullToRefreshOnEmptyShowing() {
        return true;
    }

    public boolean getLazyLoad() {
        return false;
    }

    /**
     * 访问数据并且显示
     *
     * @param isShowPageState 控制当getDataSource 访问数据的时候,根据index状态来进行PageList显示
     * @param isRefreshList   控制List显示方式
     *                        true 刷新原来list
     *                        false 往原来的list上加入数据
     */
    public void loadListData(boolean isShowPageState, boolean isRefreshList) {
        // A refresh restarts from page 1; a load-more uses the page already advanced by the
        // previous response.
        if (isRefreshList) nextPage = 1;
        dataSourceParams.put(getPageParamsName(), nextPage + "");
        // The page manager is passed to the observer only when isShowPageState is true; the
        // refresh and load-more gestures pass false.
        getBaseActivity().composeAndAutoDispose(dataSourceAPI).subscribe(new SmartObserver<PageListData<T>>(getBaseActivity(), isShowPageState  ? fragPageManager : null, true) {
            @Override
            public void onRequestEnd() {
                // Ends whichever gesture animation matches the mode; the initial load counts as a
                // refresh.
                if (isRefreshList)
                    srfBaseList.finishRefresh();
                else
                    srfBaseList.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                activityCreated = true;
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                super.onFailure(code, errorMsg);
                activityCreated = true;
            }

            @Override
            public void onSuccess(BaseBean<PageListData<T>> bean) {
                // An empty page leaves nextPage and pagecount unchanged. On refresh it shows the
                // empty view with emptyViewDes, or with the response message when that is blank,
                // and clears the adapter. On load-more the list is left as it is.
                if (bean.getData().getList() == null || bean.getData().getList().size() == 0) {
                    activityCreated = false;
                    if (isRefreshList) {
                        if (StringUtils.isTrimEmpty(emptyViewDes))
                            fragPageManager.showEmpty(bean.getMessage(), emptyViewResId);
                        else
                            fragPageManager.showEmpty(emptyViewDes, emptyViewResId);
                        baseListAdapter.setNewData(null);
                    }
                    return;
                } else {
                    activityCreated = false;
                }
                // Pages are count divided by pageSize, rounded up. For example, count 45 with
                // pageSize 20 gives "2.25", split into "2" and "25", so 3 pages; count 40 gives
                // "2.00" and so 2 pages; a count at or below pageSize gives 1.
                if (bean.getData().getCount() <= bean.getData().getPageSize()) {
                    pagecount = 1;
                } else {
                    // Formatted with a "." separator whatever the device's locale, for the split below.
                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    String resout = df.format((float) bean.getData().getCount() / bean.getData().getPageSize());// 除法
                    String[] affter = resout.split("[.]");

                    if (Double.valueOf(affter[1]) > 0) {
                        pagecount = Integer.parseInt(affter[0]) + 1;
                    } else {
                        pagecount = Integer.parseInt(affter[0]);
                    }
                }
                //判断nextPage和总页数
                if (pagecount >= nextPage || pagecount == 0) {
                    ++nextPage;
                }

                if (isRefreshList) {
                    baseListAdapter.setNewData(bean.getData().getList());
                } else {
                    baseListAdapter.addData(bean.getData().getList());
                }

                fragPageManager.showContent();

            }
        });

    }

    /**
     * Key for the page number that is written on every request; override it when the server
     * expects another key.
     */
    protected String getPageParamsName() {
        return "pageNo";
    }

    /**
     * Null means no page size parameter is sent.
     */
    protected String getPageSizeParamsName() {
        return null;
    }

    /**
     * 比如控制是不是选中啊, 状态啊,
     */
    protected abstract void beforeInitList(Bundle savedInstanceState);

    /**
     * Called once in initView; the returned Observable is subscribed again for every load, and
     * only dataSourceParams changes between loads.
     */
    protected abstract Observable<BaseBean<PageListData<T>>> getDataSource();

    protected abstract SmartRefreshLayout initSmartRefreshLayout();

    /**
     * The page number, and the page size if named, are put into the returned map, so it must
     * accept puts.
     */
    protected abstract HashMap<String, String> initDataSourceParams();

    protected abstract RecyclerView initRecyclerView();

    public abstract BaseQuickAdapter initListAdapter();

    protected boolean getEnableLoadMore() {
        return true;
    }

    protected int getEmptyViewResId() {
        return R.mipmap.ic_empty;
    }

    /**
     * Requests the next page while pagecount is unknown (0) or not yet passed; otherwise it marks
     * the footer as having no more data.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (pagecount >= nextPage || pagecount == 0) {
            loadListData(false, false);
        } else {
            srfBaseList.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Reloads from page 1 as a refresh, with isShowPageState false.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadListData(false, true);
    }

    /**
     * Helper for initRecyclerView implementations: it adds a padded divider decoration, a vertical
     * LinearLayoutManager and the given adapter.
     */
    protected RecyclerView initRcv(RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter) {
        NoneBothItemDecoration itemDecoration = new NoneBothItemDecoration(getBaseActivity(), DividerItemDecoration.VERTICAL, true, true);//需要顶部和底部的空白进行拦截的写true
        itemDecoration.setDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.cbc_comment_list_divider));
        itemDecoration.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_15),
                0, 0, 0);
        recyclerView.addItemDecoration(itemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(baseQuickAdapter);
        return recyclerView;
    }

    /**
     * Registers this fragment so the layout's gestures reach onRefresh and onLoadMore.
     */
    protected SmartRefreshLayout initSrf(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        return smartRefreshLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
    }

    @Override
    public void onStart() {
        // A lazy fragment loads page 1 here only when it is visible and activityCreated is set;
        // the check runs before super.onStart.
        if (isLazyLoad && isVisibleToUser && activityCreated) {
            pullData();
        }
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored first so that a later onStart sees the latest visibility.
        this.isVisibleToUser = isVisibleToUser;
        if (isLazyLoad && isVisibleToUser && activityCreated) {
            pullData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void pullData() {
        loadListData(true, true);
    }
}
