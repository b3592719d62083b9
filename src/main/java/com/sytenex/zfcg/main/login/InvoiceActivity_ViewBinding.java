/*
 * Connects InvoiceActivity's layout views to its fields and sends clicks on six of them to the
 * activity's single onViewClicked handler, then undoes both in unbind. The two-argument
 * constructor does every lookup against one root view, after the base class has bound its own
 * views. The one-argument form uses the window's decor view as that root. Clickable views are also
 * kept in this class's own fields, because unbind needs them to detach listeners after the
 * activity's fields are cleared.
 */
package com.sytenex.zfcg.main.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class InvoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set when binding and nulled by unbind; a null value marks the bindings as already released.
   */
  private InvoiceActivity target;

  /**
   * These six fields hold only the views that received a click listener, so unbind can detach
   * them; the plain views bound further down need no such copy.
   */
  private View tvInvoiceType1View;
  private View tvInvoiceType2View;
  private View tvTitleType1View;
  private View tvAddView;
  private View tvTitleType2View;
  private View linkmanBlLlView;

  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // Uses the whole window as the lookup root, so the activity's content view must already be set
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    // The base class binds its own views first, against the same source root.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is absent
    // from the layout, so a missing view fails at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.tvInvoiceType1, "field 'tvInvoiceType1' and method 'onViewClicked'");
    // castView throws if the found view is not a BLTextView.
    target.tvInvoiceType1 = Utils.castView(view, R.id.tvInvoiceType1, "field 'tvInvoiceType1'", BLTextView.class);
    tvInvoiceType1View = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap reaches onViewClicked once; all six clickable views share that
    // handler, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInvoiceType2, "field 'tvInvoiceType2' and method 'onViewClicked'");
    target.tvInvoiceType2 = Utils.castView(view, R.id.tvInvoiceType2, "field 'tvInvoiceType2'", BLTextView.class);
    tvInvoiceType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitleType1, "field 'tvTitleType1' and method 'onViewClicked'");
    target.tvTitleType1 = Utils.castView(view, R.id.tvTitleType1, "field 'tvTitleType1'", BLTextView.class);
    tvTitleType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", BLTextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitleType2, "field 'tvTitleType2' and method 'onViewClicked'");
    target.tvTitleType2 = Utils.castView(view, R.id.tvTitleType2, "field 'tvTitleType2'", BLTextView.class);
    tvTitleType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener are found and type-checked in one call, with the same
    // throw-on-missing rule.
    target.tvTransactionNumber = Utils.findRequiredViewAsType(source, R.id.tvTransactionNumber, "field 'tvTransactionNumber'", TextView.class);
    target.transactionSingleNumberLl = Utils.findRequiredViewAsType(source, R.id.transactionSingleNumberLl, "field 'transactionSingleNumberLl'", LinearLayout.class);
    target.invoiceTitleEt = Utils.findRequiredViewAsType(source, R.id.invoiceTitleEt, "field 'invoiceTitleEt'", EditText.class);
    target.invoiceDutyParagraphEt = Utils.findRequiredViewAsType(source, R.id.invoiceDutyParagraphEt, "field 'invoiceDutyParagraphEt'", EditText.class);
    target.invoiceBankOfDepositEt = Utils.findRequiredViewAsType(source, R.id.invoiceBankOfDepositEt, "field 'invoiceBankOfDepositEt'", EditText.class);
    target.invoiceBankAccountEt = Utils.findRequiredViewAsType(source, R.id.invoiceBankAccountEt, "field 'invoiceBankAccountEt'", EditText.class);
    target.invoiceCompanyAddressEt = Utils.findRequiredViewAsType(source, R.id.invoiceCompanyAddressEt, "field 'invoiceCompanyAddressEt'", EditText.class);
    target.invoiceCompanyPhoneEt = Utils.findRequiredViewAsType(source, R.id.invoiceCompanyPhoneEt, "field 'invoiceCompanyPhoneEt'", EditText.class);
    target.companyOrPersonalLl = Utils.findRequiredViewAsType(source, R.id.companyOrPersonalLl, "field 'companyOrPersonalLl'", LinearLayout.class);
    target.invoiceTitleStyleLL = Utils.findRequiredViewAsType(source, R.id.invoiceTitleStyleLL, "field 'invoiceTitleStyleLL'", LinearLayout.class);
    target.eInvoiceMailEt = Utils.findRequiredViewAsType(source, R.id.eInvoiceMailEt, "field 'eInvoiceMailEt'", EditText.class);
    target.linkmanTv = Utils.findRequiredViewAsType(source, R.id.linkman_tv, "field 'linkmanTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addAddressLl = Utils.findRequiredViewAsType(source, R.id.add_address_ll, "field 'addAddressLl'", LinearLayout.class);
    // The only clickable view bound as a BLLinearLayout instead of a BLTextView; its clicks still
    // go to the same handler.
    view = Utils.findRequiredView(source, R.id.linkman_bl_ll, "field 'linkmanBlLl' and method 'onViewClicked'");
    target.linkmanBlLl = Utils.castView(view, R.id.linkman_bl_ll, "field 'linkmanBlLl'", BLLinearLayout.class);
    linkmanBlLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView4 = Utils.findRequiredViewAsType(source, R.id.scrollView4, "field 'scrollView4'", ScrollView.class);
    target.invoiceCl = Utils.findRequiredViewAsType(source, R.id.invoiceCl, "field 'invoiceCl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view references that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so any later call hits the check above.
    this.target = null;

    target.tvInvoiceType1 = null;
    target.tvInvoiceType2 = null;
    target.tvTitleType1 = null;
    target.tvAdd = null;
    target.tvTitleType2 = null;
    target.tvTransactionNumber = null;
    target.transactionSingleNumberLl = null;
    target.invoiceTitleEt = null;
    target.invoiceDutyParagraphEt = null;
    target.invoiceBankOfDepositEt = null;
    target.invoiceBankAccountEt = null;
    target.invoiceCompanyAddressEt = null;
    target.invoiceCompanyPhoneEt = null;
    target.companyOrPersonalLl = null;
    target.invoiceTitleStyleLL = null;
    target.eInvoiceMailEt = null;
    target.linkmanTv = null;
    target.addressTv = null;
    target.phoneTv = null;
    target.addAddressLl = null;
    target.linkmanBlLl = null;
    target.scrollView4 = null;
    target.invoiceCl = null;

    // Removing each listener drops the reference the anonymous listener holds to the activity
    // through the captured target.
    tvInvoiceType1View.setOnClickListener(null);
    tvInvoiceType1View = null;
    tvInvoiceType2View.setOnClickListener(null);
    tvInvoiceType2View = null;
    tvTitleType1View.setOnClickListener(null);
    tvTitleType1View = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvTitleType2View.setOnClickListener(null);
    tvTitleType2View = null;
    linkmanBlLlView.setOnClickListener(null);
    linkmanBlLlView = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
