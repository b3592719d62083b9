/*
 * Shows the logged-in user's redemption records, taken from the train list in the order response,
 * as a vertical list. initView first creates the page-state manager, with a retry that calls
 * getOrderList again, then sets up the adapter, then sends the first request. On success, the
 * response's train list replaces the adapter's rows and the content is shown; otherwise a fixed
 * empty-state message appears. fragPageManager is the state shared between the retry callback and
 * the request observer.
 */
package com.sytenex.zfcg.main.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.pagestatemanager.Pageretry;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.Basefragment;
import com.sytenex.zfcg.main.mine.adapter.MyOrderdapter;
import com.sytenex.zfcg.main.mine.bean.CodeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeixunCodeFragment extends Basefragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private RecyclerViewGridItemDecoration itemDecoration;
    List<String> list = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    MyOrderdapter myOrderdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String mParam1;
    private String mParam2;

    public PeixunCodeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PeixunCodeFragment.
     */
    public static PeixunCodeFragment newInstance(String param1, String param2) {
        // Both strings travel in the arguments bundle, which the system restores when it recreates
        // the fragment, and onCreate reads them back.
        PeixunCodeFragment fragment = new PeixunCodeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built through the empty constructor, so both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int getLayoutResId() {
        // The layout must contain the recyclerView id bound above.
        return R.layout.fragment_work_experice_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBusManager.destroy(getBaseActivity());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // fragPageManager has to be assigned before getOrderList, because the observer is handed
        // it when the request is subscribed; retry re-sends the same request.
        fragPageManager = getFragPageManager(recyclerView, new Pageretry() {
            @Override
            public void onPageRetry() {
                getOrderList();
            }
        });
        // initRc runs before the first fetch so myOrderdapter already exists when onSuccess fills
        // it.
        initRc();
        getOrderList();
    }

    void initRc() {
        // The adapter starts with null data, so the list stays empty until the first response
        // arrives.
        myOrderdapter = new MyOrderdapter(null, getBaseActivity());
        linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Up to 500 off-screen rows are kept before any reach the shared pool, so rows scrolled
        // back into view within that count are not rebound.
        recyclerView.setItemViewCacheSize(500);

        recyclerView.setAdapter(myOrderdapter);
        myOrderdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    void getOrderList() {

        Map<String, String> map = new HashMap<>();
        // The only request parameter is the current login user's uid, under the key uid.
        map.put("uid", LoginUserUtils.getInstance().getLoginUser().getUid());

        getBaseActivity().composeAndAutoDispose(
                getBaseActivity().RetrofitAPIs().getOrderList(map)
        ).subscribe(new SmartObserver<CodeBean>(getBaseActivity(), fragPageManager) {
            @Override
            public void onSuccess(BaseBean<CodeBean> bean) {
                // A null bean, null data or a train list of size 0 all lead to the empty message;
                // a list of 3 records fills the adapter with those 3 rows and switches to content.
                if (bean != null && bean.getData() != null && bean.getData().getTrainList().size() > 0) {
                    // setNewData replaces the rows rather than appending them, so a retry or a
                    // repeat load does not duplicate records.
                    myOrderdapter.setNewData(bean.getData().getTrainList());
                    fragPageManager.showContent();
                } else {
                    fragPageManager.showEmpty("您暂未任何兑换记录");
                }

            }
        });
    }
}
