/*
 * Shows the logged-in user's work experience entries in a vertical list, loaded from the workList
 * call using that user's uid. initView builds the list, then creates a page-state manager whose
 * retry reloads the list, loads once, and subscribes to refresh events so that adding or updating
 * an entry elsewhere reloads it. A non-empty result replaces the adapter's data and shows the
 * content; a null or empty one shows the empty state. onDestroy passes the host activity to
 * RxBusManager.destroy, the same activity the refresh subscription was registered with.
 */
package com.sytenex.zfcg.main.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration;
import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.pagestatemanager.Pageretry;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.Basefragment;
import com.sytenex.zfcg.main.mine.adapter.MyWorkexoericedapter;
import com.sytenex.zfcg.main.mine.bean.WorkExpericeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkExpericeListFragment extends Basefragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    LinearLayoutManager linearLayoutManager;
    MyWorkexoericedapter myWorkexoericedapter;
    private RecyclerViewGridItemDecoration itemDecoration;
    List<String> list = new ArrayList<>();


    public static WorkExpericeListFragment newInstance(String param1, String param2) {
        WorkExpericeListFragment fragment = new WorkExpericeListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public WorkExpericeListFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_work_experice_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBusManager.destroy(getBaseActivity());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRc();
        // This must run before any getWorkList call, because each request hands fragPageManager to
        // its SmartObserver and onSuccess calls showContent or showEmpty on it.
        fragPageManager = getFragPageManager(recyclerView, new Pageretry() {
            @Override
            public void onPageRetry() {
                getWorkList();
            }
        });

        getWorkList();

        RxBusManager.subscribeRefresh(getBaseActivity(), new RxBus.Callback<RefreshBean>() {
            @Override
            public void onEvent(RefreshBean refreshBean) {
                // Only the work-experience add-or-update refresh type triggers a reload; every
                // other RefreshBean type is ignored.
                if (refreshBean.getType() == RefreshType.用户工作经历新增或更新.getValue()) {
                    getWorkList();
                }
            }
        });
    }

    void initRc() {
        // The adapter starts with null data and is filled later by setNewData.
        myWorkexoericedapter = new MyWorkexoericedapter(null, getBaseActivity());
        linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Keeps up to 500 off-screen item views cached, so scrolling back to them does not rebind
        // them.
        recyclerView.setItemViewCacheSize(500);
        recyclerView.setAdapter(myWorkexoericedapter);
        myWorkexoericedapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    void getWorkList() {
        Map<String, String> map = new HashMap<>();
        // This needs a logged-in user, because getUid is called directly on the result of
        // getLoginUser.
        map.put("uid", LoginUserUtils.getInstance().getLoginUser().getUid());
        getBaseActivity().composeAndAutoDispose(getBaseActivity().RetrofitAPIs().workList(map))
                .subscribe(new SmartObserver<ArrayList<WorkExpericeBean>>(getBaseActivity(), fragPageManager) {
                    @Override
                    public void onSuccess(BaseBean<ArrayList<WorkExpericeBean>> bean) {
                        // A null list and a zero-size list are handled the same way. Neither calls
                        // setNewData, so the adapter keeps whatever it showed from an earlier
                        // load.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            myWorkexoericedapter.setNewData(bean.getData());
                            fragPageManager.showContent();
                        } else {
                            fragPageManager.showEmpty();
                        }
                    }
                });
    }

}
