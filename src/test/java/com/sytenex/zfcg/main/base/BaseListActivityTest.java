/*
 * Runs BaseListActivity's paging against an in-memory server. A small subclass builds its refresh
 * layout and list in code, and each load calls Server.answer with the page number from the
 * activity's parameter map. The tests drive onLoadMore and onRefresh, then compare the adapter's
 * data with the pages the server was asked for. The server and the empty-state text are static, so
 * the activity that Robolectric builds can read them.
 */
package com.sytenex.zfcg.main.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.PageListData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import stub.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class BaseListActivityTest {

    /** A server list of `count` items, `pageSize` per page; answers with `code` and `message`. */
    static class Server {
        /**
         * Total items across all pages. Tests change it between requests to make later pages
         * shorter or empty.
         */
        int count;
        int pageSize = 20;
        int code = 200;
        String message = "暂无培训";
        /**
         * Page numbers in request order, kept as the strings the activity sent.
         */
        final List<String> pages = new ArrayList<>();

        BaseBean<PageListData<String>> answer(String page) {
            pages.add(page);
            // Page numbers start at 1. With pageSize 20, page "3" gives first = 40, and for count
            // 45 the loop yields item40 to item44.
            int first = (Integer.parseInt(page) - 1) * pageSize;
            List<String> list = new ArrayList<>();
            for (int i = first; i < Math.min(count, first + pageSize); i++) {
                list.add("item" + i);
            }
            // The answer is written as JSON text, with code, message and a data object holding
            // list, count and pageSize. It is then parsed into the generic bean through a
            // TypeToken.
            String bean = "{\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":{\"list\":" + new Gson().toJson(list)
                    + ",\"count\":" + count + ",\"pageSize\":" + pageSize + "}}";
            return new Gson().fromJson(bean, new TypeToken<BaseBean<PageListData<String>>>() {
            }.getType());
        }
    }

    static Server server;
    /**
     * Set before the activity is created and copied into emptyViewDes in beforeInitList. When it
     * is null, the server's message shows in the empty state instead.
     */
    static String emptyDes;

    /** A list adapter that shows each item's text; the activity and fragment lists both use it. */
    static BaseQuickAdapter<String, BaseViewHolder> textAdapter() {
        return new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(android.R.id.text1, item);
            }
        };
    }

    public static class ListActivity extends BaseListActivity<String> {
        RecyclerView rcv;
        SmartRefreshLayout srf;

        @Override
        public int getContentViewResId() {
            return R.layout.content_pager_loading;
        }

        @Override
        protected void beforeInitList(Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(this);
            srf = new SmartRefreshLayout(this);
            rcv = new RecyclerView(this);
            srf.addView(rcv);
            root.addView(srf);
            // The views are built in code and replace the content layout before the list is set up
            // from them.
            setContentView(root);
            emptyViewDes = emptyDes;
        }

        @Override
        protected SmartRefreshLayout initSmartRefreshLayout() {
            return initSrf(srf);
        }

        @Override
        protected RecyclerView initRecyclerView() {
            return initRcv(rcv, baseListAdapter);
        }

        @Override
        public BaseQuickAdapter initListAdapter() {
            return textAdapter();
        }

        @Override
        protected String getPageSizeParamsName() {
            return "pageSize";
        }

        @Override
        protected Observable<BaseBean<PageListData<String>>> getDataSource() {
            // defer calls answer at each subscription, so every load reads the page number under
            // pageNo as it stands at that moment.
            return Observable.defer(() -> Observable.just(server.answer(getDataSourceParamMap().get("pageNo"))));
        }
    }

    @Before
    public void noScreenText() {
        // A test that sets emptyDes would otherwise leave it set for the next test.
        emptyDes = null;
    }

    private static void await(BooleanSupplier condition) {
        // idleUntil returns false when the condition is still unmet after the time limit, and that
        // fails the test.
        assertTrue("timed out", Host.idleUntil(condition, 10000));
    }

    /** Created and resumed but not put in a window: the refresh kernel's support-library view checks run only on attach. */
    private static ListActivity start() {
        return Robolectric.buildActivity(ListActivity.class).create().start().resume().get();
    }

    private static ListActivity open(int count) {
        server = new Server();
        server.count = count;
        ListActivity activity = start();
        // An empty list never adds data, so for a count of 0 the wait is for the empty layout
        // instead.
        await(() -> count == 0 ? activity.baseListAdapter.getEmptyLayout() != null : !activity.baseListAdapter.getData().isEmpty());
        return activity;
    }

    private static void loadMore(ListActivity activity, int expectedSize) {
        activity.onLoadMore(activity.srfBaseList);
        await(() -> activity.baseListAdapter.getData().size() == expectedSize);
    }

    @Test
    public void loadsPageByPageUntilTheLastThenRefreshRestarts() {
        ListActivity activity = open(45);
        assertEquals("20", activity.getDataSourceParamMap().get("pageSize"));
        assertEquals(20, activity.baseListAdapter.getData().size());
        assertEquals(View.VISIBLE, activity.srfBaseList.getVisibility());

        loadMore(activity, 40);
        loadMore(activity, 45);
        assertEquals("item44", activity.baseListAdapter.getData().get(44));
        // 45 items make 3 pages: no fourth request.
        activity.onLoadMore(activity.srfBaseList);
        // The condition is never true, so this only runs pending work for 200 ms before the check
        // that no request was made.
        Host.idleUntil(() -> false, 200);
        assertEquals("[1, 2, 3]", server.pages.toString());

        activity.onRefresh(activity.srfBaseList);
        // Refresh asks for page 1 again and replaces the 45 items with its 20.
        await(() -> server.pages.size() == 4 && activity.baseListAdapter.getData().size() == 20);
        assertEquals("1", server.pages.get(3));
    }

    @Test
    public void pagesAreCountedWhereTheDecimalSeparatorIsAComma() {
        Locale locale = Locale.getDefault();
        // The German default locale writes decimals with a comma. Under it, 45 items must still
        // load as three pages, and the old locale is restored for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            ListActivity activity = open(45);
            loadMore(activity, 40);
            loadMore(activity, 45);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void exactMultipleOfThePageSizeHasNoExtraPage() {
        ListActivity activity = open(40);
        loadMore(activity, 40);
        activity.onLoadMore(activity.srfBaseList);
        Host.idleUntil(() -> false, 200);
        assertEquals("[1, 2]", server.pages.toString());
        assertEquals(40, activity.baseListAdapter.getData().size());
    }

    @Test
    public void emptyListShowsTheServerMessageOrTheScreensOwn() {
        ListActivity activity = open(3);
        server.count = 0;
        activity.onRefresh(activity.srfBaseList);
        await(() -> server.pages.size() == 2 && activity.baseListAdapter.getData().isEmpty());
        TextView empty = activity.baseListAdapter.getEmptyLayout().findViewById(R.id.tv_page_empty);
        assertEquals("暂无培训", empty.getText().toString());

        emptyDes = "还没有证书";
        empty = open(0).baseListAdapter.getEmptyLayout().findViewById(R.id.tv_page_empty);
        assertEquals("还没有证书", empty.getText().toString());
    }

    @Test
    public void failedLoadShowsRetryWhichReloadsTheFirstPage() {
        server = new Server();
        server.count = 5;
        server.code = 500;
        server.message = "服务器错误";
        ListActivity activity = start();
        await(() -> activity.findViewById(R.id.tv_page_retry) != null);
        // The retry view is the parent of the retry text. It is shown while the list layout is
        // made invisible.
        View retry = (View) activity.findViewById(R.id.tv_page_retry).getParent();
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.INVISIBLE, activity.srfBaseList.getVisibility());

        server.code = 200;
        assertTrue(retry.performClick());
        await(() -> activity.baseListAdapter.getData().size() == 5);
        // Retry requests page 1 again, so the server sees page 1 twice.
        assertEquals("[1, 1]", server.pages.toString());
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, activity.srfBaseList.getVisibility());
        // Asking for the page manager again returns the one already made rather than a new one.
        assertSame(activity.actvPageManager, activity.getActvPageManager(activity.rcv, () -> { }));
    }
}
