/*
 * Binds five view fields of TeacherDesActivity from a root view and clears them again in unbind.
 */
package com.sytenex.zfcg.main.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class TeacherDesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeacherDesActivity target;

  public TeacherDesActivity_ViewBinding(TeacherDesActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherDesActivity_ViewBinding(TeacherDesActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type throws, and the quoted text names the field in that
    // error.
    target.viewCommonTitlebar = Utils.findRequiredViewAsType(source, R.id.view_common_titlebar, "field 'viewCommonTitlebar'", ConstraintLayout.class);
    target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llPagemanager = Utils.findRequiredViewAsType(source, R.id.ll_pagemanager, "field 'llPagemanager'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    TeacherDesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCommonTitlebar = null;
    target.titleLine = null;
    target.ivPic = null;
    target.tvContent = null;
    target.llPagemanager = null;

    // The base class clears its own bindings only after this class has cleared its fields.
    super.unbind();
  }
}
