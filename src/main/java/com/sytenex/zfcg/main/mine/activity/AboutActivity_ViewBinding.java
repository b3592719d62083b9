/*
 * ButterKnife binding for the AboutActivity in the activity package. It binds four TextViews and
 * gives the two agreement views a debounced listener each, and both listeners call onViewClicked.
 * It keeps its own references to those two views so that unbind can take the listeners off them
 * after clearing the target's fields.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutActivity target;

  private View viewServiceAgreement;

  private View viewPrivacyAgreement;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // With only an activity given, the views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'versionTv'", TextView.class);
    target.tv_isBeta = Utils.findRequiredViewAsType(source, R.id.tv_isBeta, "field 'tv_isBeta'", TextView.class);
    // This view is both a field and a click source, so it is found once, cast into the field, and
    // stored in viewServiceAgreement for unbind. The description names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.tvServiceAgreement, "field 'tvServiceAgreement' and method 'onViewClicked'");
    target.tvServiceAgreement = Utils.castView(view, R.id.tvServiceAgreement, "field 'tvServiceAgreement'", TextView.class);
    viewServiceAgreement = view;
    // DebouncingOnClickListener drops clicks that arrive before its pending re-enable has run. A
    // quick double tap therefore opens WebViewActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyAgreement, "field 'tvPrivacyAgreement' and method 'onViewClicked'");
    target.tvPrivacyAgreement = Utils.castView(view, R.id.tvPrivacyAgreement, "field 'tvPrivacyAgreement'", TextView.class);
    viewPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTv = null;
    target.tv_isBeta = null;
    target.tvServiceAgreement = null;
    target.tvPrivacyAgreement = null;

    // Listeners are removed from the saved views, not from the target's fields, because those
    // fields were nulled just above.
    viewServiceAgreement.setOnClickListener(null);
    viewServiceAgreement = null;
    viewPrivacyAgreement.setOnClickListener(null);
    viewPrivacyAgreement = null;

    super.unbind();
  }
}
