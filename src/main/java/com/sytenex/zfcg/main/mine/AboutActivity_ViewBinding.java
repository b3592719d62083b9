/*
 * ButterKnife view binding for the AboutActivity in this package. The constructor first lets the
 * base binding bind its own fields, then looks up each id in the source view and stores it in the
 * matching field of the target. unbind reverses this. A later unbind finds target null and throws.
 */
package com.sytenex.zfcg.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // With only an activity given, the views are looked up from its window's decor view, which
    // holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    // findRequiredViewAsType throws if the id is absent or the view is of another class. The
    // quoted field name goes into that error message.
    target.viewCommonTitlebar = Utils.findRequiredViewAsType(source, R.id.view_common_titlebar, "field 'viewCommonTitlebar'", ConstraintLayout.class);
    target.aboutLogoIv = Utils.findRequiredViewAsType(source, R.id.about_logo_iv, "field 'aboutLogoIv'", ImageView.class);
    target.aboutShopNameTv = Utils.findRequiredViewAsType(source, R.id.about_shop_name_tv, "field 'aboutShopNameTv'", TextView.class);
    target.aboutShopVersionTv = Utils.findRequiredViewAsType(source, R.id.about_shop_version_tv, "field 'aboutShopVersionTv'", TextView.class);
    target.aboutShopDesTv = Utils.findRequiredViewAsType(source, R.id.about_shop_des_tv, "field 'aboutShopDesTv'", TextView.class);
    target.aboutShopVersionDesTv = Utils.findRequiredViewAsType(source, R.id.about_shop_version_des_tv, "field 'aboutShopVersionDesTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind hits the check above instead of
    // nulling fields twice.
    this.target = null;

    target.titleLine = null;
    target.viewCommonTitlebar = null;
    target.aboutLogoIv = null;
    target.aboutShopNameTv = null;
    target.aboutShopVersionTv = null;
    target.aboutShopDesTv = null;
    target.aboutShopVersionDesTv = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
