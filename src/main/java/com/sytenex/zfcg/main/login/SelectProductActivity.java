/*
 * Lets a logged-in user buy a number of training codes. It loads the courses that can be bought
 * and prices the order as the user picks a course and types a quantity. It then checks the phone
 * number, the SMS code and the optional invoice details, posts the order, and hands the returned
 * prepay data to the WeChat SDK. Shared fields tie the steps together: getCodeInfo fills
 * codeListBeanList, the course menu sets trainId, trainName and price, an RxBus callback stores
 * the sent SMS code, and the invoice buttons set fapiaoType and taitouType. The pay row's click
 * reads all of these before wxpay builds the order.
 */
package com.sytenex.zfcg.main.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sytenex.zfcg.CSApp;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.util.CSUtils;
import com.sytenex.zfcg.common.util.GsonUtils;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.util.UIUtils;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.login.bean.DataOrder;
import com.sytenex.zfcg.main.login.bean.LzWxPayBean;
import com.sytenex.zfcg.main.mine.bean.CodeListBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen state lives in the plain fields below; setPrice keeps the four price labels in step, and
 * the total label's text is what the order sends as its price.
 */
public class SelectProductActivity extends BaseActivity {
    @BindView(R.id.view_common_titlebar)
    ConstraintLayout viewCommonTitlebar;
    @BindView(R.id.titleLine)
    View titleLine;
    @BindView(R.id.companyOrPersonalLl)
    LinearLayout companyOrPersonalLl;
    @BindView(R.id.tvTransactionNumber)
    TextView tvTransactionNumber;
    @BindView(R.id.transactionSingleNumberLl)
    LinearLayout transactionSingleNumberLl;
    @BindView(R.id.tvTitleType1)
    BLTextView tvTitleType1;
    @BindView(R.id.tvTitleType2)
    BLTextView tvTitleType2;
    @BindView(R.id.invoiceTitleEt)
    EditText invoiceTitleEt;
    @BindView(R.id.invoiceDutyParagraphEt)
    EditText invoiceDutyParagraphEt;
    @BindView(R.id.invoiceCompanyAddressEt)
    EditText invoiceCompanyAddressEt;
    @BindView(R.id.invoiceCompanyPhoneEt)
    EditText invoiceCompanyPhoneEt;
    @BindView(R.id.invoiceBankOfDepositEt)
    EditText invoiceBankOfDepositEt;
    @BindView(R.id.invoiceBankAccountEt)
    EditText invoiceBankAccountEt;
    @BindView(R.id.eInvoiceMailEt)
    EditText eInvoiceMailEt;
    @BindView(R.id.invoiceTitleStyleLL)
    LinearLayout invoiceTitleStyleLL;
    @BindView(R.id.linkman_bl_ll)
    BLLinearLayout linkmanBlLl;
    @BindView(R.id.linkman_tv)
    TextView linkmanTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.add_address_ll)
    LinearLayout addAddressLl;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_pwd_delete)
    ImageView ivPwdDelete;
    @BindView(R.id.rl_phone)
    LinearLayout rlPhone;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.tv_identifying_code)
    TextView tvIdentifyingCode;
    @BindView(R.id.rl_yanzhengma)
    RelativeLayout rlYanzhengma;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_money_tip)
    TextView tvMoneyTip;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_train_name)
    TextView tvTrainName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.x_3)
    TextView x3;
    @BindView(R.id.tv_address_price)
    TextView tvAddressPrice;
    @BindView(R.id.tv_total_prcie)
    TextView tvTotalPrcie;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_svip_content)
    TextView tvSvipContent;
    @BindView(R.id.tv_svip_money1)
    TextView tvSvipMoney1;
    @BindView(R.id.ll_contain)
    LinearLayout llContain;
    @BindView(R.id.tvInvoiceType1)
    BLTextView tvInvoiceType1;
    @BindView(R.id.tvInvoiceType2)
    BLTextView tvInvoiceType2;
    @BindView(R.id.tvInvoiceType3)
    BLTextView tvInvoiceType3;
    /**
     * Last SMS code delivered through RxBus; null until the first event arrives, and the pay check
     * fails while it is null or empty.
     */
    private String code;
    /**
     * trainName, trainId and price are set together from the CodeListBean chosen in the course
     * menu; price stays empty until a pick, which makes the quantity watcher show zeros.
     */
    private String trainName = "";
    private String trainId = "";
    private String price = "";
    /**
     * Invoice choice: 0 means none chosen yet, 1 and 2 are the two invoice kinds sent as
     * invoiceType, and 3 means no invoice, which hides llContain and skips the invoice checks.
     */
    private int fapiaoType = 0;
    /**
     * Title kind: 0 unset, 1 and 2 map to the two invoiceFlag labels in wxpay; it is only read
     * when fapiaoType is 1 or 2.
     */
    private int taitouType = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("苏学码购买");
        // Keeps the SMS code reported once it has been sent, for checking the user's input
        RxBusManager.subscribeRefresh(this, new RxBus.Callback<RefreshBean>() {
            @Override
            public void onEvent(RefreshBean refreshBean) {
                if (refreshBean.getType() == RefreshType.验证码发完回调.getValue()) {
                    code = refreshBean.getParam1();
                }
            }
        });
        // All four price labels start at zero until a course and a quantity exist.
        tvMoneyTip.setText("0");
        tvPrice.setText("0");
        tvTotalPrcie.setText("0");
        tvAddressPrice.setText("0");
        tvTrainName.setText(trainName);
        // Starts the course-list request at once so the list can be loaded before the user opens
        // the course menu.
        getCodeInfo();
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A cleared quantity shows the unit price as the total, the same as a quantity of
                // one, or zeros when no course has been picked.
                if (TextUtils.isEmpty(s.toString())) {
                    if (!TextUtils.isEmpty(price)) {
                        setPrice(price, price);
                    } else {
                        setPrice("0", "0");
                    }
                } else {
                    // Example: price "25" and quantity "4" call setPrice("25", "100").
                    if (!TextUtils.isEmpty(price)) {
                        // Counted in decimal, so a price such as 19.90 times 3 gives 59.70 and any count fits.
                        setPrice(price, new BigDecimal(price).multiply(new BigDecimal(s.toString())).toPlainString());
                    } else {
                        setPrice("0", "0");
                    }
                }
            }
        });
    }

    /**
     * price goes to the unit-price label and price2, the total, goes to the tip, total and
     * address-price labels; callers pass the same value twice when no quantity is entered.
     */
    void setPrice(String price, String price2) {
        tvMoneyTip.setText(price2);
        tvPrice.setText(price);
        tvTotalPrcie.setText(price2);
        tvAddressPrice.setText(price2);
    }


    @Override
    protected void onDestroy() {
        // Drops the RxBus subscription made under this activity in initView before the base class
        // tears down.
        RxBusManager.destroy(SelectProductActivity.this);
        super.onDestroy();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_select_product;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked; this runs only after the base
        // class's onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvInvoiceType1, R.id.tvInvoiceType2, R.id.tvInvoiceType3, R.id.tvTitleType1,
            R.id.tvTitleType2, R.id.ll_pay, R.id.rl_yanzhengma, R.id.tv_train_name})

    public void onViewClicked(View view) {
        // Each invoice button marks only itself selected, so the three buttons act as one choice,
        // and shows or hides the invoice form; the two title buttons do the same for taitouType.
        switch (view.getId()) {
            case R.id.tvInvoiceType1:
                llContain.setVisibility(View.VISIBLE);
                fapiaoType = 1;
                tvInvoiceType1.setSelected(true);
                tvInvoiceType2.setSelected(false);
                tvInvoiceType3.setSelected(false);
                break;
            case R.id.tvInvoiceType2:
                llContain.setVisibility(View.VISIBLE);
                fapiaoType = 2;
                tvInvoiceType1.setSelected(false);
                tvInvoiceType2.setSelected(true);
                tvInvoiceType3.setSelected(false);
                break;
            case R.id.tvInvoiceType3:
                llContain.setVisibility(View.GONE);
                fapiaoType = 3;
                tvInvoiceType1.setSelected(false);
                tvInvoiceType2.setSelected(false);
                tvInvoiceType3.setSelected(true);
                break;
            case R.id.tvTitleType1:
                taitouType = 1;
                tvTitleType1.setSelected(true);
                tvTitleType2.setSelected(false);
                break;
            case R.id.tvTitleType2:
                taitouType = 2;
                tvTitleType1.setSelected(false);
                tvTitleType2.setSelected(true);
                break;

            case R.id.ll_pay:
                // Checks run in a fixed order and stop at the first failure with a toast: course
                // chosen, quantity entered and at most 20, phone present and valid, SMS code
                // matching, then the invoice fields unless fapiaoType is 3.
                if (!TextUtils.isEmpty(tvTrainName.getText())) {
                    if (!TextUtils.isEmpty(etAccount.getText())) {
                        // Compared as decimals: "21" is rejected and "20" passes.
                        if (new BigDecimal(etAccount.getText().toString()).compareTo(BigDecimal.valueOf(20)) > 0) {
                            showToast("1次最多只能购买20个码");
                            return;
                        }
                        if (TextUtils.isEmpty(etTel.getText())) {
                            showToast("请输入手机号码");
                            return;
                        }
                        if (!ForgetPwdActivity.isMobileNO(etTel.getText().toString())) {
                            showToast("请输入正确的手机号");
                            return;
                        }
                        if (TextUtils.isEmpty(etYanzhengma.getText())) {
                            showToast("请输入验证码");
                            return;
                        }
                        // Exact string match against the code from the RxBus event, so a code
                        // event must have arrived before payment can go ahead.
                        if (TextUtils.isEmpty(code) || !code.equals(etYanzhengma.getText().toString())) {
                            showToast("验证码不正确");
                            return;
                        }
                        // Choosing no invoice goes straight to payment; otherwise a fapiaoType of
                        // 0 means no invoice kind was picked.
                        if (fapiaoType == 3) {
                            wxpay();
                        } else {
                            if (fapiaoType == 0) {
                                showToast("请选择发票类型");
                                return;
                            }
                            if (taitouType == 0) {
                                showToast("请选择抬头类型");
                                return;
                            }
                            if (TextUtils.isEmpty(invoiceTitleEt.getText())) {
                                showToast("请填写发票抬头");
                                return;
                            }
                            if (TextUtils.isEmpty(invoiceDutyParagraphEt.getText())) {
                                showToast("请填写税号");
                                return;
                            }
                            if (TextUtils.isEmpty(eInvoiceMailEt.getText())) {
                                showToast("请填写收件人");
                                return;
                            }
                            // etAddress is the field checked here for presence and email format,
                            // and wxpay sends it as the order address.
                            if (TextUtils.isEmpty(etAddress.getText())) {
                                showToast("请填写电子邮箱");
                                return;
                            }
                            if (!CSUtils.emailnotify(etAddress.getText().toString().trim())) {
                                showToast("邮箱格式不正确请重新填写");
                                return;
                            }
                            wxpay();
                        }
                    } else {
                        showToast("请输入购买数量");
                        return;
                    }
                } else {
                    showToast("请选择要购买的培训课程");
                    return;
                }
                break;
            case R.id.rl_yanzhengma:
                // Requests an SMS code for the typed number and passes tvIdentifyingCode along to
                // the helper; the code itself arrives later through the RxBus callback in
                // initView.
                CSUtils.getInstance().startGetSmsCode(etTel.getText().toString(), "1", tvIdentifyingCode, this);
                break;
            case R.id.tv_train_name:
                List<String> strings = new ArrayList<>();
                // Names are collected in list order, so a menu index maps straight back to
                // codeListBeanList; when the list is empty a new fetch starts and the menu opens
                // with no entries for now.
                boolean nullAble = codeListBeanList != null;
                nullAble &= codeListBeanList.size() > 0;
                if (nullAble) {
                    for (int i = 0; i < codeListBeanList.size(); i++) {
                        strings.add(codeListBeanList.get(i).getName());
                    }
                } else {
                    getCodeInfo();
                }
                BottomMenu.show(SelectProductActivity.this, strings, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        tvTrainName.setText(text);
                        // Reads the same index from codeListBeanList; getPrice() + "" turns the
                        // price into the text that BigDecimal parses below.
                        trainId = codeListBeanList.get(index).getId();
                        trainName = codeListBeanList.get(index).getName();
                        price = codeListBeanList.get(index).getPrice() + "";
                        // The total is recomputed at once for any quantity already typed, matching
                        // what the text watcher does.
                        if (TextUtils.isEmpty(etAccount.getText())) {
                            setPrice(price, price);
                        } else {
                            setPrice(price, new BigDecimal(price).multiply(new BigDecimal(etAccount.getText().toString())).toPlainString());
                        }

                    }
                }, true);
                break;
            default:
                break;
        }
    }


    /**
     * Checks that WeChat is installed, sends the order, and on success builds a PayReq from the
     * server's prepay fields.
     */
    void wxpay() {
        // Created without an app id; registerApp is called with CSApp.wx_api_id only after the
        // server answers.
        final IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        if (!api.isWXAppInstalled()) {
            UIUtils.showToast("您尚未安装微信,无法支付");
            return;
        }
        Map<String, String> bodyMap = new HashMap<>();
        DataOrder dataOrder = new DataOrder();
        // No-invoice orders carry only the card, price, user, count and phone; invoice orders add
        // the invoice kind, title kind, title, tax number, address and recipient.
        if (fapiaoType == 3) {
            dataOrder.setCardId(trainId);
            dataOrder.setCardType(trainName);
            // The price sent is the displayed total, so it reflects the most recent setPrice call.
            dataOrder.setPrice(tvTotalPrcie.getText().toString());
            dataOrder.setInvoiceFlag("无需发票");
            dataOrder.setUserId(LoginUserUtils.getInstance().getLoginUser().getUid());
            // The count is parsed as an int after onViewClicked has already capped it at 20.
            dataOrder.setNum(Integer.parseInt(etAccount.getText().toString()));
            dataOrder.setPhone(etTel.getText().toString());
            dataOrder.setRemarks(LoginUserUtils.getInstance().getLoginUser().getUid());
        } else {
            dataOrder.setCardId(trainId);
            dataOrder.setCardType(trainName);
            dataOrder.setPrice(tvTotalPrcie.getText().toString());
            dataOrder.setUserId(LoginUserUtils.getInstance().getLoginUser().getUid());
            if (fapiaoType == 1) {
                dataOrder.setInvoiceType("增值税普通发票");
            } else if (fapiaoType == 2) {
                dataOrder.setInvoiceType("增值税专用发票");
            }

            if (taitouType == 1) {
                dataOrder.setInvoiceFlag("个人/非企业");
            } else if (taitouType == 2) {
                dataOrder.setInvoiceFlag("企业单位");
            }

            dataOrder.setRise(invoiceTitleEt.getText().toString());
            dataOrder.setAddress(etAddress.getText().toString());
            dataOrder.setDutyParagraph(invoiceDutyParagraphEt.getText().toString());
            dataOrder.setPhone(etTel.getText().toString());
            dataOrder.setAddressUser(eInvoiceMailEt.getText().toString());
            dataOrder.setRemarks(LoginUserUtils.getInstance().getLoginUser().getUid());
            dataOrder.setNum(Integer.parseInt(etAccount.getText().toString()));
        }
        // The whole order travels as one Gson JSON string in the orderjson field.
        bodyMap.put("orderjson", GsonUtils.objectToString(dataOrder));
        composeAndAutoDispose(RetrofitAPIsClone().order_pay(bodyMap)).subscribe(new SmartObserver<LzWxPayBean>(
                SelectProductActivity.this) {
            @Override
            public void onSuccess(BaseBean<LzWxPayBean> lzWxPayBean) {
                // A missing body or missing data gives a toast and no payment request.
                if (lzWxPayBean != null && lzWxPayBean.getData() != null) {
                    api.registerApp(CSApp.wx_api_id);
                    PayReq req = new PayReq();
                    req.appId = CSApp.wx_api_id;
                    req.partnerId = lzWxPayBean.getData().getPartnerid();
                    req.prepayId = lzWxPayBean.getData().getPrepayid();
                    req.nonceStr = lzWxPayBean.getData().getNoncestr();
                    req.timeStamp = lzWxPayBean.getData().getTimestamp();
                    req.packageValue = lzWxPayBean.getData().getPackageX();
                    req.sign = lzWxPayBean.getData().getSign();
                    // extData comes back with the WeChat payment result, so the handler of that
                    // result can tell this purchase apart.
                    req.extData = "lz_out_trade_pay";
                    api.sendReq(req);
                } else {
                    showToast("数据错误！");
                }
            }
        });
    }

    /**
     * Courses from the last non-empty codeList response; the list starts empty and is only
     * replaced, never cleared.
     */
    List<CodeListBean> codeListBeanList = new ArrayList<>();

    void getCodeInfo() {
        composeAndAutoDispose(RetrofitAPIs().codeList()).subscribe(new SmartObserver<ArrayList<CodeListBean>>(
                SelectProductActivity.this, actvPageManager) {
            @Override
            public void onSuccess(BaseBean<ArrayList<CodeListBean>> bean) {
                // An empty or missing list keeps the previous one, so a refresh that returns
                // nothing leaves the menu contents as they were.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    codeListBeanList = bean.getData();
                }
            }
        });
    }

}
