/*
 * Connects StagingFragment's view fields and click handling to an inflated layout, then removes
 * that wiring. The constructor looks up each view by id under the source view and fills the
 * fragment's fields. Each clickable row also gets a debouncing listener that forwards the tapped
 * view to onViewClicked, and this class keeps its own reference to that view. unbind must be
 * called once, after construction, when the fragment's view goes away: it nulls the fragment's
 * fields and detaches every listener, and a second call throws.
 */
package com.sytenex.zfcg.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenex.zfcg.R;

public class StagingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how unbind detects that it has
   * already run.
   */
  private StagingFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still detach listeners after those fields
   * are cleared, and because ll_deliver has a listener but no field.
   */
  private View scanQuaryUserClickView;
  private View flAddressClickView;
  private View openHomeCardClickView;
  private View weightRoutingClickView;
  private View flDeviceResigerClickView;
  private View dhDeviceRegisterClickView;
  private View smRecycleClickView;
  private View rgRecycleClickView;
  private View scanRoutingClickView;
  private View shopAccountClickView;
  private View messageClickView;
  private View putGoodDzClickView;
  private View deliverClickView;

  public StagingFragment_ViewBinding(final StagingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is not a TextView, so a
    // layout that drops one of these ids fails here at bind time. The quoted text names the field
    // in that error message.
    target.tvFullTip = Utils.findRequiredViewAsType(source, R.id.tv_full_tip, "field 'tvFullTip'", TextView.class);
    target.tvYuyueNo = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_no, "field 'tvYuyueNo'", TextView.class);
    target.tvEventSend = Utils.findRequiredViewAsType(source, R.id.tv_event_send, "field 'tvEventSend'", TextView.class);
    // Reused for each clickable row: the view is looked up, cast into the fragment field,
    // remembered for unbind, and then given its listener.
    View view;
    // The description names both the field and the handler, so a missing id reports both uses in
    // the error.
    view = Utils.findRequiredView(source, R.id.ll_scan_quary_user, "field 'llScanQuaryUser' and method 'onViewClicked'");
    target.llScanQuaryUser = Utils.castView(view, R.id.ll_scan_quary_user, "field 'llScanQuaryUser'", LinearLayout.class);
    scanQuaryUserClickView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
    // handled, so a fast double tap starts the scanner once. Every listener in this constructor
    // passes the tapped view on, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fl_address, "field 'llFlAddress' and method 'onViewClicked'");
    target.llFlAddress = Utils.castView(view, R.id.ll_fl_address, "field 'llFlAddress'", LinearLayout.class);
    flAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_home_card, "field 'llOpenHomeCard' and method 'onViewClicked'");
    target.llOpenHomeCard = Utils.castView(view, R.id.ll_open_home_card, "field 'llOpenHomeCard'", LinearLayout.class);
    openHomeCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight_routing, "field 'llWeightRouting' and method 'onViewClicked'");
    target.llWeightRouting = Utils.castView(view, R.id.ll_weight_routing, "field 'llWeightRouting'", LinearLayout.class);
    weightRoutingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fl_device_resiger, "field 'llFlDeviceResiger' and method 'onViewClicked'");
    target.llFlDeviceResiger = Utils.castView(view, R.id.ll_fl_device_resiger, "field 'llFlDeviceResiger'", LinearLayout.class);
    flDeviceResigerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dh_device_register, "field 'llDhDeviceRegister' and method 'onViewClicked'");
    target.llDhDeviceRegister = Utils.castView(view, R.id.ll_dh_device_register, "field 'llDhDeviceRegister'", LinearLayout.class);
    dhDeviceRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_put_good_dz, "field 'llPutGoodDz' and method 'onViewClicked'");
    target.llPutGoodDz = Utils.castView(view, R.id.ll_put_good_dz, "field 'llPutGoodDz'", LinearLayout.class);
    putGoodDzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sm_recycle, "field 'llSmRecycle' and method 'onViewClicked'");
    target.llSmRecycle = Utils.castView(view, R.id.ll_sm_recycle, "field 'llSmRecycle'", LinearLayout.class);
    smRecycleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rg_recycle, "field 'llRgRecycle' and method 'onViewClicked'");
    target.llRgRecycle = Utils.castView(view, R.id.ll_rg_recycle, "field 'llRgRecycle'", LinearLayout.class);
    rgRecycleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_routing, "field 'llScanRouting' and method 'onViewClicked'");
    target.llScanRouting = Utils.castView(view, R.id.ll_scan_routing, "field 'llScanRouting'", LinearLayout.class);
    scanRoutingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_account, "field 'llShopAccount' and method 'onViewClicked'");
    target.llShopAccount = Utils.castView(view, R.id.ll_shop_account, "field 'llShopAccount'", LinearLayout.class);
    shopAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    messageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_deliver has no field in StagingFragment, so the view is only looked up and given a
    // listener, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_deliver, "method 'onViewClicked'");
    deliverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing the field lets the rest of the method reach the
    // fragment while this binding already counts as unbound.
    StagingFragment target = this.target;
    // A second call finds target null and throws, so the owner must unbind exactly once for each
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old views be collected while the fragment lives
    // on without a view.
    target.tvFullTip = null;
    target.tvYuyueNo = null;
    target.tvEventSend = null;
    target.llScanQuaryUser = null;
    target.llFlAddress = null;
    target.llOpenHomeCard = null;
    target.llWeightRouting = null;
    target.llFlDeviceResiger = null;
    target.llDhDeviceRegister = null;
    target.llPutGoodDz = null;
    target.llSmRecycle = null;
    target.llRgRecycle = null;
    target.llScanRouting = null;
    target.llShopAccount = null;
    target.llMessage = null;

    // Each anonymous listener holds the fragment through target, so clearing the listener removes
    // the view's link back to the fragment; the remembered view reference is dropped next.
    scanQuaryUserClickView.setOnClickListener(null);
    scanQuaryUserClickView = null;
    flAddressClickView.setOnClickListener(null);
    flAddressClickView = null;
    openHomeCardClickView.setOnClickListener(null);
    openHomeCardClickView = null;
    weightRoutingClickView.setOnClickListener(null);
    weightRoutingClickView = null;
    flDeviceResigerClickView.setOnClickListener(null);
    flDeviceResigerClickView = null;
    dhDeviceRegisterClickView.setOnClickListener(null);
    dhDeviceRegisterClickView = null;
    putGoodDzClickView.setOnClickListener(null);
    putGoodDzClickView = null;
    smRecycleClickView.setOnClickListener(null);
    smRecycleClickView = null;
    rgRecycleClickView.setOnClickListener(null);
    rgRecycleClickView = null;
    scanRoutingClickView.setOnClickListener(null);
    scanRoutingClickView = null;
    shopAccountClickView.setOnClickListener(null);
    shopAccountClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    // ll_deliver's listener is removed here as well, although the fragment holds no field for that
    // view.
    deliverClickView.setOnClickListener(null);
    deliverClickView = null;
  }
}
