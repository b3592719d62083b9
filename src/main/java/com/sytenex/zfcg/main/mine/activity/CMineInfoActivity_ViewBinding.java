/*
 * Binds ten EditText fields of a CMineInfoActivity to views found under a root view, and clears
 * them again on unbind, on top of the base binding's own work. Each id is looked up as required,
 * so a layout that lacks one of these ids, or holds another view type there, fails while binding
 * rather than later. unbind must run at most once: it nulls the target reference first and throws
 * on a second call, then nulls each field before handing over to the parent.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class CMineInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CMineInfoActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this constructor runs.
   */
  public CMineInfoActivity_ViewBinding(CMineInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CMineInfoActivity_ViewBinding(CMineInfoActivity target, View source) {
    super(target, source);
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etWoekPhone = Utils.findRequiredViewAsType(source, R.id.et_woek_phone, "field 'etWoekPhone'", EditText.class);
    target.etChargePerson = Utils.findRequiredViewAsType(source, R.id.et_charge_person, "field 'etChargePerson'", EditText.class);
    target.etChargePersonPhone = Utils.findRequiredViewAsType(source, R.id.et_charge_person_phone, "field 'etChargePersonPhone'", EditText.class);
    target.etLinkuser = Utils.findRequiredViewAsType(source, R.id.et_linkuser, "field 'etLinkuser'", EditText.class);
    target.etLinkuserPhone = Utils.findRequiredViewAsType(source, R.id.et_linkuser_phone, "field 'etLinkuserPhone'", EditText.class);
    target.etPerspnTotal = Utils.findRequiredViewAsType(source, R.id.et_perspn_total, "field 'etPerspnTotal'", EditText.class);
    target.etTrainTotal = Utils.findRequiredViewAsType(source, R.id.et_train_total, "field 'etTrainTotal'", EditText.class);
    target.etYouxiang = Utils.findRequiredViewAsType(source, R.id.et_youxiang, "field 'etYouxiang'", EditText.class);
  }

  @Override
  public void unbind() {
    CMineInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etAddress = null;
    target.etWoekPhone = null;
    target.etChargePerson = null;
    target.etChargePersonPhone = null;
    target.etLinkuser = null;
    target.etLinkuserPhone = null;
    target.etPerspnTotal = null;
    target.etTrainTotal = null;
    target.etYouxiang = null;

    // Parent cleanup runs last, after this class has released its own fields.
    super.unbind();
  }
}
