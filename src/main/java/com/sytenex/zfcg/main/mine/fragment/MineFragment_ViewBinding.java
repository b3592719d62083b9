/*
 * Connects a layout's views to a fragment's fields and click handling, and later undoes that
 * connection. The constructor looks up each id under the source view, casts it to the declared
 * class and stores it on the fragment. Twelve of those views also get a listener that forwards
 * every tap to the fragment's one onViewClicked method. Those twelve views are kept in this
 * object's own fields as well, because unbind needs them. unbind clears the fragment's references
 * and removes the listeners, and it may run only once per binding.
 */
package com.sytenex.zfcg.main.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.widget.CustomScrollView;

/**
 * Holds the fragment for the whole life of one binding; implementing Unbinder lets the fragment
 * release the views through a single unbind call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind treats null here as proof that the
   * bindings were already cleared.
   */
  private MineFragment target;

  /**
   * The twelve clickable views are also held in these fields, apart from the fragment's own
   * fields, so unbind can still reach them to remove listeners after it has nulled the fragment's
   * references.
   */
  private View loginCompleteClick;
  private View mycercifationClick;
  private View myorderClick;
  private View mineInfoClick;
  private View mykaoshiClick;
  private View settingClick;
  private View yijianClick;
  private View aboutClick;
  private View kefuClick;
  private View feedbackClick;
  private View payClick;
  private View liveClick;

  /**
   * source is the root that every id is searched under; every lookup is required, so a layout that
   * lacks one of these ids, or declares it with another view class, fails here instead of leaving
   * a null field.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // The quoted description is used only in the error message raised when the id is missing or
    // the view has the wrong class.
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.llGotoLogin = Utils.findRequiredViewAsType(source, R.id.ll_goto_login, "field 'llGotoLogin'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivBiaoshi1 = Utils.findRequiredViewAsType(source, R.id.iv_biaoshi1, "field 'ivBiaoshi1'", ImageView.class);
    target.llNameArea = Utils.findRequiredViewAsType(source, R.id.ll_name_area, "field 'llNameArea'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // view is reused for each clickable entry: it is found once, cast into the fragment's field,
    // stored in the matching click field, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_login_complete, "field 'llLoginComplete' and method 'onViewClicked'");
    target.llLoginComplete = Utils.castView(view, R.id.ll_login_complete, "field 'llLoginComplete'", LinearLayout.class);
    loginCompleteClick = view;
    // Each listener passes the tapped view to the same onViewClicked, so the fragment must tell
    // entries apart by that view; the debouncing base class drops rapid repeat taps, so a quick
    // double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a LinearLayout, so the layout must use LinearLayout or a subclass for this id.
    target.rlPersonalInfo = Utils.findRequiredViewAsType(source, R.id.rl_personal_info, "field 'rlPersonalInfo'", LinearLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.tvMyservice = Utils.findRequiredViewAsType(source, R.id.tv_myservice, "field 'tvMyservice'", TextView.class);
    target.ivA7 = Utils.findRequiredViewAsType(source, R.id.iv_a7, "field 'ivA7'", ImageView.class);
    target.tvMyresume = Utils.findRequiredViewAsType(source, R.id.tv_myresume, "field 'tvMyresume'", TextView.class);
    // Same pattern as the login entry: a required lookup, a cast to RelativeLayout, storage for
    // unbind, and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_mycercifation, "field 'rlMycercifation' and method 'onViewClicked'");
    target.rlMycercifation = Utils.castView(view, R.id.rl_mycercifation, "field 'rlMycercifation'", RelativeLayout.class);
    mycercifationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivA8 = Utils.findRequiredViewAsType(source, R.id.iv_a8, "field 'ivA8'", ImageView.class);
    target.tvMyagreement = Utils.findRequiredViewAsType(source, R.id.tv_myagreement, "field 'tvMyagreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_myorder, "field 'rlMyorder' and method 'onViewClicked'");
    target.rlMyorder = Utils.castView(view, R.id.rl_myorder, "field 'rlMyorder'", RelativeLayout.class);
    myorderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivA5 = Utils.findRequiredViewAsType(source, R.id.iv_a5, "field 'ivA5'", ImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine_info, "field 'rlMineInfo' and method 'onViewClicked'");
    target.rlMineInfo = Utils.castView(view, R.id.rl_mine_info, "field 'rlMineInfo'", RelativeLayout.class);
    mineInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivA6 = Utils.findRequiredViewAsType(source, R.id.iv_a6, "field 'ivA6'", ImageView.class);
    target.tvMyrecruit = Utils.findRequiredViewAsType(source, R.id.tv_myrecruit, "field 'tvMyrecruit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mykaoshi, "field 'rlMykaoshi' and method 'onViewClicked'");
    target.rlMykaoshi = Utils.castView(view, R.id.rl_mykaoshi, "field 'rlMykaoshi'", RelativeLayout.class);
    mykaoshiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCygj = Utils.findRequiredViewAsType(source, R.id.tv_cygj, "field 'tvCygj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    settingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.like_iv, "field 'likeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yijian, "field 'llYijian' and method 'onViewClicked'");
    target.llYijian = Utils.castView(view, R.id.ll_yijian, "field 'llYijian'", LinearLayout.class);
    yijianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", LinearLayout.class);
    aboutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgNoticeLl = Utils.findRequiredViewAsType(source, R.id.msg_notice_ll, "field 'msgNoticeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onViewClicked'");
    target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    kefuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    feedbackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast requires the layout to declare this id with the app's CustomScrollView class; a
    // plain ScrollView would fail the binding.
    target.svMainContent = Utils.findRequiredViewAsType(source, R.id.sv_main_content, "field 'svMainContent'", CustomScrollView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_pay, "field 'rlPay' and method 'onViewClicked'");
    target.rlPay = Utils.castView(view, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    payClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAa = Utils.findRequiredViewAsType(source, R.id.iv_aa, "field 'ivAa'", ImageView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.ivAab = Utils.findRequiredViewAsType(source, R.id.iv_aab, "field 'ivAab'", ImageView.class);
    // The last of the twelve clickable entries; each clickable view added here also needs its own
    // field, and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.rl_live, "field 'rlLive' and method 'onViewClicked'");
    target.rlLive = Utils.castView(view, R.id.rl_live, "field 'rlLive'", RelativeLayout.class);
    liveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called once after the fragment's views are discarded; a second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    // Copies target to a local and clears the field before any other step, so even if a later step
    // throws, a repeat call still reports the bindings as cleared.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops all 38 view references the fragment holds, so the fragment no longer keeps the old
    // view hierarchy reachable.
    target.ivUserAvatar = null;
    target.llGotoLogin = null;
    target.tvUserName = null;
    target.ivBiaoshi1 = null;
    target.llNameArea = null;
    target.tvCompanyName = null;
    target.llLoginComplete = null;
    target.rlPersonalInfo = null;
    target.llBg = null;
    target.tvMyservice = null;
    target.ivA7 = null;
    target.tvMyresume = null;
    target.rlMycercifation = null;
    target.ivA8 = null;
    target.tvMyagreement = null;
    target.rlMyorder = null;
    target.ivA5 = null;
    target.tvShop = null;
    target.rlMineInfo = null;
    target.ivA6 = null;
    target.tvMyrecruit = null;
    target.rlMykaoshi = null;
    target.tvCygj = null;
    target.llSetting = null;
    target.likeIv = null;
    target.llYijian = null;
    target.rlAbout = null;
    target.msgNoticeLl = null;
    target.llKefu = null;
    target.tvFeedback = null;
    target.llFeedback = null;
    target.svMainContent = null;
    target.rlMain = null;
    target.rlPay = null;
    target.ivAa = null;
    target.tvPay = null;
    target.ivAab = null;
    target.rlLive = null;

    // The anonymous listeners capture target, so leaving them attached would let a tap reach a
    // fragment whose fields are now null; each view is unhooked and then forgotten.
    loginCompleteClick.setOnClickListener(null);
    loginCompleteClick = null;
    mycercifationClick.setOnClickListener(null);
    mycercifationClick = null;
    myorderClick.setOnClickListener(null);
    myorderClick = null;
    mineInfoClick.setOnClickListener(null);
    mineInfoClick = null;
    mykaoshiClick.setOnClickListener(null);
    mykaoshiClick = null;
    settingClick.setOnClickListener(null);
    settingClick = null;
    yijianClick.setOnClickListener(null);
    yijianClick = null;
    aboutClick.setOnClickListener(null);
    aboutClick = null;
    kefuClick.setOnClickListener(null);
    kefuClick = null;
    feedbackClick.setOnClickListener(null);
    feedbackClick = null;
    payClick.setOnClickListener(null);
    payClick = null;
    liveClick.setOnClickListener(null);
    liveClick = null;
  }
}
