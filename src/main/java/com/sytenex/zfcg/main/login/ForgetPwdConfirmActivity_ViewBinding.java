/*
 * Binds ForgetPwdConfirmActivity's two password rows, their inputs and the confirm button from a
 * source view. Only the confirm button gets a listener, and it calls the activity's no-argument
 * onViewClicked(). unbind nulls the fields, detaches that listener and then lets the base binding
 * release its own views; it may run only once.
 */
package com.sytenex.zfcg.main.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class ForgetPwdConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetPwdConfirmActivity target;

  private View tvConfirmView;

  public ForgetPwdConfirmActivity_ViewBinding(ForgetPwdConfirmActivity target) {
    // Every id below must exist in the decor view, so this runs only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdConfirmActivity_ViewBinding(final ForgetPwdConfirmActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.rlPwdConfirm = Utils.findRequiredViewAsType(source, R.id.rl_pwd_confirm, "field 'rlPwdConfirm'", RelativeLayout.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", BLTextView.class);
    // Held so unbind can detach the listener after nulling the activity's field.
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPwd = null;
    target.etPwd = null;
    target.rlPwdConfirm = null;
    target.etPwdConfirm = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    // Base views are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
