/*
 * Lets the user pick one or more work locations from a list fetched from the server and hands the
 * choice back over the RxBus. initView reads the intent flags, wires the title-bar confirm button
 * and the list click handler, then calls initData, which fills both the adapter and placeBeanList
 * with the same bean objects. Clicks flip each bean's check flag; confirm reads those flags from
 * placeBeanList, joins names and codes, posts them and finishes. When comInPlace is 0 the back
 * icon is hidden and the back key only shows a toast.
 */
package com.sytenex.zfcg.main.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.home.adapter.WorkPlaceAdapter;
import com.sytenex.zfcg.main.mine.bean.WorkPlaceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkPlaceActivity extends BaseActivity {
    @BindView(R.id.btn_confirm)
    BLTextView btnConfirm;
    /**
     * Taken from the intent extra of the same name; 0, the default, hides the back icon and makes
     * onBackPressed refuse to close the screen.
     */
    private int comInPlace = 0;
    /**
     * True selects single-choice mode and the user-location callback type; false allows several
     * checks and posts the live-room callback type.
     */
    private boolean isradio;
    /**
     * Used in single-choice mode only: beans checked by earlier clicks, kept so they can be
     * unchecked when another row is picked.
     */
    private List<WorkPlaceBean> checkList = new ArrayList<>();
    /**
     * Last clicked bean, read from the adapter's data by position.
     */
    WorkPlaceBean entity;

    @Override
    public void initView(Bundle savedInstanceState) {
        isradio = getIntent().getBooleanExtra("isradio", false);
        setTitleText("工作地点选择");
        setTitleWithTextBtn("工作地点选择", "确定", R.color.v620Blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //数据直接返回
                for (int i = 0; i < placeBeanList.size(); i++) {
                    // An empty name means nothing has been appended yet, so the first checked bean
                    // is written without a leading comma.
                    if (TextUtils.isEmpty(name)) {
                        if (placeBeanList.get(i).isCheck()) {
                            name = placeBeanList.get(i).getCityName();
                            code = placeBeanList.get(i).getCityCode() + "";
                        }
                    } else {
                        if (placeBeanList.get(i).isCheck()) {
                            name = name + "," + placeBeanList.get(i).getCityName();
                            code = code + "," + placeBeanList.get(i).getCityCode();
                        }
                    }
                }

                // code stays null when no bean is checked, including when the list never loaded,
                // so nothing is posted and the screen stays open.
                if (TextUtils.isEmpty(code)) {
                    showToast("请先选择地区");
                    return;
                }

                // The receiver tells the two uses apart only by the RefreshType value; both carry
                // the same code and name strings.
                if (isradio) {
                    //选择用户地点
                    RxBusManager.postRefresh(new RefreshBean(RefreshType.选择用户工作地点回调.getValue(), code, name));
                } else {
                    //选择直播间工作地点
                    RxBusManager.postRefresh(new RefreshBean(RefreshType.选择直播间用户工作地点回调.getValue(), code, name));
                }
                finish();
            }
        });
        comInPlace = getIntent().getIntExtra("comInPlace", 0);
        // Hiding the icon pairs with onBackPressed below to keep the user on this screen until a
        // location is confirmed.
        if (comInPlace == 0) {
            getIvBack().setVisibility(View.INVISIBLE);
        }
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Starts with no data; initData fills it after the request succeeds.
        workPlaceAdapter = new WorkPlaceAdapter(null, this);
        recyclerview.setAdapter(workPlaceAdapter);

        workPlaceAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                entity = workPlaceAdapter.getData().get(position);

                if (isradio) {
                    // Tapping the already checked bean empties checkList, and the toggle below
                    // unchecks it, leaving nothing selected.
                    if (entity.isCheck()) {
                        checkList.clear();
                    } else {
                        // Otherwise every bean picked earlier is unchecked before the new one is
                        // recorded, so at most one stays checked.
                        for (int i = 0; i < checkList.size(); i++) {
                            checkList.get(i).setCheck(false);
                        }
                        checkList.add(entity);
                    }
                    entity.setCheck(!entity.isCheck());
                    // A full refresh is needed because the previously checked row changes as well
                    // as the tapped one.
                    workPlaceAdapter.notifyDataSetChanged();
                } else {
                    // Multi-choice mode just flips the tapped bean; confirm later collects all
                    // checked beans.
                    entity.setCheck(!entity.isCheck());
                    workPlaceAdapter.notifyDataSetChanged();
                }
            }
        });
        initData();
    }


    @Override
    public void onBackPressed() {
        // Mirrors the hidden back icon: with comInPlace 0 the back key only shows a toast.
        if (comInPlace == 0) {
            showToast("请选择工作点");
        } else {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through WorkPlaceActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.searchDelectIv)
    ImageView searchDelectIv;
    @BindView(R.id.device_search_ll)
    BLLinearLayout deviceSearchLl;
    @BindView(R.id.rl_title_620)
    RelativeLayout rlTitle620;
    @BindView(R.id.titleLine)
    View titleLine;
    @BindView(R.id.view_common_titlebar)
    ConstraintLayout viewCommonTitlebar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    WorkPlaceAdapter workPlaceAdapter;
    LinearLayoutManager linearLayoutManager;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_work_place;
    }

    /**
     * Accumulated by the confirm handler; null until a checked bean is found.
     */
    private String code;
    private String name;
    /**
     * Holds the same bean objects as the adapter, so the check flags set by clicks are the ones
     * confirm reads here.
     */
    List<WorkPlaceBean> placeBeanList = new ArrayList<>();

    void initData() {
        // The request is sent with no parameters.
        HashMap<String, String> params = new HashMap<>();
        composeAndAutoDispose(RetrofitAPIs().workPlaceList(params)).subscribe(new SmartObserver<ArrayList<WorkPlaceBean>>(this) {
            @Override
            public void onSuccess(BaseBean<ArrayList<WorkPlaceBean>> bean) {
                // A missing or empty list leaves the adapter and placeBeanList untouched, so
                // confirm can only show the select-first toast.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    workPlaceAdapter.setNewData(bean.getData());
                    placeBeanList.addAll(bean.getData());

                }
            }
        });
    }

}
