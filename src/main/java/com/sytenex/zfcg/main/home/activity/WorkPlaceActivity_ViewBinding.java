/*
 * Assigns WorkPlaceActivity's view fields from the layout and clears them again. The constructor
 * looks up each view by id with Utils.findRequiredView or findRequiredViewAsType, which throw if a
 * required view is absent or of the wrong type. unbind nulls the same fields and then lets the
 * base binder clear its own, and it can run only once per binder.
 */
package com.sytenex.zfcg.main.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class WorkPlaceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkPlaceActivity target;

  public WorkPlaceActivity_ViewBinding(WorkPlaceActivity target) {
    // With only an activity given, the window's decor view is the search root, so any view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WorkPlaceActivity_ViewBinding(WorkPlaceActivity target, View source) {
    // The base binder runs first and binds its own fields before this class binds the ones below.
    super(target, source);

    this.target = target;

    target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    target.viewCommonTitlebar = Utils.findRequiredViewAsType(source, R.id.view_common_titlebar, "field 'viewCommonTitlebar'", ConstraintLayout.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.searchDelectIv = Utils.findRequiredViewAsType(source, R.id.searchDelectIv, "field 'searchDelectIv'", ImageView.class);
    target.deviceSearchLl = Utils.findRequiredViewAsType(source, R.id.device_search_ll, "field 'deviceSearchLl'", BLLinearLayout.class);
    target.rlTitle620 = Utils.findRequiredViewAsType(source, R.id.rl_title_620, "field 'rlTitle620'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", BLTextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkPlaceActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLine = null;
    target.viewCommonTitlebar = null;
    target.ivTitleBack = null;
    target.llBack = null;
    target.tvSearch = null;
    target.searchDelectIv = null;
    target.deviceSearchLl = null;
    target.rlTitle620 = null;
    target.recyclerview = null;
    target.btnConfirm = null;
    target.llEmpty = null;

    // The base binder's fields are cleared last, reversing the order used in the constructor.
    super.unbind();
  }
}
