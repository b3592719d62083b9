/*
 * Binds SplashNewActivity's pager, circle indicator, page-manager container and countdown label by
 * id, and nulls them in unbind. Clicks on the countdown label are wired in the activity itself, so
 * no listeners are attached here.
 */
package com.sytenex.zfcg.main.login;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SplashNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SplashNewActivity target;

  public SplashNewActivity_ViewBinding(SplashNewActivity target) {
    // Looks views up from the window's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SplashNewActivity_ViewBinding(SplashNewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator3 = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicator3'", MagicIndicator.class);
    target.rlPageManager = Utils.findRequiredViewAsType(source, R.id.rl_pageManager, "field 'rlPageManager'", RelativeLayout.class);
    // tvFinish must be bound before initView runs, since the countdown and its click handler both
    // use it.
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", BLTextView.class);
  }

  @Override
  public void unbind() {
    SplashNewActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator3 = null;
    target.rlPageManager = null;
    target.tvFinish = null;

    super.unbind();
  }
}
