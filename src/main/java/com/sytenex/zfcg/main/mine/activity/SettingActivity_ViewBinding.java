/*
 * Fills SettingActivity's seven @BindView fields from the layout and routes clicks on five of them
 * to onViewClicked, matching the ids in its @OnClick annotation. Each clickable view is also kept
 * in a private field, so unbind can remove its listener after the activity's fields are nulled.
 * Construction throws if an id is missing or a view's class does not match its field, and a second
 * unbind throws.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  /**
   * These five fields hold the clickable views only for unbind; tvSize and aboutYundianVersionTv
   * get no listener and no field here.
   */
  private View clearCrashView;

  private View checkUpdateView;

  private View updatePwdView;

  private View quitView;

  private View faceRegView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The single-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    // The lookup message names both the field and the click method, so a missing id points at
    // both.
    view = Utils.findRequiredView(source, R.id.ll_clear_crash, "field 'llClearCrash' and method 'onViewClicked'");
    target.llClearCrash = Utils.castView(view, R.id.ll_clear_crash, "field 'llClearCrash'", LinearLayout.class);
    clearCrashView = view;
    // Clicks pass through ButterKnife's debouncing listener, which ignores a click while an
    // earlier one's re-enable post is still pending. It then calls onViewClicked with the view,
    // whose id that method switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aboutYundianVersionTv = Utils.findRequiredViewAsType(source, R.id.about_yundian_version_tv, "field 'aboutYundianVersionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_update, "field 'llCheckUpdate' and method 'onViewClicked'");
    target.llCheckUpdate = Utils.castView(view, R.id.ll_check_update, "field 'llCheckUpdate'", LinearLayout.class);
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_pwd, "field 'llUpdatePwd' and method 'onViewClicked'");
    target.llUpdatePwd = Utils.castView(view, R.id.ll_update_pwd, "field 'llUpdatePwd'", LinearLayout.class);
    updatePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // quitTv is the only clickable view cast to TextView; the cast fails at bind time if the
    // layout uses another class.
    view = Utils.findRequiredView(source, R.id.quitTv, "field 'quitTv' and method 'onViewClicked'");
    target.quitTv = Utils.castView(view, R.id.quitTv, "field 'quitTv'", TextView.class);
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_face_reg, "field 'llFaceReg' and method 'onViewClicked'");
    target.llFaceReg = Utils.castView(view, R.id.ll_face_reg, "field 'llFaceReg'", LinearLayout.class);
    faceRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A null target marks bindings already released, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSize = null;
    target.llClearCrash = null;
    target.aboutYundianVersionTv = null;
    target.llCheckUpdate = null;
    target.llUpdatePwd = null;
    target.quitTv = null;
    target.llFaceReg = null;

    // Listeners are removed through the saved views, because the activity's fields were nulled
    // just above.
    clearCrashView.setOnClickListener(null);
    clearCrashView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    updatePwdView.setOnClickListener(null);
    updatePwdView = null;
    quitView.setOnClickListener(null);
    quitView = null;
    faceRegView.setOnClickListener(null);
    faceRegView = null;

    super.unbind();
  }
}
