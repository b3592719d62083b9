/*
 * Keeps the form's state in two ints, invoiceType and titleType, both starting at 1, plus whether
 * addressTv holds text. Every click changes one of these, and showTypes redraws the selected
 * buttons and the visible rows from that state alone. On a non-blank entry, the address dialog
 * fills the contact row: linkmanTv from the mail field, phoneTv from the logged-in user's mobile,
 * and addressTv from the trimmed input.
 */
package com.sytenex.zfcg.main.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.v2.InputDialog;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.main.base.BaseActivity;

/**
 * Invoice form: the invoice type (1 普通, 2 专用) and the title type (1 个人, 2 企业) switch the
 * fields that are shown; a 专用 invoice is mailed, to the address added with tvAdd.
 */
public class InvoiceActivity extends BaseActivity {
    @BindView(R.id.tvInvoiceType1)
    BLTextView tvInvoiceType1;
    @BindView(R.id.tvInvoiceType2)
    BLTextView tvInvoiceType2;
    @BindView(R.id.tvTitleType1)
    BLTextView tvTitleType1;
    @BindView(R.id.tvAdd)
    BLTextView tvAdd;
    @BindView(R.id.tvTitleType2)
    BLTextView tvTitleType2;
    @BindView(R.id.tvTransactionNumber)
    TextView tvTransactionNumber;
    @BindView(R.id.transactionSingleNumberLl)
    LinearLayout transactionSingleNumberLl;
    @BindView(R.id.invoiceTitleEt)
    EditText invoiceTitleEt;
    @BindView(R.id.invoiceDutyParagraphEt)
    EditText invoiceDutyParagraphEt;
    @BindView(R.id.invoiceBankOfDepositEt)
    EditText invoiceBankOfDepositEt;
    @BindView(R.id.invoiceBankAccountEt)
    EditText invoiceBankAccountEt;
    @BindView(R.id.invoiceCompanyAddressEt)
    EditText invoiceCompanyAddressEt;
    @BindView(R.id.invoiceCompanyPhoneEt)
    EditText invoiceCompanyPhoneEt;
    @BindView(R.id.companyOrPersonalLl)
    LinearLayout companyOrPersonalLl;
    @BindView(R.id.invoiceTitleStyleLL)
    LinearLayout invoiceTitleStyleLL;
    @BindView(R.id.eInvoiceMailEt)
    EditText eInvoiceMailEt;
    @BindView(R.id.linkman_tv)
    TextView linkmanTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.add_address_ll)
    LinearLayout addAddressLl;
    @BindView(R.id.linkman_bl_ll)
    BLLinearLayout linkmanBlLl;
    @BindView(R.id.scrollView4)
    ScrollView scrollView4;
    @BindView(R.id.invoiceCl)
    ConstraintLayout invoiceCl;

    /**
     * Only 1 and 2 select a button; any other value leaves both type buttons unselected.
     */
    private int invoiceType = 1;
    private int titleType = 1;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_invoice;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("发票信息");
        // With both types at 1 and no address yet, the first draw hides the company block and both
        // address rows.
        showTypes();
    }

    @OnClick({R.id.tvInvoiceType1, R.id.tvInvoiceType2, R.id.tvTitleType1, R.id.tvAdd, R.id.tvTitleType2, R.id.linkman_bl_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvInvoiceType1:
                invoiceType = 1;
                break;
            case R.id.tvInvoiceType2:
                invoiceType = 2;
                break;
            case R.id.tvTitleType1:
                titleType = 1;
                break;
            case R.id.tvTitleType2:
                titleType = 2;
                break;
            // The add button and the filled contact row open the same dialog, so an address can be
            // replaced after it is set.
            case R.id.tvAdd:
            case R.id.linkman_bl_ll:
                InputDialog.show(this, "收件地址", "专用发票将邮寄到此地址", "确定", (dialog, inputText) -> {
                    // A blank or whitespace-only entry shows a toast and returns before dismiss,
                    // leaving every field unchanged.
                    if (TextUtils.isEmpty(inputText.trim())) {
                        showToast("请填写收件地址");
                        return;
                    }
                    linkmanTv.setText(eInvoiceMailEt.getText().toString());
                    phoneTv.setText(LoginUserUtils.getInstance().getLoginUser().getMobile());
                    addressTv.setText(inputText.trim());
                    dialog.dismiss();
                    // The callback runs after the redraw at the end of onViewClicked, so the new
                    // address needs its own redraw to swap the add row for the contact row.
                    showTypes();
                }, "取消", null);
                break;
            default:
                break;
        }
        // Redraws after every click, including the ones that only open the dialog.
        showTypes();
    }

    void showTypes() {
        tvInvoiceType1.setSelected(invoiceType == 1);
        tvInvoiceType2.setSelected(invoiceType == 2);
        tvTitleType1.setSelected(titleType == 1);
        tvTitleType2.setSelected(titleType == 2);
        companyOrPersonalLl.setVisibility(titleType == 2 ? View.VISIBLE : View.GONE);
        // With invoiceType 2 and no address, only addAddressLl shows; once addressTv has text,
        // linkmanBlLl shows instead. With invoiceType 1, both are hidden whatever the address.
        boolean addressed = !TextUtils.isEmpty(addressTv.getText());
        linkmanBlLl.setVisibility(invoiceType == 2 && addressed ? View.VISIBLE : View.GONE);
        addAddressLl.setVisibility(invoiceType == 2 && !addressed ? View.VISIBLE : View.GONE);
    }
}
