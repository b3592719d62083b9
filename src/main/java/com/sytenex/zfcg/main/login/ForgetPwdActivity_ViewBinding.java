/*
 * Binds ForgetPwdActivity's phone and code inputs and its two buttons from a source view. Both
 * buttons send their clicks to the activity's single onViewClicked(View), which must tell them
 * apart by id. unbind reverses all of it and may run only once.
 */
package com.sytenex.zfcg.main.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class ForgetPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetPwdActivity target;

  private View tvIdentifyingCodeView;
  private View tvNextView;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view, so the layout must be set before this runs; each required
    // lookup throws when its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_identifying_code, "field 'tvIdentifyingCode' and method 'onViewClicked'");
    target.tvIdentifyingCode = Utils.castView(view, R.id.tv_identifying_code, "field 'tvIdentifyingCode'", TextView.class);
    // Kept here because unbind nulls the activity's field before it removes this listener.
    tvIdentifyingCodeView = view;
    // The debounced listener drops repeat clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIdentifyingCode = Utils.findRequiredViewAsType(source, R.id.et_identifying_code, "field 'etIdentifyingCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", BLTextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvIdentifyingCode = null;
    target.etIdentifyingCode = null;
    target.tvNext = null;

    // Removing the listeners drops the views' references to the activity, which the listeners
    // captured.
    tvIdentifyingCodeView.setOnClickListener(null);
    tvIdentifyingCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    super.unbind();
  }
}
