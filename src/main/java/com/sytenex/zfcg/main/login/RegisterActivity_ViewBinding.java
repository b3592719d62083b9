/*
 * Connects RegisterActivity's fields to the views of its layout, and its click handling to
 * onViewClicked. The constructor looks up each id as a required view and casts it to the field's
 * type. It gives tv_identifying_code, rl_dept and btn_register a debouncing listener that forwards
 * to onViewClicked, and keeps those three views so the listeners can be removed later. unbind
 * reverses this: it nulls every field, detaches the three listeners and then calls the base
 * binding's unbind.
 */
package com.sytenex.zfcg.main.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private RegisterActivity target;

  /**
   * The three click views are kept only so unbind can detach their listeners.
   */
  private View tvIdentifyingCodeClickView;

  private View rlDeptClickView;

  private View btnRegisterClickView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already contain
    // every required id when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    target.viewCommonTitlebar = Utils.findRequiredViewAsType(source, R.id.view_common_titlebar, "field 'viewCommonTitlebar'", ConstraintLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    target.rlPwdConfirm = Utils.findRequiredViewAsType(source, R.id.rl_pwd_confirm, "field 'rlPwdConfirm'", RelativeLayout.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    target.ivPwdDelete = Utils.findRequiredViewAsType(source, R.id.iv_pwd_delete, "field 'ivPwdDelete'", ImageView.class);
    // For click targets, the view is found once, cast for the field and kept for unbind. Its
    // listener forwards to onViewClicked, which tells the targets apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_identifying_code, "field 'tvIdentifyingCode' and method 'onViewClicked'");
    target.tvIdentifyingCode = Utils.castView(view, R.id.tv_identifying_code, "field 'tvIdentifyingCode'", TextView.class);
    tvIdentifyingCodeClickView = view;
    // DebouncingOnClickListener ignores clicks until it re-enables itself on a later main-thread
    // pass, which filters out rapid repeat taps on the SMS and register buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlYanzhengma = Utils.findRequiredViewAsType(source, R.id.rl_yanzhengma, "field 'rlYanzhengma'", RelativeLayout.class);
    // The tv_dept id supplies the etRealName field and must be an EditText in the layout, or the
    // typed lookup fails.
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'etRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_dept, "field 'rlDept' and method 'onViewClicked'");
    target.rlDept = Utils.castView(view, R.id.rl_dept, "field 'rlDept'", RelativeLayout.class);
    rlDeptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIdentifyingCode = Utils.findRequiredViewAsType(source, R.id.et_identifying_code, "field 'etIdentifyingCode'", EditText.class);
    target.rlIdCode = Utils.findRequiredViewAsType(source, R.id.rl_id_code, "field 'rlIdCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb0 = Utils.findRequiredViewAsType(source, R.id.rb_0, "field 'rb0'", RadioButton.class);
    target.rgZhengshu = Utils.findRequiredViewAsType(source, R.id.rg_zhengshu, "field 'rgZhengshu'", RadioGroup.class);
    target.snplReleasePurchasePhotos = Utils.findRequiredViewAsType(source, R.id.snpl_release_purchase_photos, "field 'snplReleasePurchasePhotos'", BGASortableNinePhotoLayout.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
    target.etIdentifyingCodeConfirm = Utils.findRequiredViewAsType(source, R.id.et_identifying_code_confirm, "field 'etIdentifyingCodeConfirm'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind a second time throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views after unbind.
    target.titleLine = null;
    target.viewCommonTitlebar = null;
    target.view1 = null;
    target.etName = null;
    target.rlName = null;
    target.etPwd = null;
    target.rlPwd = null;
    target.etPwdConfirm = null;
    target.rlPwdConfirm = null;
    target.etTel = null;
    target.rlPhone = null;
    target.etYanzhengma = null;
    target.ivPwdDelete = null;
    target.tvIdentifyingCode = null;
    target.rlYanzhengma = null;
    target.etRealName = null;
    target.rlDept = null;
    target.etIdentifyingCode = null;
    target.rlIdCode = null;
    target.btnRegister = null;
    target.rb1 = null;
    target.rb0 = null;
    target.rgZhengshu = null;
    target.snplReleasePurchasePhotos = null;
    target.llUpload = null;
    target.etIdentifyingCodeConfirm = null;

    // Each stored view loses its listener and is then dropped.
    tvIdentifyingCodeClickView.setOnClickListener(null);
    tvIdentifyingCodeClickView = null;
    rlDeptClickView.setOnClickListener(null);
    rlDeptClickView = null;
    btnRegisterClickView.setOnClickListener(null);
    btnRegisterClickView = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
