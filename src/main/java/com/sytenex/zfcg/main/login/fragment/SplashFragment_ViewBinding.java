/*
 * Binds SplashFragment's image and video views from the fragment's root view. It implements
 * Unbinder directly, with no base binding to chain to and no listeners to detach, so unbind only
 * nulls the two fields and throws if called twice.
 */
package com.sytenex.zfcg.main.login.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.widget.FullVideoView;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", FullVideoView.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.videoView = null;
  }
}
