/*
 * Binds the notice detail screen's title bar, divider and text views to fields of
 * NoticeDetailActivity, and clears them again. The one-argument constructor searches under the
 * window's decor view. The two-argument one lets the superclass bind its own fields first, then
 * looks each view up by id. unbind reverses this and may run only once.
 */
package com.sytenex.zfcg.main.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class NoticeDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoticeDetailActivity target;

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // titleLine is taken as a plain View with no type check. The other lookups also check the
    // class, and a missing or mistyped view throws with the quoted field name in its message.
    target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    target.viewCommonTitlebar = Utils.findRequiredViewAsType(source, R.id.view_common_titlebar, "field 'viewCommonTitlebar'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProjectDes = Utils.findRequiredViewAsType(source, R.id.tv_project_des, "field 'tvProjectDes'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.creator = Utils.findRequiredViewAsType(source, R.id.creator, "field 'creator'", TextView.class);
    target.zuozhe = Utils.findRequiredViewAsType(source, R.id.zuozhe, "field 'zuozhe'", TextView.class);
    target.laiyuan = Utils.findRequiredViewAsType(source, R.id.laiyuan, "field 'laiyuan'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLine = null;
    target.viewCommonTitlebar = null;
    target.tvTitle = null;
    target.tvProjectDes = null;
    target.tvTime = null;
    target.creator = null;
    target.zuozhe = null;
    target.laiyuan = null;

    super.unbind();
  }
}
