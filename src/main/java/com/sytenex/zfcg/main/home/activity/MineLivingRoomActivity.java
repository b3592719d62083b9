/*
 * Opens WorkPlaceActivity from the work place row and shows the chosen places when they come back
 * as an RxBus refresh event. The activity subscribes in initView and releases the subscription in
 * onDestroy, and both calls are keyed by this activity.
 */
package com.sytenex.zfcg.main.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.rxbus.RxBus;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.BaseActivity;

/**
 * 我的直播间: picks the work places of the live room in WorkPlaceActivity's multi-select mode and
 * shows the places that come back.
 */
public class MineLivingRoomActivity extends BaseActivity {
    private TextView tvWorkplace;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mine_living_room;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("我的直播间");
        tvWorkplace = $(R.id.tv_workplace);
        // The extras isradio false and comInPlace 1 are what WorkPlaceActivity reads to pick its
        // mode and caller.
        $(R.id.ll_workplace).setOnClickListener(v -> {
            Intent intent = new Intent(this, WorkPlaceActivity.class);
            intent.putExtra("isradio", false);
            intent.putExtra("comInPlace", 1);
            startActivity(intent);
        });
        RxBusManager.subscribeRefresh(this, new RxBus.Callback<RefreshBean>() {
            @Override
            public void onEvent(RefreshBean refreshBean) {
                // Refresh events of other types are ignored; the text of the selected places
                // arrives in param2.
                if (refreshBean.getType() == RefreshType.选择直播间用户工作地点回调.getValue()) {
                    tvWorkplace.setText(refreshBean.getParam2());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Paired with subscribeRefresh(this, ...) so the callback no longer writes to tvWorkplace
        // once the activity is gone.
        RxBusManager.destroy(this);
        super.onDestroy();
    }
}
