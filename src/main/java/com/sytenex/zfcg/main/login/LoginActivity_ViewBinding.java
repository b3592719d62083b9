/*
 * Connects LoginActivity's annotated fields to the views in its layout and routes clicks on the
 * nine @OnClick ids to onViewClicked, then undoes both in unbind. The constructor looks up each
 * view once, casts it to the field's type, and keeps every clickable view in a private field so
 * that unbind can detach its listener later. The base class binds its own views first and is
 * unbound last.
 */
package com.sytenex.zfcg.main.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value marks these bindings as already released.
   */
  private LoginActivity target;

  private View etPhoneNumberView;

  private View tvIdentifyingCodeView;

  private View tvForgetPwdView;

  private View btnLoginView;

  private View tvSwichLoginView;

  private View ivPhoneDeleteView;

  private View ivPwdDeleteView;

  private View tvResigerView;

  private View ivFinishView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binding against the window's decor view lets ids be found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // absent. A layout that lacks a view therefore fails here at bind time instead of later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber' and method 'onViewClicked'");
    target.etPhoneNumber = Utils.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    etPhoneNumberView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the one
    // it already accepted, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener because et_identifying_code is not in the @OnClick list.
    target.etIdentifyingCode = Utils.findRequiredViewAsType(source, R.id.et_identifying_code, "field 'etIdentifyingCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_identifying_code, "field 'tvIdentifyingCode' and method 'onViewClicked'");
    target.tvIdentifyingCode = Utils.castView(view, R.id.tv_identifying_code, "field 'tvIdentifyingCode'", TextView.class);
    tvIdentifyingCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_swich_login, "field 'tvSwichLogin' and method 'onViewClicked'");
    target.tvSwichLogin = Utils.castView(view, R.id.tv_swich_login, "field 'tvSwichLogin'", TextView.class);
    tvSwichLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_delete, "field 'ivPhoneDelete' and method 'onViewClicked'");
    target.ivPhoneDelete = Utils.castView(view, R.id.iv_phone_delete, "field 'ivPhoneDelete'", ImageView.class);
    ivPhoneDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_delete, "field 'ivPwdDelete' and method 'onViewClicked'");
    target.ivPwdDelete = Utils.castView(view, R.id.iv_pwd_delete, "field 'ivPwdDelete'", ImageView.class);
    ivPwdDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_resiger and iv_finish have no field in LoginActivity; only the view is kept here so its
    // listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_resiger, "method 'onViewClicked'");
    tvResigerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbinding.
    target.etPhoneNumber = null;
    target.etIdentifyingCode = null;
    target.tvIdentifyingCode = null;
    target.tvForgetPwd = null;
    target.btnLogin = null;
    target.tvSwichLogin = null;
    target.ivPhoneDelete = null;
    target.ivPwdDelete = null;

    // Removing each listener drops the view's reference to the anonymous listener, and through it
    // to the activity.
    etPhoneNumberView.setOnClickListener(null);
    etPhoneNumberView = null;
    tvIdentifyingCodeView.setOnClickListener(null);
    tvIdentifyingCodeView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvSwichLoginView.setOnClickListener(null);
    tvSwichLoginView = null;
    ivPhoneDeleteView.setOnClickListener(null);
    ivPhoneDeleteView = null;
    ivPwdDeleteView.setOnClickListener(null);
    ivPwdDeleteView = null;
    tvResigerView.setOnClickListener(null);
    tvResigerView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;

    // The base class is unbound after this class's own views, the reverse of the order used in the
    // constructor.
    super.unbind();
  }
}
