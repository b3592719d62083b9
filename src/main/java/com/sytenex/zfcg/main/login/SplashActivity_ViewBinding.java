/*
 * Binds SplashActivity's guide pager, page indicator, two containers and video view by id when
 * constructed, and sets those fields back to null in unbind. No listeners are attached.
 */
package com.sytenex.zfcg.main.login;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.widget.FullVideoView;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // The window's decor view serves as the lookup root for the views below.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails immediately if the id is missing from the layout or the view is
    // not of the expected type.
    target.vpSplashGuide = Utils.findRequiredViewAsType(source, R.id.vpSplashGuide, "field 'vpSplashGuide'", ViewPager.class);
    target.indicatorSplashGuide = Utils.findRequiredViewAsType(source, R.id.indicatorSplashGuide, "field 'indicatorSplashGuide'", FixedIndicatorView.class);
    target.llSplashGuideContainer = Utils.findRequiredViewAsType(source, R.id.llSplashGuideContainer, "field 'llSplashGuideContainer'", LinearLayout.class);
    target.llContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'llContain'", LinearLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", FullVideoView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Keeping target null after the first unbind makes a repeated call throw instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpSplashGuide = null;
    target.indicatorSplashGuide = null;
    target.llSplashGuideContainer = null;
    target.llContain = null;
    target.videoView = null;

    super.unbind();
  }
}
