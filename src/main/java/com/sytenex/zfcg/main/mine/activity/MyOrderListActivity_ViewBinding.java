/*
 * Connects MyOrderListActivity's annotated view fields to views found by id, and clears them again
 * on unbind. Each lookup is required, so a missing id or a view of the wrong class fails at bind
 * time instead of leaving a null field.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared on unbind; a null value marks the bindings as already
   * released.
   */
  private MyOrderListActivity target;

  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    // Searches the activity's whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
    // The superclass binds the base activity's views first, then this constructor binds the four
    // subclass fields.
    super(target, source);

    this.target = target;

    target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    target.viewCommonTitlebar = Utils.findRequiredViewAsType(source, R.id.view_common_titlebar, "field 'viewCommonTitlebar'", ConstraintLayout.class);
    target.tlCommunityPerson = Utils.findRequiredViewAsType(source, R.id.tlCommunityPerson, "field 'tlCommunityPerson'", MagicIndicator.class);
    target.vpCommunityPerson = Utils.findRequiredViewAsType(source, R.id.vpCommunityPerson, "field 'vpCommunityPerson'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyOrderListActivity target = this.target;
    // A second unbind call throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLine = null;
    target.viewCommonTitlebar = null;
    target.tlCommunityPerson = null;
    target.vpCommunityPerson = null;

    // Subclass fields are cleared before the superclass releases its own bindings, the reverse of
    // the binding order.
    super.unbind();
  }
}
