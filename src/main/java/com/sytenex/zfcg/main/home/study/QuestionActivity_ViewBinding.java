/*
 * Binds QuestionActivity's view fields from a root view and routes clicks on the card, previous
 * and next rows to onViewClicked. The clickable views are also kept in this object so unbind can
 * remove their listeners. unbind clears every field, detaches those listeners and then lets the
 * base class clear its own bindings. Bind and unbind are one pass each, and a second unbind
 * throws.
 */
package com.sytenex.zfcg.main.home.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class QuestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuestionActivity target;

  /**
   * Kept because unbind must reach these views after the target's fields are already cleared.
   */
  private View ll_cardView;
  private View llShangyitiView;
  private View llXiayitiView;

  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The view is looked up untyped first because it gets a click listener as well as the cast
    // field.
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'll_card' and method 'onViewClicked'");
    target.ll_card = Utils.castView(view, R.id.ll_card, "field 'll_card'", LinearLayout.class);
    ll_cardView = view;
    // Debouncing drops a click that arrives too soon after another debounced click, so a double
    // tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_finish and the other views bound here without a listener are only assigned.
    target.ll_finish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
    target.llPagernameger = Utils.findRequiredViewAsType(source, R.id.ll_pagernameger, "field 'llPagernameger'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_shangyiti, "field 'llShangyiti' and method 'onViewClicked'");
    target.llShangyiti = Utils.castView(view, R.id.ll_shangyiti, "field 'llShangyiti'", LinearLayout.class);
    llShangyitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiayiti, "field 'llXiayiti' and method 'onViewClicked'");
    target.llXiayiti = Utils.castView(view, R.id.ll_xiayiti, "field 'llXiayiti'", LinearLayout.class);
    llXiayitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.ll_card = null;
    target.ll_finish = null;
    target.llPagernameger = null;
    target.rlBottom = null;
    target.viewPager = null;
    target.llShangyiti = null;
    target.llXiayiti = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    ll_cardView.setOnClickListener(null);
    ll_cardView = null;
    llShangyitiView.setOnClickListener(null);
    llShangyitiView = null;
    llXiayitiView.setOnClickListener(null);
    llXiayitiView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
