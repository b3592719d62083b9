/*
 * Fills the result screen's six view fields by id under the activity's decor view, or under a
 * given root. unbind nulls them all once and then lets the base binding clear its own.
 */
package com.sytenex.zfcg.main.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class KaoshiResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KaoshiResultActivity target;

  public KaoshiResultActivity_ViewBinding(KaoshiResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KaoshiResultActivity_ViewBinding(KaoshiResultActivity target, View source) {
    super(target, source);

    this.target = target;

    // titleLine is kept as a plain View. The other fields are cast-checked, and a missing id or
    // wrong view type throws, with the quoted field name in the message.
    target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    target.viewCommonTitlebar = Utils.findRequiredViewAsType(source, R.id.view_common_titlebar, "field 'viewCommonTitlebar'", ConstraintLayout.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tipTxt'", TextView.class);
    target.ivFail = Utils.findRequiredViewAsType(source, R.id.iv_fail, "field 'ivFail'", ImageView.class);
  }

  @Override
  public void unbind() {
    KaoshiResultActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds views from a layout it has left
    // behind.
    target.titleLine = null;
    target.viewCommonTitlebar = null;
    target.ivSuccess = null;
    target.tvScore = null;
    target.tipTxt = null;
    target.ivFail = null;

    super.unbind();
  }
}
