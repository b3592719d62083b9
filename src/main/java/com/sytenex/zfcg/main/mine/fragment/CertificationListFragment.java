/*
 * Shows the logged-in user's certificates as a single-choice list. initView sets up the recycler
 * view and adapter, creates a page manager that is given getCertList as its callback, then fetches
 * the list once. Selection is stored on the beans as the strings "1" and "0", and the first
 * fetched certificate starts selected. A tap or an incoming certificate event through RxBusManager
 * moves the selection. A tap also posts the chosen bean.
 */
package com.sytenex.zfcg.main.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration;
import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.widget.NoneBothItemDecoration;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.Basefragment;
import com.sytenex.zfcg.main.mine.adapter.MyzhengshuAdapter;
import com.sytenex.zfcg.main.mine.bean.CertficatBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CertificationListFragment extends Basefragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    MyzhengshuAdapter myzhengshuAdapter;
    LinearLayoutManager linearLayoutManager;
    private RecyclerViewGridItemDecoration itemDecoration;
    private String mParam1;
    private String mParam2;

    public CertificationListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores two optional strings as arguments; onCreate reads them back into mParam1 and mParam2
     * only when arguments exist.
     */
    public static CertificationListFragment newInstance(String param1, String param2) {
        CertificationListFragment fragment = new CertificationListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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
    public void initView(Bundle savedInstanceState) {
        initRc();
        // The page manager must exist before getCertList runs, because the request's observer is
        // built with it and onSuccess calls showContent or showEmpty on it.
        fragPageManager = getFragPageManager(recyclerView, () -> getCertList());
        getCertList();
    }

    void initRc() {
        myzhengshuAdapter = new MyzhengshuAdapter(null, getBaseActivity());
        linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        // Draws the comment-list divider drawable between rows, with left padding equal to the
        // dp_15 dimension and no other padding.
        NoneBothItemDecoration decoration = new NoneBothItemDecoration(getBaseActivity(), DividerItemDecoration.VERTICAL, true, true);
        decoration.setDrawable(ContextCompat.getDrawable(getBaseActivity(), R.drawable.cbc_comment_list_divider));
        decoration.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_15),
                0,
                0,
                0);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(decoration);
        // Keeps up to 500 off-screen item views cached, so scrolling back can reuse them instead
        // of binding them again.
        recyclerView.setItemViewCacheSize(500);
        recyclerView.setAdapter(myzhengshuAdapter);

        myzhengshuAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every bean marked "1" before marking the tapped one, so at most one row
                // is selected. A bean whose selected value is null makes equals throw here.
                for (CertficatBean bean : myzhengshuAdapter.getData()) {
                    if (bean.getSelected().equals("1")) {
                        bean.setSelected("0");
                    }
                }
                myzhengshuAdapter.getData().get(position).setSelected("1");
                myzhengshuAdapter.notifyDataSetChanged();

                // The tapped bean is broadcast through RxBusManager, so subscribers to certificate
                // events see the new selection.
                RxBusManager.postCerty(myzhengshuAdapter.getData().get(position));
            }
        });
        // The subscription is tied to the host activity. The received bean is shown as selected
        // only if it is the same object as one in the adapter list, because setSelected is called
        // on the event object itself.
        RxBusManager.subscribeCerty(getBaseActivity(), new RxBus.Callback<CertficatBean>() {
            @Override
            public void onEvent(CertficatBean certficatBean) {
                for (CertficatBean bean : myzhengshuAdapter.getData()) {
                    if (bean.getSelected().equals("1")) {
                        bean.setSelected("0");
                    }
                }
                certficatBean.setSelected("1");
                myzhengshuAdapter.notifyDataSetChanged();
            }
        });
    }


    void getCertList() {
        Map<String, String> map = new HashMap<>();
        // The request carries only the logged-in user's uid, so getLoginUser must return a user at
        // this point.
        map.put("uid", LoginUserUtils.getInstance().getLoginUser().getUid());
        getBaseActivity().composeAndAutoDispose(getBaseActivity().RetrofitAPIs().certList(map))
                .subscribe(new SmartObserver<ArrayList<CertficatBean>>(getBaseActivity(), fragPageManager) {
                    @Override
                    public void onSuccess(BaseBean<ArrayList<CertficatBean>> bean) {
                        // Null or empty data shows the empty page. Otherwise the first certificate
                        // is marked "1" before setNewData replaces the list; for example, with
                        // three results item 0 starts selected and the others keep their fetched
                        // values.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            bean.getData().get(0).setSelected("1");
                            myzhengshuAdapter.setNewData(bean.getData());
                            fragPageManager.showContent();
                        } else {
                            fragPageManager.showEmpty();
                        }
                    }
                });
    }


    @Override
    public int getLayoutResId() {
        // The inflated layout must contain the recyclerView id, which is bound above.
        return R.layout.fragment_work_experice_list;
    }
}
