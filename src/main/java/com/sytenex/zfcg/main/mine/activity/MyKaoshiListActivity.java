/*
 * Lists the logged-in user's exam history. initView sets up the RecyclerView and its adapter, and
 * wraps the list in a page manager whose retry re-runs getKaoshiList. It then requests the list. A
 * reply with a non-empty history replaces the adapter's data and shows the content; any other
 * reply shows the empty state.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.mine.adapter.MyKaoshiAdapter;
import com.sytenex.zfcg.main.mine.bean.KaoshiBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyKaoshiListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RecyclerViewGridItemDecoration itemDecoration;
    MyKaoshiAdapter myKaoshiAdapter;
    LinearLayoutManager linearLayoutManager;
    List<String> list = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_my_kaoshi_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("我的考试");
        // initRc must run before the request, so the adapter exists when the reply arrives and
        // setNewData is called.
        initRc();
        actvPageManager = getActvPageManager(recyclerView, () -> getKaoshiList());
        getKaoshiList();

    }

    void initRc() {
        // Starts with no data. Rows appear only through setNewData in getKaoshiList.
        myKaoshiAdapter = new MyKaoshiAdapter(null, this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Keeps up to 500 off-screen item views in the cache instead of recycling them.
        recyclerView.setItemViewCacheSize(500);
        recyclerView.setAdapter(myKaoshiAdapter);
        myKaoshiAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    void getKaoshiList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", LoginUserUtils.getInstance().getLoginUser().getUid());
        // The observer is given the page manager, which the success branch switches between
        // content and empty.
        composeAndAutoDispose(RetrofitAPIs().getExamList(map)).subscribe(new SmartObserver<KaoshiBean>(this, actvPageManager) {
            @Override
            public void onSuccess(BaseBean<KaoshiBean> bean) {
                // A null body, a null history or an empty history all show the empty state. The
                // rows already in the adapter are left as they were.
                if (bean.getData() != null && bean.getData().getExamHistoryList() != null && bean.getData().getExamHistoryList().size() > 0) {
                    myKaoshiAdapter.setNewData(bean.getData().getExamHistoryList());
                    actvPageManager.showContent();
                } else {
                    actvPageManager.showEmpty();
                }
            }
        });
    }
}
