/*
 * Connects MineBaseInfoActivity's @BindView fields and its onViewClicked handler to the views of
 * its layout, and undoes that wiring on unbind. For each clickable row it finds the view once,
 * casts it into the activity's field where one exists, keeps the raw View privately and attaches a
 * debouncing listener that forwards the click to onViewClicked. unbind uses those kept views to
 * detach the listeners, so it must come after the constructor and run only once; a second call
 * throws.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class MineBaseInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null first in unbind; a null value marks the bindings as already released.
   */
  private MineBaseInfoActivity target;

  /**
   * Clickable rows kept only so unbind can remove their listeners; rl_work_time, rl_place,
   * rl_hukou and rl_xueli have no field in the activity and are reachable only through these.
   */
  private View rlSexView;
  private View rlPhoneNumView;
  private View rlGongzuodanweiView;
  private View rlWorkplaceView;
  private View rlWorkTimeView;
  private View rlPlaceView;
  private View rlHukouView;
  private View rlXueliView;

  public MineBaseInfoActivity_ViewBinding(MineBaseInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineBaseInfoActivity_ViewBinding(final MineBaseInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable row: looked up once, then cast into the field where one exists,
    // and given the click listener.
    View view;
    // titleLine is bound as a plain View, so no type check is made for it.
    target.titleLine = Utils.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    target.viewCommonTitlebar = Utils.findRequiredViewAsType(source, R.id.view_common_titlebar, "field 'viewCommonTitlebar'", ConstraintLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSexTip = Utils.findRequiredViewAsType(source, R.id.tv_sex_tip, "field 'tvSexTip'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // The description names both the field and the method, so an error for a missing id points to
    // both users of the view.
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap opens only one menu or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneNumTip = Utils.findRequiredViewAsType(source, R.id.tv_phone_num_tip, "field 'tvPhoneNumTip'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone_num, "field 'rlPhoneNum' and method 'onViewClicked'");
    target.rlPhoneNum = Utils.castView(view, R.id.rl_phone_num, "field 'rlPhoneNum'", RelativeLayout.class);
    rlPhoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etYouxiang = Utils.findRequiredViewAsType(source, R.id.et_youxiang, "field 'etYouxiang'", EditText.class);
    target.tvGongzuodanweiTip = Utils.findRequiredViewAsType(source, R.id.tv_gongzuodanwei_tip, "field 'tvGongzuodanweiTip'", TextView.class);
    target.tvKongzuodanwei = Utils.findRequiredViewAsType(source, R.id.tv_kongzuodanwei, "field 'tvKongzuodanwei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gongzuodanwei, "field 'rlGongzuodanwei' and method 'onViewClicked'");
    target.rlGongzuodanwei = Utils.castView(view, R.id.rl_gongzuodanwei, "field 'rlGongzuodanwei'", RelativeLayout.class);
    rlGongzuodanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWorkplaceTip = Utils.findRequiredViewAsType(source, R.id.tv_workplace_tip, "field 'tvWorkplaceTip'", LinearLayout.class);
    target.tvWorkplace = Utils.findRequiredViewAsType(source, R.id.tv_workplace, "field 'tvWorkplace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_workplace, "field 'rlWorkplace' and method 'onViewClicked'");
    target.rlWorkplace = Utils.castView(view, R.id.rl_workplace, "field 'rlWorkplace'", RelativeLayout.class);
    rlWorkplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlaceTip = Utils.findRequiredViewAsType(source, R.id.tv_place_tip, "field 'tvPlaceTip'", LinearLayout.class);
    target.llL = Utils.findRequiredViewAsType(source, R.id.ll_l, "field 'llL'", LinearLayout.class);
    // This row has no field, so the view is only found and given the listener; a missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.rl_work_time, "method 'onViewClicked'");
    rlWorkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_place, "method 'onViewClicked'");
    rlPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hukou, "method 'onViewClicked'");
    rlHukouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xueli, "method 'onViewClicked'");
    rlXueliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineBaseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every injected field so the activity no longer holds references to the views.
    target.titleLine = null;
    target.viewCommonTitlebar = null;
    target.etName = null;
    target.tvSexTip = null;
    target.tvSex = null;
    target.rlSex = null;
    target.tvPhoneNumTip = null;
    target.tvPhoneNum = null;
    target.rlPhoneNum = null;
    target.etYouxiang = null;
    target.tvGongzuodanweiTip = null;
    target.tvKongzuodanwei = null;
    target.rlGongzuodanwei = null;
    target.tvWorkplaceTip = null;
    target.tvWorkplace = null;
    target.rlWorkplace = null;
    target.tvPlaceTip = null;
    target.llL = null;

    // Each listener captures the final target, so removing it before dropping the view releases
    // that last reference.
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlPhoneNumView.setOnClickListener(null);
    rlPhoneNumView = null;
    rlGongzuodanweiView.setOnClickListener(null);
    rlGongzuodanweiView = null;
    rlWorkplaceView.setOnClickListener(null);
    rlWorkplaceView = null;
    rlWorkTimeView.setOnClickListener(null);
    rlWorkTimeView = null;
    rlPlaceView.setOnClickListener(null);
    rlPlaceView = null;
    rlHukouView.setOnClickListener(null);
    rlHukouView = null;
    rlXueliView.setOnClickListener(null);
    rlXueliView = null;

    // Base-class cleanup runs after this class has released its own references.
    super.unbind();
  }
}
