/*
 * Binds YijianfankuiActivity's two text fields, two submit buttons, title bar and title line, and
 * sends clicks on both buttons to the same onViewClicked, which tells them apart by the clicked
 * view's id. unbind clears every field, removes both listeners and then calls the base unbind; a
 * second call throws because target is already null.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class YijianfankuiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YijianfankuiActivity target;

  /**
   * Both button views are held only so that unbind can detach their click listeners.
   */
  private View tvSubmitView;
  private View tvDySubmitView;

  public YijianfankuiActivity_ViewBinding(YijianfankuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YijianfankuiActivity_ViewBinding(final YijianfankuiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etDyContent = Utils.findRequiredViewAsType(source, R.id.et_dy_content, "field 'etDyContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", BLTextView.class);
    tvSubmitView = view;
    // A quick double tap on submit reaches onViewClicked once, because the debouncing listener
    // ignores clicks until the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dy_submit, "field 'tvDySubmit' and method 'onViewClicked'");
    target.tvDySubmit = Utils.castView(view, R.id.tv_dy_submit, "field 'tvDySubmit'", BLTextView.class);
    tvDySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewCommonTitlebar = Utils.findRequiredViewAsType(source, R.id.view_common_titlebar, "field 'viewCommonTitlebar'", ConstraintLayout.class);
    // titleLine is bound as a plain View, with no type check.
    target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
  }

  @Override
  public void unbind() {
    YijianfankuiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.etDyContent = null;
    target.tvSubmit = null;
    target.tvDySubmit = null;
    target.viewCommonTitlebar = null;
    target.titleLine = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvDySubmitView.setOnClickListener(null);
    tvDySubmitView = null;

    // Runs after this class has cleared its fields, so the base binding finishes the teardown.
    super.unbind();
  }
}
