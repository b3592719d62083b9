/*
 * Binding that fills BaseActivity's four title-bar fields and clears them again on unbind. Every
 * lookup is optional, so a field is set to null instead of failing when the layout lacks that id.
 */
package com.sytenex.zfcg.main.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenex.zfcg.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Without a source view, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.iv_common_title_back = Utils.findOptionalViewAsType(source, R.id.iv_common_title_back, "field 'iv_common_title_back'", ImageView.class);
    target.tv_common_title_text = Utils.findOptionalViewAsType(source, R.id.tv_common_title_text, "field 'tv_common_title_text'", TextView.class);
    target.tv_title_right_text = Utils.findOptionalViewAsType(source, R.id.tv_title_right_text, "field 'tv_title_right_text'", TextView.class);
    target.iv_title_right_icon = Utils.findOptionalViewAsType(source, R.id.iv_title_right_icon, "field 'iv_title_right_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_common_title_back = null;
    target.tv_common_title_text = null;
    target.tv_title_right_text = null;
    target.iv_title_right_icon = null;
  }
}
