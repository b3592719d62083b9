/*
 * Binds WorkExpericeAddActivity's views by id into its fields after the base binding has bound the
 * parent's, and sends clicks on the two time rows to the activity's onViewClicked. unbind clears
 * the fields, detaches the two listeners and then lets the base class clear its own. Each required
 * lookup throws if the layout lacks the id, so the layout and these ids have to change together.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class WorkExpericeAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private WorkExpericeAddActivity target;

  /**
   * The two clickable rows are kept only so that unbind can remove their listeners.
   */
  private View llLizhishijianView;
  private View llRizhishijianView;

  public WorkExpericeAddActivity_ViewBinding(WorkExpericeAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkExpericeAddActivity_ViewBinding(final WorkExpericeAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewCommonTitlebar = Utils.findRequiredViewAsType(source, R.id.view_common_titlebar, "field 'viewCommonTitlebar'", ConstraintLayout.class);
    target.etCompneyname = Utils.findRequiredViewAsType(source, R.id.et_compneyname, "field 'etCompneyname'", EditText.class);
    target.etJobName = Utils.findRequiredViewAsType(source, R.id.et_job_name, "field 'etJobName'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // One lookup serves both the field and the click method, which is why the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.ll_lizhishijian, "field 'llLizhishijian' and method 'onViewClicked'");
    target.llLizhishijian = Utils.castView(view, R.id.ll_lizhishijian, "field 'llLizhishijian'", LinearLayout.class);
    llLizhishijianView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // re-enabled clicks, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_rizhishijian, "field 'llRizhishijian' and method 'onViewClicked'");
    target.llRizhishijian = Utils.castView(view, R.id.ll_rizhishijian, "field 'llRizhishijian'", LinearLayout.class);
    llRizhishijianView = view;
    // Both rows share the one handler, so onViewClicked has to tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkExpericeAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCommonTitlebar = null;
    target.etCompneyname = null;
    target.etJobName = null;
    target.tvStartTime = null;
    target.llLizhishijian = null;
    target.tvEndTime = null;
    target.etDes = null;
    target.llRizhishijian = null;

    llLizhishijianView.setOnClickListener(null);
    llLizhishijianView = null;
    llRizhishijianView.setOnClickListener(null);
    llRizhishijianView = null;

    // The base class unbinds last, after this subclass has cleared its own fields and listeners.
    super.unbind();
  }
}
