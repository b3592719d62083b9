/*
 * Connects the product-selection activity's view fields to views found in a layout tree, and later
 * disconnects them. The constructor looks up each view by resource id, checks its type, and stores
 * it in the matching field of the target. Eight of those views also get a click listener that
 * forwards to the target's single onViewClicked(View), which then tells the views apart by id. The
 * same eight views are kept here so unbind() can detach their listeners after nulling every field.
 * Construction must come after the layout is set, and unbind() may run only once.
 */
package com.sytenex.zfcg.main.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

/**
 * Holds the bound activity plus the eight clickable views, because unbind() needs them after the
 * target's own fields have been nulled.
 */
public class SelectProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind(), and unbind() uses that to reject a second
   * call.
   */
  private SelectProductActivity target;

  /**
   * Each of these is the same object stored in the corresponding target field, kept as a plain
   * View so its listener can be cleared without a cast.
   */
  private View rlYanzhengmaClickView;
  private View llPayClickView;
  private View tvTrainNameClickView;
  private View tvInvoiceType1ClickView;
  private View tvInvoiceType2ClickView;
  private View tvTitleType1ClickView;
  private View tvTitleType2ClickView;
  private View tvInvoiceType3ClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups throw.
   */
  public SelectProductActivity_ViewBinding(SelectProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectProductActivity_ViewBinding(final SelectProductActivity target, View source) {
    // The base binding is applied to the same target and root before any field of this class is
    // touched.
    super(target, source);

    this.target = target;

    // Scratch holder reused for every view that needs both a field and a listener, so a single
    // lookup serves both.
    View view;
    // Bound as a plain View, so no type check is made for this id.
    target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    // A missing id or a view of another class throws here, and fields assigned before the failing
    // lookup stay set on the target.
    target.viewCommonTitlebar = Utils.findRequiredViewAsType(source, R.id.view_common_titlebar, "field 'viewCommonTitlebar'", ConstraintLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvSvipContent = Utils.findRequiredViewAsType(source, R.id.tv_svip_content, "field 'tvSvipContent'", TextView.class);
    target.tvSvipMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_svip_money1, "field 'tvSvipMoney1'", TextView.class);
    target.tvMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tvMoneyTip'", TextView.class);
    // The field name x3 is used as it stands.
    target.x3 = Utils.findRequiredViewAsType(source, R.id.x_3, "field 'x3'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", LinearLayout.class);
    target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    target.ivPwdDelete = Utils.findRequiredViewAsType(source, R.id.iv_pwd_delete, "field 'ivPwdDelete'", ImageView.class);
    target.tvIdentifyingCode = Utils.findRequiredViewAsType(source, R.id.tv_identifying_code, "field 'tvIdentifyingCode'", TextView.class);
    // Clickable views are found once and then cast, instead of using findRequiredViewAsType,
    // because the untyped reference is also needed for the listener and for the field kept for
    // unbind().
    view = Utils.findRequiredView(source, R.id.rl_yanzhengma, "field 'rlYanzhengma' and method 'onViewClicked'");
    target.rlYanzhengma = Utils.castView(view, R.id.rl_yanzhengma, "field 'rlYanzhengma'", RelativeLayout.class);
    rlYanzhengmaClickView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap calls onViewClicked once; this is shared across all these listeners, so a tap on
    // another bound view in the same moment is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to one handler, which must tell the views apart with
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrcie = Utils.findRequiredViewAsType(source, R.id.tv_total_prcie, "field 'tvTotalPrcie'", TextView.class);
    // The pay button follows the same find, cast, remember and listen pattern.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    llPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    // Same pattern; the tap on this text view reaches the same onViewClicked as the pay button.
    view = Utils.findRequiredView(source, R.id.tv_train_name, "field 'tvTrainName' and method 'onViewClicked'");
    target.tvTrainName = Utils.castView(view, R.id.tv_train_name, "field 'tvTrainName'", TextView.class);
    tvTrainNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTransactionNumber = Utils.findRequiredViewAsType(source, R.id.tvTransactionNumber, "field 'tvTransactionNumber'", TextView.class);
    target.transactionSingleNumberLl = Utils.findRequiredViewAsType(source, R.id.transactionSingleNumberLl, "field 'transactionSingleNumberLl'", LinearLayout.class);
    // The first of three invoice-type buttons; the third is bound further down, after the address
    // fields, and uses the same handler.
    view = Utils.findRequiredView(source, R.id.tvInvoiceType1, "field 'tvInvoiceType1' and method 'onViewClicked'");
    target.tvInvoiceType1 = Utils.castView(view, R.id.tvInvoiceType1, "field 'tvInvoiceType1'", BLTextView.class);
    tvInvoiceType1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInvoiceType2, "field 'tvInvoiceType2' and method 'onViewClicked'");
    target.tvInvoiceType2 = Utils.castView(view, R.id.tvInvoiceType2, "field 'tvInvoiceType2'", BLTextView.class);
    tvInvoiceType2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two title-type buttons follow, each sending its click to the same handler.
    view = Utils.findRequiredView(source, R.id.tvTitleType1, "field 'tvTitleType1' and method 'onViewClicked'");
    target.tvTitleType1 = Utils.castView(view, R.id.tvTitleType1, "field 'tvTitleType1'", BLTextView.class);
    tvTitleType1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitleType2, "field 'tvTitleType2' and method 'onViewClicked'");
    target.tvTitleType2 = Utils.castView(view, R.id.tvTitleType2, "field 'tvTitleType2'", BLTextView.class);
    tvTitleType2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The invoice and address inputs that follow are only looked up, with no listeners, so
    // unbind() just nulls them.
    target.tvAddressPrice = Utils.findRequiredViewAsType(source, R.id.tv_address_price, "field 'tvAddressPrice'", TextView.class);
    target.invoiceTitleEt = Utils.findRequiredViewAsType(source, R.id.invoiceTitleEt, "field 'invoiceTitleEt'", EditText.class);
    target.invoiceDutyParagraphEt = Utils.findRequiredViewAsType(source, R.id.invoiceDutyParagraphEt, "field 'invoiceDutyParagraphEt'", EditText.class);
    target.invoiceBankOfDepositEt = Utils.findRequiredViewAsType(source, R.id.invoiceBankOfDepositEt, "field 'invoiceBankOfDepositEt'", EditText.class);
    target.invoiceBankAccountEt = Utils.findRequiredViewAsType(source, R.id.invoiceBankAccountEt, "field 'invoiceBankAccountEt'", EditText.class);
    target.invoiceCompanyAddressEt = Utils.findRequiredViewAsType(source, R.id.invoiceCompanyAddressEt, "field 'invoiceCompanyAddressEt'", EditText.class);
    target.invoiceCompanyPhoneEt = Utils.findRequiredViewAsType(source, R.id.invoiceCompanyPhoneEt, "field 'invoiceCompanyPhoneEt'", EditText.class);
    target.companyOrPersonalLl = Utils.findRequiredViewAsType(source, R.id.companyOrPersonalLl, "field 'companyOrPersonalLl'", LinearLayout.class);
    target.invoiceTitleStyleLL = Utils.findRequiredViewAsType(source, R.id.invoiceTitleStyleLL, "field 'invoiceTitleStyleLL'", LinearLayout.class);
    target.eInvoiceMailEt = Utils.findRequiredViewAsType(source, R.id.eInvoiceMailEt, "field 'eInvoiceMailEt'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.linkmanTv = Utils.findRequiredViewAsType(source, R.id.linkman_tv, "field 'linkmanTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addAddressLl = Utils.findRequiredViewAsType(source, R.id.add_address_ll, "field 'addAddressLl'", LinearLayout.class);
    target.linkmanBlLl = Utils.findRequiredViewAsType(source, R.id.linkman_bl_ll, "field 'linkmanBlLl'", BLLinearLayout.class);
    // Bound apart from the other two invoice-type buttons; only the lookup order differs, since
    // each lookup stands alone.
    view = Utils.findRequiredView(source, R.id.tvInvoiceType3, "field 'tvInvoiceType3' and method 'onViewClicked'");
    target.tvInvoiceType3 = Utils.castView(view, R.id.tvInvoiceType3, "field 'tvInvoiceType3'", BLTextView.class);
    tvInvoiceType3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup; the target is fully bound only if every required id up to here was found
    // with the right type.
    target.llContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'llContain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the target's views are released.
    SelectProductActivity target = this.target;
    // Guards against a second unbind(); without it, the listener fields below would already be
    // null and calling them would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call hits the guard above.
    this.target = null;

    // Nulling every bound field drops the activity's references to views of a layout that is being
    // torn down.
    target.titleLine = null;
    target.viewCommonTitlebar = null;
    target.tvTip = null;
    target.llTip = null;
    target.tvHead = null;
    target.tvSvipContent = null;
    target.tvSvipMoney1 = null;
    target.tvMoneyTip = null;
    target.x3 = null;
    target.tvPrice = null;
    target.etAccount = null;
    target.etTel = null;
    target.rlPhone = null;
    target.etYanzhengma = null;
    target.ivPwdDelete = null;
    target.tvIdentifyingCode = null;
    target.rlYanzhengma = null;
    target.tvTotalPrcie = null;
    target.llPay = null;
    target.tv1 = null;
    target.tvTrainName = null;
    target.tvTransactionNumber = null;
    target.transactionSingleNumberLl = null;
    target.tvInvoiceType1 = null;
    target.tvInvoiceType2 = null;
    target.tvTitleType1 = null;
    target.tvTitleType2 = null;
    target.tvAddressPrice = null;
    target.invoiceTitleEt = null;
    target.invoiceDutyParagraphEt = null;
    target.invoiceBankOfDepositEt = null;
    target.invoiceBankAccountEt = null;
    target.invoiceCompanyAddressEt = null;
    target.invoiceCompanyPhoneEt = null;
    target.companyOrPersonalLl = null;
    target.invoiceTitleStyleLL = null;
    target.eInvoiceMailEt = null;
    target.etAddress = null;
    target.linkmanTv = null;
    target.addressTv = null;
    target.phoneTv = null;
    target.addAddressLl = null;
    target.linkmanBlLl = null;
    target.tvInvoiceType3 = null;
    target.llContain = null;

    // The anonymous listeners capture the target, so each one is removed from its view before the
    // view reference is dropped.
    rlYanzhengmaClickView.setOnClickListener(null);
    rlYanzhengmaClickView = null;
    llPayClickView.setOnClickListener(null);
    llPayClickView = null;
    tvTrainNameClickView.setOnClickListener(null);
    tvTrainNameClickView = null;
    tvInvoiceType1ClickView.setOnClickListener(null);
    tvInvoiceType1ClickView = null;
    tvInvoiceType2ClickView.setOnClickListener(null);
    tvInvoiceType2ClickView = null;
    tvTitleType1ClickView.setOnClickListener(null);
    tvTitleType1ClickView = null;
    tvTitleType2ClickView.setOnClickListener(null);
    tvTitleType2ClickView = null;
    tvInvoiceType3ClickView.setOnClickListener(null);
    tvInvoiceType3ClickView = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
