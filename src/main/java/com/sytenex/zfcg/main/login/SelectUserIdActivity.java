/*
 * Lets the signed-in user pick one or more identity roles and saves the choice to their account.
 * Five boolean flags record the picks. Two checkboxes and three clickable rows toggle those flags
 * through select(), which keeps each flag and its on-screen mark in step. The next-step button
 * turns the set flags into a comma-separated list of codes 0 to 4, always in role order, and sends
 * it with the user's id. On success it posts a user-info refresh event and closes. The back key
 * and the title bar's back icon only show a reminder toast.
 */
package com.sytenex.zfcg.main.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户身份选择页面
 */
public class SelectUserIdActivity extends BaseActivity {

    /**
     * Scratch list of role codes, rebuilt from the flags on every next-step press.
     */
    List<String> stringList = new ArrayList<>();
    /**
     * Role n (1 to 5) is sent as code n-1 when the choice is saved.
     */
    boolean roleid1 = false; //1新入职
    boolean roleid2 = false; //2继续教育
    boolean roleid3 = false; //3评审专家
    boolean roleid4 = false; //4采购单位
    boolean roleid5 = false; //5供应商
    /**
     * Each of these is set to its role's code or to "" on every next-step press.
     */
    String strroleid1 = "";
    String strroleid2 = "";
    String strroleid3 = "";
    String strroleid4 = "";
    String strroleid5 = "";

    @BindView(R.id.textView48)
    TextView textView48;
    @BindView(R.id.rg_1)
    LinearLayout rg1;
    @BindView(R.id.rl_jigou)
    RelativeLayout rlJigou;
    @BindView(R.id.v1)
    TextView v1;
    @BindView(R.id.pingshen)
    RelativeLayout pingshen;
    @BindView(R.id.v_3)
    TextView v3;
    @BindView(R.id.caigoudanwei)
    RelativeLayout caigoudanwei;
    @BindView(R.id.v_4)
    TextView v4;
    @BindView(R.id.gongyingshang)
    RelativeLayout gongyingshang;
    @BindView(R.id.v_5)
    TextView v5;
    @BindView(R.id.tvNextStep)
    BLTextView tvNextStep;
    @BindView(R.id.iv_caigou)
    ImageView ivCaigou;
    @BindView(R.id.iv_pingshen)
    ImageView ivPingshen;
    @BindView(R.id.iv_gongying)
    ImageView ivGongying;
    @BindView(R.id.rb_xinruzhi)
    CheckBox rbXinruzhi;
    @BindView(R.id.rb_jixujiaoyu)
    CheckBox rbJixujiaoyu;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_select_user_id;
    }

    /**
     * super is not called, so the system back key never closes this screen and the user must
     * confirm a choice.
     */
    @Override
    public void onBackPressed() {
        showToast("请认真选择用户身份,点击确认！");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("选择用户身份");
        // The title bar's back icon is replaced with a listener that only shows the same reminder.
        getIvBack().setOnClickListener((view) -> {
            showToast("请认真选择用户身份，点击确认！");
        });
        // All three role marks start hidden to match roleid3 to roleid5 starting false.
        ivPingshen.setVisibility(View.GONE);
        ivCaigou.setVisibility(View.GONE);
        ivGongying.setVisibility(View.GONE);
        // A change that differs from the role flag is forwarded to select(2). Its setChecked does
        // not fire this listener again, because the box already has that state.
        rbJixujiaoyu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked != roleid2) {
                    //继续教育
                    select(2);
                }
            }
        });
        // Same guard as above for the new-hire box. For example, with roleid1 false a tap checks
        // the box, isChecked true differs from false, and select(1) sets roleid1 true; its
        // setChecked(true) is then no change.
        rbXinruzhi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked != roleid1) {
                    //新入职
                    select(1);
                }
            }
        });
    }


    /**
     * The three row clicks toggle roles 3 to 5; only tvNextStep submits.
     */
    @OnClick({R.id.caigoudanwei, R.id.gongyingshang, R.id.pingshen, R.id.tvNextStep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.caigoudanwei:
                select(4);
                break;
            case R.id.gongyingshang:
                select(5);
                break;
            case R.id.pingshen:
                select(3);
                break;
            case R.id.tvNextStep:
                // Cleared first so a second press, for example after a failed save, does not
                // repeat codes.
                stringList.clear();
                // Checked in fixed order, so the list is always ascending; with roleid2 and
                // roleid4 set it becomes "1" then "3".
                if (roleid1) {
                    strroleid1 = "0";
                    stringList.add("0");
                } else {
                    strroleid1 = "";
                }
                if (roleid2) {
                    strroleid2 = "1";
                    stringList.add("1");
                } else {
                    strroleid2 = "";
                }
                if (roleid3) {
                    strroleid3 = "2";
                    stringList.add("2");
                } else {
                    strroleid3 = "";
                }
                if (roleid4) {
                    strroleid4 = "3";
                    stringList.add("3");
                } else {
                    strroleid4 = "";
                }
                if (roleid5) {
                    strroleid5 = "4";
                    stringList.add("4");
                } else {
                    strroleid5 = "";
                }
                // Stays "" when no role is picked, and that empty value is still sent.
                String lowFlag = "";
                // Joins the codes with commas and no trailing comma; ["1","3"] gives "1,3".
                for (int i = 0; i < stringList.size(); i++) {
                    if (i == 0) {
                        lowFlag = stringList.get(i);
                    } else {
                        lowFlag = lowFlag + "," + stringList.get(i);
                    }
                }
                saveInfo(lowFlag);
                break;
            default:
                break;
        }
    }

    /**
     * Flips one role's flag and updates its mark to match; values other than 1 to 5 do nothing.
     */
    void select(int i) {
        switch (i) {
            case 1:
                // 1新入职
                if (roleid1) {
                    roleid1 = false;
                    // When called from the checkbox listener, the box already holds this state, so
                    // the listener does not fire again.
                    rbXinruzhi.setChecked(false);
                } else {
                    roleid1 = true;
                    rbXinruzhi.setChecked(true);
                }
                break;
            case 2:
                // 2继续教育
                if (roleid2) {
                    roleid2 = false;
                    rbJixujiaoyu.setChecked(false);
                } else {
                    roleid2 = true;
                    rbJixujiaoyu.setChecked(true);
                }
                break;
            case 3:
                // 3评审专家：
                if (roleid3) {
                    roleid3 = false;
                    // Roles 3 to 5 have no checkbox; their selection is shown only by the
                    // visibility of this image.
                    ivPingshen.setVisibility(View.GONE);
                } else {
                    ivPingshen.setVisibility(View.VISIBLE);
                    roleid3 = true;
                }
                break;
            case 4:
                // 4采购单位
                if (roleid4) {
                    roleid4 = false;
                    ivCaigou.setVisibility(View.GONE);
                } else {
                    roleid4 = true;
                    ivCaigou.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                // 5供应商
                if (roleid5) {
                    roleid5 = false;
                    ivGongying.setVisibility(View.GONE);
                } else {
                    roleid5 = true;
                    ivGongying.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    void saveInfo(String lowFlag) {
        // The request body holds just the user's id and the comma-separated role codes.
        Map<String, String> map = new HashMap<>();
        map.put("id", LoginUserUtils.getInstance().getLoginUser().getUid());
        map.put("lowFlag", lowFlag);
        // Only onSuccess is overridden, so on any other outcome the screen stays open and the
        // picks can be sent again.
        composeAndAutoDispose(RetrofitAPIs().upadateUser(map))
                .subscribe(new SmartObserver<String>(this, getDialog("正在保存...")) {
                    @Override
                    public void onSuccess(BaseBean<String> bean) {
                        // Broadcasts the user-info refresh type so other subscribers can reload
                        // the now-changed user data.
                        RxBusManager.postRefresh(new RefreshBean(
                                RefreshType.用户基础信息更新.getValue(), "", ""));
                        SelectUserIdActivity.this.showToast("保存成功");
                        // The screen closes only here, after a successful save.
                        SelectUserIdActivity.this.finish();
                    }
                });
    }
}
