/*
 * Lets the user pick an organization from a server list, narrow it by search, or register a new
 * one; confirming a pick posts its id and name through RxBusManager and closes the screen.
 * initView builds the list and adapter, registers the listeners, then loads the full list through
 * initData. Pressing Enter or Search with non-blank text asks the server through searchData.
 * Typing filters the last server result in memory through loacalSearch, and emptying the box asks
 * the server again with an empty key. jigouBeanList is the state the server paths write and the
 * local filter reads.
 */
package com.sytenex.zfcg.main.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v2.SelectDialog;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.widget.DialogEditSureFirm;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.mine.adapter.JigouAdapter;
import com.sytenex.zfcg.main.mine.bean.JigouBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JigouActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_title_620)
    RelativeLayout rlTitle620;
    @BindView(R.id.searchDelectIv)
    ImageView searchDelectIv;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.device_search_ll)
    BLLinearLayout deviceSearchLl;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.btn_confirm)
    BLTextView btnConfirm;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Starts with null data; every list update goes through setNewData, with a null list used for
     * the empty state.
     */
    JigouAdapter jigouAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Reused buffer for local filtering, cleared on each pass.
     */
    List<JigouBean> localjigouBeans = new ArrayList<>();
    /**
     * Holds the last non-empty server result; an empty response leaves the earlier value, so local
     * filtering keeps working on the last list that had entries.
     */
    List<JigouBean> jigouBeanList;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_jigou;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Created before initEvent because the item click listener is attached to this adapter
        // there.
        jigouAdapter = new JigouAdapter(null, this);
        recyclerview.setAdapter(jigouAdapter);
        initEvent();
        initData();
    }

    void initData() {
        HashMap<String, String> map = new HashMap<>();
        // An empty parameter map asks for the unfiltered list.
        composeAndAutoDispose(RetrofitAPIs().compneyList(map))
                .subscribe(new SmartObserver<ArrayList<JigouBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<ArrayList<JigouBean>> bean) {
                        // A null or empty response clears the adapter and shows the empty view; a
                        // non-empty one is also stored in jigouBeanList for local filtering.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            jigouBeanList = bean.getData();
                            llEmpty.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                            jigouAdapter.setNewData(bean.getData());
                        } else {
                            jigouAdapter.setNewData(null);
                            llEmpty.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        }

                    }
                });
    }

    void searchData(String key) {
        Map<String, String> map = new HashMap<>();
        // The key is the box text as typed, untrimmed; an empty string is sent when the box is
        // cleared.
        map.put("key", key);
        composeAndAutoDispose(RetrofitAPIs().companyFindName(map))
                .subscribe(new SmartObserver<ArrayList<JigouBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<ArrayList<JigouBean>> bean) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            jigouBeanList = bean.getData();
                            llEmpty.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                            jigouAdapter.setNewData(bean.getData());
                        } else {
                            jigouAdapter.setNewData(null);
                            llEmpty.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        }
                    }
                });
    }

    void loacalSearch() {

        // Nothing is filtered until a server call has returned entries, so typing before then
        // leaves the current display unchanged.
        if (jigouBeanList == null || jigouBeanList.size() == 0) return;

        localjigouBeans.clear();
        for (JigouBean item : jigouBeanList) {
            // Case-sensitive substring match against the current box text: for names Alpha Ltd and
            // Beta Ltd, the text Ltd keeps both while alpha keeps neither.
            if (item.getName().contains(tvSearch.getText().toString())) {
                localjigouBeans.add(item);
            }
        }
        if (localjigouBeans != null && localjigouBeans.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            // The adapter gets its own copy, so clearing the buffer on the next keystroke does not
            // change the list being shown.
            jigouAdapter.setNewData(new ArrayList<>(localjigouBeans));
        } else {
            jigouAdapter.setNewData(null);
            llEmpty.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
    }

    void initEvent() {
        //搜索框回车事件监听
        tvSearch.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL covers a hardware Enter key; returning true consumes every editor action,
            // including action ids that are neither of these two.
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed check turns whitespace-only text into the empty-input toast, but
                // non-blank text is sent with its surrounding spaces.
                if (!TextUtils.isEmpty(tvSearch.getText().toString()) && !TextUtils.isEmpty(tvSearch.getText().toString().trim())) {
                    //搜索业务。。。
                    searchData(tvSearch.getText().toString());
                    //收起键盘
                    KeyboardUtils.hideSoftInput(tvSearch);
                } else {
                    showToast("输入内容为空");
                }
            }
            return true;
        });
        //搜索框EditText输入文字监听事件
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //用户清除掉搜索框内容,刷新数据。。。
                if (s.length() == 0) {
                    //隐藏清除按钮
                    searchDelectIv.setVisibility(View.GONE);
                    searchData(tvSearch.getText().toString());

                } else {
                    //显示清除按钮
                    searchDelectIv.setVisibility(View.VISIBLE);
                    // Each non-empty edit filters locally without a network request.
                    loacalSearch();
                }
            }
        });

        jigouAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog is shown over whichever activity is on top, and the name is read from
                // the adapter's current data at this position.
                SelectDialog.show(ActivityUtils.getTopActivity(), "提示", "确定选择" + jigouAdapter.getData().get(position).getName() + "?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The type value, id and name are posted before finish so the choice is
                        // sent even though this screen closes at once.
                        RxBusManager.postRefresh(new RefreshBean(RefreshType.选择完机构回调.getValue(), jigouAdapter.getData().get(position).getId(), jigouAdapter.getData().get(position).getName()));
                        finish();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Both the confirm button and tv_add open the same add-organization dialog with identical
     * limits and validation.
     */
    @OnClick({R.id.btn_confirm, R.id.ll_back, R.id.searchDelectIv, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:

                DialogEditSureFirm editSureFirm = new DialogEditSureFirm(this);
                // One filter array is shared by the name, credit code and contact fields, capping
                // each at 24 characters; the phone field gets its own cap of 11.
                InputFilter[] filters = {new InputFilter.LengthFilter(24)};//创建最多输入24个字符的过滤器
                editSureFirm.getEditText().setFilters(filters); //为输入框添加过滤器，上限24个字符
                editSureFirm.getEditTextCode().setFilters(filters); //为输入框添加过滤器，上限24个字符
                editSureFirm.getEditTextLinkuser().setFilters(filters); //为输入框添加过滤器，上限24个字符
                InputFilter[] phonefilters = {new InputFilter.LengthFilter(11)};//创建最多输入11个字符的过滤器
                editSureFirm.getEditTextLinkmobie().setFilters(phonefilters); //为输入框添加过滤器，上限11个字符

                editSureFirm.getmTvSure().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String name = editSureFirm.getEditText().getText().toString().trim();
                        String code = editSureFirm.getEditTextCode().getText().toString().trim();
                        String linkuser = editSureFirm.getEditTextLinkuser().getText().toString().trim();
                        String linkmobie = editSureFirm.getEditTextLinkmobie().getText().toString().trim();

                        // Name and credit code are required, while contact person and phone may be
                        // empty; the cancel after this if runs on every path, so the dialog closes
                        // whether or not validation passes.
                        if (TextUtils.isEmpty(name)) {
                            showToast("公司名称不能为空");
                        } else if (TextUtils.isEmpty(code)) {
                            showToast("机构信用代码不能为空");
                        } else {
                            insertCompney(name, code, linkuser, linkmobie);
                            editSureFirm.cancel();
                        }
                        editSureFirm.cancel();
                    }
                });

                editSureFirm.getmTvCancel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editSureFirm.cancel();
                    }
                });
                // Back and outside touches cannot close it, leaving the sure and cancel buttons as
                // the only ways out.
                editSureFirm.setCancelable(false);
                editSureFirm.show();
                break;

            case R.id.ll_back:
                finish();
                break;
            case R.id.searchDelectIv:
                // Emptying the text fires the watcher, which hides this icon and reloads through
                // searchData.
                tvSearch.getText().clear();
                break;
            case R.id.tv_add:
                DialogEditSureFirm editSureFirm1 = new DialogEditSureFirm(this);
                InputFilter[] filters1 = {new InputFilter.LengthFilter(24)};//创建最多输入24个字符的过滤器
                editSureFirm1.getEditText().setFilters(filters1); //为输入框添加过滤器，上限24个字符
                editSureFirm1.getEditTextCode().setFilters(filters1); //为输入框添加过滤器，上限24个字符
                editSureFirm1.getEditTextLinkuser().setFilters(filters1); //为输入框添加过滤器，上限24个字符
                InputFilter[] phonefilters1 = {new InputFilter.LengthFilter(11)};//创建最多输入11个字符的过滤器
                editSureFirm1.getEditTextLinkmobie().setFilters(phonefilters1); //为输入框添加过滤器，上限11个字符

                editSureFirm1.getmTvSure().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String name = editSureFirm1.getEditText().getText().toString().trim();
                        String code = editSureFirm1.getEditTextCode().getText().toString().trim();
                        String linkuser = editSureFirm1.getEditTextLinkuser().getText().toString().trim();
                        String linkmobie = editSureFirm1.getEditTextLinkmobie().getText().toString().trim();

                        if (TextUtils.isEmpty(name)) {
                            showToast("公司名称不能为空");
                        } else if (TextUtils.isEmpty(code)) {
                            showToast("机构信用代码不能为空");
                        } else {
                            insertCompney(name, code, linkuser, linkmobie);
                            editSureFirm1.cancel();
                        }
                        editSureFirm1.cancel();
                    }
                });

                editSureFirm1.getmTvCancel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editSureFirm1.cancel();
                    }
                });
                editSureFirm1.setCancelable(false);
                editSureFirm1.show();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the four values under the keys name, code, linkUser and phone; trimmed contact and
     * phone may arrive as empty strings.
     */
    void insertCompney(String name, String code, String linkuser, String linkmobile) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("code", code);
        map.put("linkUser", linkuser);
        map.put("phone", linkmobile);
        composeAndAutoDispose(RetrofitAPIs().updateCompney(map))
                .subscribe(new SmartObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseBean<String> bean) {
                       showToast("新增成功");
                        // Clearing the box fires the watcher's searchData with an empty key, and
                        // initData below requests the full list as well; both responses write the
                        // adapter, and whichever arrives last is shown.
                        tvSearch.getText().clear();
                       initData();
                    }
                });

    }
}
