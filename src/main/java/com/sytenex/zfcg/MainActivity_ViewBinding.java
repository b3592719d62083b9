/*
 * Connects MainActivity's annotated fields to views found under a root view, and routes clicks on
 * the four bottom-bar containers to onViewClicked through debouncing listeners. The container
 * views are also kept in their own fields so unbind can remove those listeners later. unbind
 * clears the activity's fields and listeners and may run only once per binding.
 */
package com.sytenex.zfcg;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MainActivity target;

  private View orderClickView;

  private View dataClickView;

  private View shopClickView;

  private View mineClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so every id below is looked up in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type, so a layout change that drops one of these ids fails at bind
    // time.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_home_order, "field 'llHomeOrder' and method 'onViewClicked'");
    target.llHomeOrder = Utils.castView(view, R.id.ll_home_order, "field 'llHomeOrder'", LinearLayout.class);
    orderClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive while a previous click is still being
    // handled, so quick repeated taps do not switch tabs several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two image views are bound only as fields and get no click listener; taps reach the
    // handler through their enclosing containers.
    target.ivHomeData = Utils.findRequiredViewAsType(source, R.id.iv_home_data, "field 'ivHomeData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_data, "field 'llHomeData' and method 'onViewClicked'");
    target.llHomeData = Utils.castView(view, R.id.ll_home_data, "field 'llHomeData'", LinearLayout.class);
    dataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHomeShop = Utils.findRequiredViewAsType(source, R.id.iv_home_shop, "field 'ivHomeShop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_shop, "field 'llHomeShop' and method 'onViewClicked'");
    target.llHomeShop = Utils.castView(view, R.id.ll_home_shop, "field 'llHomeShop'", LinearLayout.class);
    shopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_mine, "field 'llHomeMine' and method 'onViewClicked'");
    target.llHomeMine = Utils.castView(view, R.id.ll_home_mine, "field 'llHomeMine'", LinearLayout.class);
    mineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call reaches this check with target already null and throws instead of
    // clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.llHomeOrder = null;
    target.ivHomeData = null;
    target.llHomeData = null;
    target.ivHomeShop = null;
    target.llHomeShop = null;
    target.llHomeMine = null;

    // Listeners are removed from the stored container views because those listeners capture the
    // activity, and a view outliving the binding would otherwise keep it referenced.
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    dataClickView.setOnClickListener(null);
    dataClickView = null;
    shopClickView.setOnClickListener(null);
    shopClickView = null;
    mineClickView.setOnClickListener(null);
    mineClickView = null;

    // The superclass unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
