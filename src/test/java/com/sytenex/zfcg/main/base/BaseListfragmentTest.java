/*
 * Runs BaseListfragment's paging and lazy loading inside a host activity, reusing the list
 * activity test's server and text adapter. The fragment builds its views in code and asks for its
 * page under the key page. Whether it loads lazily comes from a static flag that is set before the
 * host is created. The tests drive onLoadMore and setUserVisibleHint and compare the adapter's
 * size with the pages the server was asked for.
 */
package com.sytenex.zfcg.main.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.PageListData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import stub.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class BaseListfragmentTest {

    static BaseListActivityTest.Server server;
    /**
     * Read by getLazyLoad. It must be set before the host activity is built, because the fragment
     * is created along with the host.
     */
    static boolean lazy;

    public static class HostActivity extends BaseActivity {
        ListFragment fragment = new ListFragment();

        @Override
        public int getContentViewResId() {
            return R.layout.content_pager_loading;
        }

        @Override
        public void initView(Bundle savedInstanceState) {
            // commitNow adds the fragment at once, so its view already exists when create()
            // returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }

    public static class ListFragment extends BaseListfragment<String> {
        SmartRefreshLayout srf;
        RecyclerView rcv;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The list is built in code, the refresh layout inside a root as a layout would hold it.
            FrameLayout root = new FrameLayout(getContext());
            srf = new SmartRefreshLayout(getContext());
            rcv = new RecyclerView(getContext());
            srf.addView(rcv);
            root.addView(srf);
            // initView is run on the views built here before they are returned, since
            // getLayoutResId gives no layout.
            initView(savedInstanceState);
            return root;
        }

        @Override
        public int getLayoutResId() {
            return 0;
        }

        @Override
        public boolean getLazyLoad() {
            return lazy;
        }

        @Override
        protected void beforeInitList(Bundle savedInstanceState) {
        }

        @Override
        protected Observable<BaseBean<PageListData<String>>> getDataSource() {
            // The page number is read under the key page, the name that getPageParamsName gives.
            return Observable.defer(() -> Observable.just(server.answer(dataSourceParams.get("page"))));
        }

        @Override
        protected String getPageParamsName() {
            return "page";
        }

        @Override
        protected SmartRefreshLayout initSmartRefreshLayout() {
            return initSrf(srf);
        }

        @Override
        protected HashMap<String, String> initDataSourceParams() {
            return new HashMap<>();
        }

        @Override
        protected RecyclerView initRecyclerView() {
            return initRcv(rcv, baseListAdapter);
        }

        @Override
        public BaseQuickAdapter initListAdapter() {
            return BaseListActivityTest.textAdapter();
        }
    }

    private static void await(BooleanSupplier condition) {
        assertTrue("timed out", Host.idleUntil(condition, 10000));
    }

    private static void settle() {
        // Runs pending work for 200 ms. The condition is never met, so the result is ignored.
        Host.idleUntil(() -> false, 200);
    }

    /** Not put in a window: the refresh kernel's support-library view checks run only on attach. */
    private static ListFragment open(int count, boolean lazyLoad) {
        server = new BaseListActivityTest.Server();
        server.count = count;
        lazy = lazyLoad;
        // The fragment is taken from the host's field, where it was created along with the host.
        return Robolectric.buildActivity(HostActivity.class).create().start().resume().get().fragment;
    }

    @Test
    public void pagesStopAtTheLastAndAnEmptyPageKeepsTheList() {
        ListFragment fragment = open(45, false);
        await(() -> fragment.baseListAdapter.getData().size() == 20);
        fragment.onLoadMore(fragment.srfBaseList);
        await(() -> fragment.baseListAdapter.getData().size() == 40);

        // The server now has fewer items: the empty page adds nothing and the same page is asked again.
        server.count = 20;
        fragment.onLoadMore(fragment.srfBaseList);
        // With count 20, page 3 starts at item 40, past the end, so the server answers with an
        // empty list.
        await(() -> server.pages.size() == 3);
        // Settling lets any late update run before the size is checked.
        settle();
        assertEquals(40, fragment.baseListAdapter.getData().size());
        server.count = 45;
        fragment.onLoadMore(fragment.srfBaseList);
        await(() -> fragment.baseListAdapter.getData().size() == 45);
        fragment.onLoadMore(fragment.srfBaseList);
        settle();
        // Page 3 is asked for twice because the empty answer did not move the page on. The last
        // loadMore sends nothing.
        assertEquals("[1, 2, 3, 3]", server.pages.toString());
    }

    @Test
    public void pagesAreCountedWhereTheDecimalSeparatorIsAComma() {
        Locale locale = Locale.getDefault();
        // The same comma-separator check as in the activity test: 45 items must still give a
        // second page.
        Locale.setDefault(Locale.GERMANY);
        try {
            ListFragment fragment = open(45, false);
            await(() -> fragment.baseListAdapter.getData().size() == 20);
            fragment.onLoadMore(fragment.srfBaseList);
            await(() -> fragment.baseListAdapter.getData().size() == 40);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void lazyListLoadsWhenFirstShownOnly() {
        ListFragment fragment = open(5, true);
        settle();
        // A lazy list makes no request before it is shown.
        assertTrue(server.pages.isEmpty());
        fragment.setUserVisibleHint(true);
        await(() -> fragment.baseListAdapter.getData().size() == 5);
        fragment.setUserVisibleHint(false);
        // Hiding and showing the list again after a load sends no further request.
        fragment.setUserVisibleHint(true);
        settle();
        assertEquals("[1]", server.pages.toString());
    }

    @Test
    public void lazyListThatFailedLoadsAgainWhenShownAgain() {
        ListFragment fragment = open(5, true);
        server.code = 500;
        server.message = "服务器错误";
        fragment.setUserVisibleHint(true);
        await(() -> server.pages.size() == 1);
        settle();
        // The failed load leaves the retry view, the parent of the retry text, visible.
        assertEquals(View.VISIBLE, ((View) fragment.getView().findViewById(R.id.tv_page_retry).getParent()).getVisibility());

        server.code = 200;
        // Shown again without being hidden first, the list still reloads because its last load
        // failed.
        fragment.setUserVisibleHint(true);
        await(() -> fragment.baseListAdapter.getData().size() == 5);
        assertEquals(View.VISIBLE, fragment.srfBaseList.getVisibility());
    }
}
