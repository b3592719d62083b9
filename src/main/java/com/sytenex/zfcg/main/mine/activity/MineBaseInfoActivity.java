/*
 * Shows and edits the logged-in user's profile: name, sex, phone, email, employer and work place.
 * On start it fetches the user record and fills the form. A refresh-event subscription then
 * updates the employer, work place and phone fields when matching events arrive. Row taps open a
 * sex menu or launch separate screens, and their results come back only through those events,
 * never as activity results. The title-bar save button validates the form, posts the values with
 * the stored orgId, broadcasts a user-info update event and closes the screen, and a three-level
 * province/city/area picker built from a bundled JSON asset is also included.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.JsonBean;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.util.GetJsonDataUtil;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.home.activity.WorkPlaceActivity;
import com.sytenex.zfcg.main.login.JigouActivity;
import com.sytenex.zfcg.main.mine.bean.Myinfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 个人信息Activity
 */
public class MineBaseInfoActivity extends BaseActivity {

    /**
     * Views injected by MineBaseInfoActivity_ViewBinding from activity_mine_base_info; they are
     * null until ButterKnife.bind runs in onCreate and are nulled again by its unbind.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_youxiang)
    EditText etYouxiang;
    @BindView(R.id.tv_kongzuodanwei)
    TextView tvKongzuodanwei;
    @BindView(R.id.rl_gongzuodanwei)
    RelativeLayout rlGongzuodanwei;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_sex_tip)
    TextView tvSexTip;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_phone_num_tip)
    TextView tvPhoneNumTip;
    @BindView(R.id.rl_phone_num)
    RelativeLayout rlPhoneNum;
    @BindView(R.id.tv_gongzuodanwei_tip)
    TextView tvGongzuodanweiTip;

    @BindView(R.id.titleLine)
    View titleLine;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_workplace)
    TextView tvWorkplace;
    @BindView(R.id.rl_workplace)
    RelativeLayout rlWorkplace;
    @BindView(R.id.tv_workplace_tip)
    LinearLayout tvWorkplaceTip;
    @BindView(R.id.tv_place_tip)
    LinearLayout tvPlaceTip;
    @BindView(R.id.ll_l)
    LinearLayout llL;
    @BindView(R.id.view_common_titlebar)
    ConstraintLayout viewCommonTitlebar;

    private String juzhudi = "";
    private String juzhuid = "";
    private String hukou = "";
    private String houkouid = "";
    /**
     * Id of the chosen employer organization; set from the loaded profile or from the
     * organization-selection event, and sent by saveInfo only when non-empty.
     */
    private String orgId;
    private String[] xuelis = {"高中", "大专", "本科", "硕士/研究生"};
    /**
     * Picker data filled by initJsonData: options2Items.get(i) holds the city names of province i,
     * and options3Items.get(i).get(c) holds the area names of city c in that province, so all
     * three lists must share the same province indices.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    @Override
    public void initView(Bundle savedInstanceState) {

        // Save is debounced and runs only when checkInput passes, so an incomplete form is never
        // sent.
        setTitleWithTextBtn("个人信息", "保存", R.color.v620Blue, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(checkInput()){
                    saveInfo();
                }
            }
        });

        // The request is asynchronous; its callback fills the form when the response arrives and
        // can overwrite edits made before then.
        getUserInfo();

        // Dispatches on the event type; types not listed here are ignored.
        RxBusManager.subscribeRefresh(this, new RxBus.Callback<RefreshBean>() {
            @Override
            public void onEvent(RefreshBean beanMessage) {
                if (beanMessage.getType() == RefreshType.选择完城市回调.getValue()) {
                    // 城市选择回调在此页面不做处理
                } else if (beanMessage.getType() == RefreshType.选择完机构回调.getValue()) {
                    // For the organization event, param1 carries the organization id and param2
                    // the name shown as the employer.
                    if (beanMessage.getParam1() != null) {
                        orgId = beanMessage.getParam1();
                    }
                    if (beanMessage.getParam2() != null) {
                        orgId = beanMessage.getParam1();
                        tvKongzuodanwei.setText(beanMessage.getParam2());
                        //机构Id
                    }
                } else if(beanMessage.getType() == RefreshType.选择用户工作地点回调.getValue()){
                    // The work-place event carries its display text in param2, while the phone
                    // event below uses param1.
                    tvWorkplace.setText(beanMessage.getParam2());
                } else if(beanMessage.getType() == RefreshType.修改手机号.getValue()){
                    tvPhoneNum.setText(beanMessage.getParam1());
                }

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with subscribeRefresh(this, ...) in initView, keyed by the same activity instance.
        RxBusManager.destroy(this);
    }

    void getUserInfo(){
        // Asks for the profile of the current login user by uid; only the success path is handled
        // here, and other outcomes are left to SmartObserver.
        composeAndAutoDispose(RetrofitAPIs().getUserInfo(LoginUserUtils.getInstance().getLoginUser().getUid()))
                .subscribe(new SmartObserver<Myinfo>(this){
                    @Override
                    public void onSuccess(BaseBean<Myinfo> bean) {
                        initLayout(bean.getData());
                    }
                });
    }

    /**
     * Only non-empty values overwrite the current text, so blanks from the server keep what is
     * already shown; the phone is the exception and is always written. orgId is taken only
     * together with a non-empty company name, which keeps the id and the displayed employer in
     * step.
     */
    void initLayout(Myinfo bean){
        if(!TextUtils.isEmpty(bean.getUserName())){
            etName.setText(bean.getUserName());
        }
        if(!TextUtils.isEmpty(bean.getSex())){
            tvSex.setText(bean.getSex());
        }
        tvPhoneNum.setText(bean.getPhone());
        if(!TextUtils.isEmpty(bean.getEmail())){
            etYouxiang.setText(bean.getEmail());
        }
        if(!TextUtils.isEmpty(bean.getCompany())){
            tvKongzuodanwei.setText(bean.getCompany());
            orgId = bean.getOrgId();
        }

        if(!TextUtils.isEmpty(bean.getWorkplaceCityName())){
            tvWorkplace.setText(bean.getWorkplaceCityName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the generated ViewBinding
        // once the base onCreate has finished.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewResId() {
        // Layout whose ids the @BindView fields and the @OnClick list refer to.
        return R.layout.activity_mine_base_info;
    }

    @OnClick({R.id.rl_sex, R.id.rl_workplace, R.id.rl_hukou, R.id.rl_phone_num, R.id.rl_place, R.id.rl_gongzuodanwei, R.id.rl_xueli,R.id.rl_work_time})
    public void onViewClicked(View view) {
        // Closes a soft keyboard left open by the name or email field before any menu or screen
        // appears.
        KeyboardUtils.hideSoftInput(this);
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_work_time:
                break;
            case R.id.rl_sex:
                //性别
                List<String> sexList = new ArrayList<>();
                sexList.add("男");
                sexList.add("女");
                // The chosen label is written straight into tvSex, which checkInput and saveInfo
                // later read; the index is not used.
                BottomMenu.show(MineBaseInfoActivity.this, sexList, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        tvSex.setText(text);
                    }
                }, true);
                break;
            case R.id.rl_xueli:

                break;
            case R.id.rl_phone_num:
                //电话
                intent.setClass(MineBaseInfoActivity.this, UpdatePhoneActivity.class);
                // Started without a result callback; a new number reaches tvPhoneNum only through
                // the 修改手机号 refresh event.
                startActivity(intent);
                break;
            case R.id.rl_workplace:
                //工作场所
                intent.setClass(this, WorkPlaceActivity.class);
                // The extras comInPlace = 1 and isradio = true are read by WorkPlaceActivity; the
                // chosen place returns through the 选择用户工作地点回调 event.
                intent.putExtra("comInPlace", 1);
                intent.putExtra("isradio", true);
                startActivity(intent);
                break;
            case R.id.rl_hukou:
                //户口
                intent.setClass(MineBaseInfoActivity.this, SelectCitiyActivity.class);
                // selectType "1" is used for household registration here and "0" for current
                // residence below; this screen ignores the city-selection event.
                intent.putExtra("selectType", "1");
                startActivity(intent);
                break;
            case R.id.rl_place:
                //现居住地
                intent.setClass(MineBaseInfoActivity.this, SelectCitiyActivity.class);
                intent.putExtra("selectType", "0");
                startActivity(intent);
                break;
            case R.id.rl_gongzuodanwei:
                //工作单位
                intent.setClass(MineBaseInfoActivity.this, JigouActivity.class);
                // The chosen organization returns through the 选择完机构回调 event, which sets orgId and
                // the employer text.
                startActivity(intent);
                break;
        }


    }

    /**
     * Checks name, sex, email and employer in that order and stops at the first empty one, so each
     * attempt shows only one toast. For example, with name and sex filled but email blank, it
     * shows 请输入邮箱 and returns false. Work place and phone are not checked.
     */
    private boolean checkInput(){
        if(TextUtils.isEmpty(etName.getText().toString())){
            showToast("请输入用户名");
            return false;
        } else if(TextUtils.isEmpty(tvSex.getText().toString())){
            showToast("请选择性别");
            return false;
        } else if(TextUtils.isEmpty(etYouxiang.getText().toString())){
            showToast("请输入邮箱");
            return false;
        } else if(TextUtils.isEmpty(tvKongzuodanwei.getText().toString())){
            showToast("请选择工作单位");
            return false;
        }
        return true;
    }

    private void showPickerView() {// 弹出选择器
        // Each level is looked up only when its list and the sub-list for the chosen parent are
        // non-empty; otherwise it adds an empty string. For example, indices 0, 1, 2 give the name
        // of province 0, then city 1 of that province, then area 2 of that city, joined with no
        // separator.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                tx += options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                tx += options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";

                // The combined text is only shown as a toast; no field on the screen is updated.
                Toast.makeText(MineBaseInfoActivity.this, tx, Toast.LENGTH_SHORT).show();
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The three lists must already be loaded, e.g. by initJsonData, before show; with empty
        // lists the picker has nothing to list.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initJsonData() {//解析数据
        // Reads province.json from assets; parseData returns an empty list when the text cannot be
        // parsed, and the loops below then do nothing.
        String jsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(jsonData);//用Gson 转成实体

        // Level 1 is replaced while levels 2 and 3 are appended, so index i lines up across the
        // three lists only when options2Items and options3Items start empty.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // For each city c, its name goes to the level-2 list and a copy of its area list goes
            // to the level-3 list at the same index c.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                cityList.add(jsonBean.get(i).getCityList().get(c).getName());//添加城市
                ArrayList<String> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                cityAreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                provinceAreaList.add(cityAreaList);//添加该省所有地区数据
            }

            options2Items.add(cityList);

            options3Items.add(provinceAreaList);
        }
    }

    /**
     * Parses the text as a JSON array and maps each element to a JsonBean with Gson. Any exception
     * stops the loop and is only printed, so the caller gets the elements parsed before the
     * failure, possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /***********************************************************************************************
     *************************************[ APIs]***************************************************
     ***********************************************************************************************/

    void saveInfo() {
        // The "" + prefix makes each value a String; text is sent exactly as shown, without
        // trimming.
        Map<String, String> map = new HashMap<>();
        map.put("id", LoginUserUtils.getInstance().getLoginUser().getUid());
        map.put("userName", "" + etName.getText().toString());
        map.put("sex", "" + tvSex.getText().toString());
        map.put("email", "" + etYouxiang.getText().toString());
        map.put("company", "" + tvKongzuodanwei.getText().toString());
        // finishFlag is fixed at "1" for every save.
        map.put("finishFlag", "1");
        // orgId is left out when empty, e.g. when no employer id was loaded or selected.
        if (!TextUtils.isEmpty(orgId)) {
            map.put("orgId", "" + orgId);
        }

        composeAndAutoDispose(RetrofitAPIs().upadateUser(map))
                .subscribe(new SmartObserver<String>(this,getDialog("正在保存...")) {
                    @Override
                    public void onSuccess(BaseBean<String> bean) {
                        // Broadcasts the update with empty params so subscribers can reload, then
                        // confirms and closes this screen.
                        RxBusManager.postRefresh(new RefreshBean(RefreshType.用户基础信息更新.getValue(),"",""));
                        showToast("保存成功");
                        finish();
                    }
                });
    }

}
