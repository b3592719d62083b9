/*
 * Shows a lecturer's picture and description for the id passed in the starting intent. initView
 * reads that id and wraps the scroll view in a page manager whose retry action repeats the
 * request, then fires the request. initData posts the id, and the observer either fills the image
 * and text and shows the content, or shows the empty state.
 */
package com.sytenex.zfcg.main.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytenex.zfcg.GlideApp;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.home.bean.TearcherBean;

import java.util.HashMap;
import java.util.Map;

public class TeacherDesActivity extends BaseActivity {

    @BindView(R.id.view_common_titlebar)
    ConstraintLayout viewCommonTitlebar;
    @BindView(R.id.titleLine)
    View titleLine;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_pagemanager)
    NestedScrollView llPagemanager;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_teacher_des;
    }

    private String id;

    @Override
    public void initView(Bundle savedInstanceState) {
        // If the intent has no "id" extra, this is null and the request still goes out with a null
        // value, which HashMap accepts.
        id = getIntent().getStringExtra("id");
        actvPageManager = getActvPageManager(llPagemanager, () -> {
            initData();
        });
        initData();
        setTitleText("讲师介绍");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    void  initData(){
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        composeAndAutoDispose(RetrofitAPIs().getTeacherdes(params))
                .subscribe(new SmartObserver<TearcherBean>(this, actvPageManager) {
                    @Override
                    public void onSuccess(BaseBean<TearcherBean> bean) {
                        if (bean != null&&bean.getData()!=null) {
                            // The picture path from the response is appended to a fixed server
                            // address. If loading fails, the small avatar drawable is shown
                            // instead.
                            GlideApp.with(TeacherDesActivity.this)
                                    .load("http://training.example:8082/sucaixue/"+bean.getData().getPic())
                                    .error(R.mipmap.mine_core_img_touxiang_small)
                                    .into(ivPic);
                            // Five leading spaces indent the first line of the description.
                            tvContent.setText("     "+bean.getData().getDes());

                            actvPageManager.showContent();
                        } else {
                            // A null response or null data counts as no result and shows the empty
                            // page.
                            actvPageManager.showEmpty("无数据");
                        }
                    }
                });
    }


}
