/*
 * Provides a form to add or edit one work-experience entry. If the intent carries a
 * WorkExpericeBean under "woekBean", the form is prefilled and saving updates that entry by its
 * id; otherwise saving creates a new entry. The title-bar save button requires company, position,
 * start date and end date, then calls update or save. Both methods send the same field map, and on
 * success post the same refresh event and finish. Dates come from a time picker and are kept as
 * formatted text in two TextViews, which are read back as strings when saving.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.mine.bean.WorkExpericeBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WorkExpericeAddActivity extends BaseActivity {
    @BindView(R.id.view_common_titlebar)
    ConstraintLayout viewCommonTitlebar;
    @BindView(R.id.et_compneyname)
    EditText etCompneyname;
    @BindView(R.id.et_job_name)
    EditText etJobName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_lizhishijian)
    LinearLayout llLizhishijian;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.ll_rizhishijian)
    LinearLayout llRizhishijian;
    /**
     * A null value means add mode. It is set once in initView and decides between update and save.
     */
    private WorkExpericeBean workExpericeBean;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_work_experice_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The key spelling "woekBean" must match the sender's key exactly, or the screen falls
        // back to add mode.
        workExpericeBean= (WorkExpericeBean) getIntent().getSerializableExtra("woekBean");
        setTitleWithTextBtn("工作经历", "保存", R.color.v620Blue, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Checks run in order, and the first empty field shows its toast and stops. The
                // description is never checked and may be sent empty.
                if (TextUtils.isEmpty(etCompneyname.getText())) {
                    showToast("请填写公司名称");
                    return;
                }
                if (TextUtils.isEmpty(etJobName.getText())) {
                    showToast("请填写职位名称");
                    return;
                }
                if (TextUtils.isEmpty(tvStartTime.getText())) {
                    showToast("选择入职时间");
                    return;
                }
                if (TextUtils.isEmpty(tvEndTime.getText())) {
                    showToast("选择离职时间");
                    return;
                }
                if (workExpericeBean!=null){
                    update();
                }else {
                    save();
                }

            }
        });

        // Prefilling happens only in edit mode; in add mode the fields keep their layout defaults.
        if (workExpericeBean!=null){
            initLayout();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_lizhishijian, R.id.ll_rizhishijian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_lizhishijian:
                // ll_lizhishijian opens the picker with type 2, which fills the end date, while
                // ll_rizhishijian uses type 1 for the start date.
                showTime(2);
                break;
            case R.id.ll_rizhishijian:
                showTime(1);
                break;
        }
    }

    /**
     * Any type other than 1 writes the end date. A new picker with default settings is built on
     * each call, and the chosen date is written as a four-digit year, two-digit month and
     * two-digit day joined by dashes.
     */
    void showTime(final int type) {
        //时间选择器
        TimePickerView timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type == 1) {
                    tvStartTime.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                } else {
                    tvEndTime.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                }
            }

        })
                .build();

        timePicker.show();
    }

    private void save() {
        // Every text value is prefixed with "" so that all map values are Strings. An empty
        // description is sent as "".
        Map map = new HashMap<>();
        map.put("userId", LoginUserUtils.getInstance().getLoginUser().getUid());
        map.put("userName", LoginUserUtils.getInstance().getLoginUser().getNickName());
        map.put("company", "" + etCompneyname.getText().toString());
        map.put("position", "" + etJobName.getText().toString());
        map.put("entryTime", "" + tvStartTime.getText().toString());
        map.put("departureTime", "" + tvEndTime.getText().toString());
        map.put("jobDescription", "" + etDes.getText().toString());

        composeAndAutoDispose(RetrofitAPIs().workAdd(map)).subscribe(new SmartObserver<String>(WorkExpericeAddActivity.this, getDialog("正在保存，请稍后...")) {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                showToast("保存成功");
                RxBusManager.postRefresh(new RefreshBean(RefreshType.用户工作经历新增或更新.getValue(),"",""));
                finish();
            }
        });
    }
    /**
     * Sends the same fields as save plus the id of the entry being edited.
     */
    private void update() {
        Map map = new HashMap<>();
        map.put("id", workExpericeBean.getId());
        map.put("userId", LoginUserUtils.getInstance().getLoginUser().getUid());
        map.put("userName", LoginUserUtils.getInstance().getLoginUser().getNickName());
        map.put("company", "" + etCompneyname.getText().toString());
        map.put("position", "" + etJobName.getText().toString());
        map.put("entryTime", "" + tvStartTime.getText().toString());
        map.put("departureTime", "" + tvEndTime.getText().toString());
        map.put("jobDescription", "" + etDes.getText().toString());

        composeAndAutoDispose(RetrofitAPIs().workUpdate(map)).subscribe(new SmartObserver<String>(WorkExpericeAddActivity.this, getDialog("正在保存，请稍后...")) {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                showToast("保存成功");
                // Add and update post the same refresh type with empty params, so listeners cannot
                // tell them apart.
                RxBusManager.postRefresh(new RefreshBean(RefreshType.用户工作经历新增或更新.getValue(),"",""));
                finish();
            }
        });
    }

    /**
     * Copies the bean's fields into the views as given; the dates are not reformatted.
     */
    void initLayout(){
        etCompneyname.setText(workExpericeBean.getCompany());
        etJobName.setText(workExpericeBean.getPosition());
        etDes.setText(workExpericeBean.getJobDescription());
        tvStartTime.setText(workExpericeBean.getEntryTime());
        tvEndTime.setText(workExpericeBean.getDepartureTime());
    }
}
