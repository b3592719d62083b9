/*
 * Connects MyCertificationActivity's view fields to the views in its layout, and clears them
 * again. The constructor first lets the base binding set its own fields, then looks up each id in
 * source and casts the view to the field's type. Utils.findRequiredViewAsType throws when a view
 * is missing or has another type, and the message names the field. unbind must follow the
 * constructor exactly once: it nulls every field the constructor set and then calls the base
 * unbind. A second call throws IllegalStateException.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared.
   */
  private MyCertificationActivity target;

  public MyCertificationActivity_ViewBinding(MyCertificationActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public MyCertificationActivity_ViewBinding(MyCertificationActivity target, View source) {
    // The base binding runs first, so its fields are set before the ones below.
    super(target, source);

    this.target = target;

    // The description string names the target field, so the error for a missing or mismatched view
    // points straight at it.
    target.flCommunityHomeInfoContainer = Utils.findRequiredViewAsType(source, R.id.flCommunityHomeInfoContainer, "field 'flCommunityHomeInfoContainer'", FrameLayout.class);
    target.llCommunityPersonBack = Utils.findRequiredViewAsType(source, R.id.llCommunityPersonBack, "field 'llCommunityPersonBack'", LinearLayout.class);
    target.tvCommunityPersonTopName = Utils.findRequiredViewAsType(source, R.id.tvCommunityPersonTopName, "field 'tvCommunityPersonTopName'", TextView.class);
    target.tvCommunityPersonTopJoinDate = Utils.findRequiredViewAsType(source, R.id.tvCommunityPersonTopJoinDate, "field 'tvCommunityPersonTopJoinDate'", TextView.class);
    target.tvCommunityPersonTopIdentity = Utils.findRequiredViewAsType(source, R.id.tvCommunityPersonTopIdentity, "field 'tvCommunityPersonTopIdentity'", BLTextView.class);
    target.cslCommunityPersonHeader = Utils.findRequiredViewAsType(source, R.id.cslCommunityPersonHeader, "field 'cslCommunityPersonHeader'", ConstraintLayout.class);
    target.tbCommunityPerson = Utils.findRequiredViewAsType(source, R.id.tbCommunityPerson, "field 'tbCommunityPerson'", Toolbar.class);
    target.ctlTitle = Utils.findRequiredViewAsType(source, R.id.ctl_title, "field 'ctlTitle'", CollapsingToolbarLayout.class);
    target.tlCommunityPerson = Utils.findRequiredViewAsType(source, R.id.tlCommunityPerson, "field 'tlCommunityPerson'", MagicIndicator.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.vpCommunityPerson = Utils.findRequiredViewAsType(source, R.id.vpCommunityPerson, "field 'vpCommunityPerson'", ViewPager.class);
    target.cslCommunityPersonContainer = Utils.findRequiredViewAsType(source, R.id.cslCommunityPersonContainer, "field 'cslCommunityPersonContainer'", CoordinatorLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvMum = Utils.findRequiredViewAsType(source, R.id.tv_mum, "field 'tvMum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCertificationActivity target = this.target;
    // Guards against a second unbind after the target reference has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    // Each field set in the constructor is cleared here. A field added there needs a matching line
    // here.
    target.flCommunityHomeInfoContainer = null;
    target.llCommunityPersonBack = null;
    target.tvCommunityPersonTopName = null;
    target.tvCommunityPersonTopJoinDate = null;
    target.tvCommunityPersonTopIdentity = null;
    target.cslCommunityPersonHeader = null;
    target.tbCommunityPerson = null;
    target.ctlTitle = null;
    target.tlCommunityPerson = null;
    target.appBar = null;
    target.vpCommunityPerson = null;
    target.cslCommunityPersonContainer = null;
    target.tvDes = null;
    target.tvMum = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.tvSex = null;
    target.tvTime = null;
    target.ivAvater = null;

    // Base fields are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
