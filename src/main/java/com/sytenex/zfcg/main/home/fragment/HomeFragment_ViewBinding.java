/*
 * Binds HomeFragment's view fields to views in a given root and wires the live entry's click to
 * the fragment. The constructor looks up each id in source and assigns it to the matching field,
 * failing at once if a required view is missing or has the wrong type. unbind must be called once,
 * after binding, to null every field and detach the click listener so the fragment stops holding
 * the view tree.
 */
package com.sytenex.zfcg.main.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.noober.background.view.BLLinearLayout;
import com.sytenex.zfcg.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null afterwards marks the bindings as released.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View llLiveView;

  /**
   * source must already contain every id looked up below, or the matching lookup fails.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llMechainTrain = Utils.findRequiredViewAsType(source, R.id.ll_mechain_train, "field 'llMechainTrain'", LinearLayout.class);
    target.llCollegeTrain = Utils.findRequiredViewAsType(source, R.id.ll_college_train, "field 'llCollegeTrain'", LinearLayout.class);
    // Looked up untyped first because the same view serves both as a field and as a click source;
    // the description text names both uses in any failure message.
    View view = Utils.findRequiredView(source, R.id.ll_live, "field 'llLive' and method 'onViewClicked'");
    target.llLive = Utils.castView(view, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    llLiveView = view;
    // The debouncing listener drops quick repeat taps, so onViewClicked runs once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trainRecyclerView = Utils.findRequiredViewAsType(source, R.id.train_recyclerView, "field 'trainRecyclerView'", RecyclerView.class);
    target.flCommunityHomeInfoContainer = Utils.findRequiredViewAsType(source, R.id.flCommunityHomeInfoContainer, "field 'flCommunityHomeInfoContainer'", FrameLayout.class);
    // Bound as a plain View, so no type check is applied to v2.
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.scPager = Utils.findRequiredViewAsType(source, R.id.sc_pager, "field 'scPager'", NestedScrollView.class);
    target.simpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", BLLinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails here instead of clearing fields that have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call hits the check above.
    this.target = null;

    target.llMain = null;
    target.banner = null;
    target.recyclerView = null;
    target.llMechainTrain = null;
    target.llCollegeTrain = null;
    target.llLive = null;
    target.trainRecyclerView = null;
    target.flCommunityHomeInfoContainer = null;
    target.v2 = null;
    target.scPager = null;
    target.simpleMarqueeView = null;
    target.llNotice = null;

    // Detaching the listener drops its reference to the fragment held by the anonymous class.
    llLiveView.setOnClickListener(null);
    llLiveView = null;
  }
}
