/*
 * Connects the views of SelectUserIdActivity's layout to the activity's fields and forwards clicks
 * on four of them to the activity. The constructor looks up each view by id, stores it in the
 * matching field and, for the pingshen, caigoudanwei, gongyingshang and tvNextStep views, keeps a
 * private reference and attaches a click listener. unbind reverses this: it clears every field,
 * detaches those listeners and then lets the base binding clean up its own views.
 */
package com.sytenex.zfcg.main.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class SelectUserIdActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SelectUserIdActivity target;

  /**
   * Each of the four private view references exists only so unbind can remove the listener that
   * was set on that view.
   */
  private View pingshenView;

  private View caigoudanweiView;

  private View gongyingshangView;

  private View tvNextStepView;

  public SelectUserIdActivity_ViewBinding(SelectUserIdActivity target) {
    // Uses the window's decor view as the root, so every id below is searched in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public SelectUserIdActivity_ViewBinding(final SelectUserIdActivity target, View source) {
    super(target, source);

    this.target = target;

    target.textView48 = Utils.findRequiredViewAsType(source, R.id.textView48, "field 'textView48'", TextView.class);
    target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", TextView.class);
    target.v3 = Utils.findRequiredViewAsType(source, R.id.v_3, "field 'v3'", TextView.class);
    target.ivPingshen = Utils.findRequiredViewAsType(source, R.id.iv_pingshen, "field 'ivPingshen'", ImageView.class);
    // Uses findRequiredView and then castView, rather than the one-step lookup, because the plain
    // View is also needed to attach the click listener.
    View view = Utils.findRequiredView(source, R.id.pingshen, "field 'pingshen' and method 'onViewClicked'");
    target.pingshen = Utils.castView(view, R.id.pingshen, "field 'pingshen'", RelativeLayout.class);
    pingshenView = view;
    // The debouncing listener drops clicks that come in quick succession, so fast repeated taps do
    // not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onViewClicked method, so the activity has to tell
        // them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.v4 = Utils.findRequiredViewAsType(source, R.id.v_4, "field 'v4'", TextView.class);
    target.ivCaigou = Utils.findRequiredViewAsType(source, R.id.iv_caigou, "field 'ivCaigou'", ImageView.class);
    View view2 = Utils.findRequiredView(source, R.id.caigoudanwei, "field 'caigoudanwei' and method 'onViewClicked'");
    target.caigoudanwei = Utils.castView(view2, R.id.caigoudanwei, "field 'caigoudanwei'", RelativeLayout.class);
    caigoudanweiView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v5 = Utils.findRequiredViewAsType(source, R.id.v_5, "field 'v5'", TextView.class);
    target.ivGongying = Utils.findRequiredViewAsType(source, R.id.iv_gongying, "field 'ivGongying'", ImageView.class);
    View view3 = Utils.findRequiredView(source, R.id.gongyingshang, "field 'gongyingshang' and method 'onViewClicked'");
    target.gongyingshang = Utils.castView(view3, R.id.gongyingshang, "field 'gongyingshang'", RelativeLayout.class);
    gongyingshangView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view4, R.id.tvNextStep, "field 'tvNextStep'", BLTextView.class);
    tvNextStepView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two CheckBoxes and their LinearLayout container are bound as plain fields with no
    // listener, so any check logic is handled in the activity.
    target.rbXinruzhi = Utils.findRequiredViewAsType(source, R.id.rb_xinruzhi, "field 'rbXinruzhi'", CheckBox.class);
    target.rbJixujiaoyu = Utils.findRequiredViewAsType(source, R.id.rb_jixujiaoyu, "field 'rbJixujiaoyu'", CheckBox.class);
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg1'", LinearLayout.class);
    target.rlJigou = Utils.findRequiredViewAsType(source, R.id.rl_jigou, "field 'rlJigou'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectUserIdActivity target = this.target;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView48 = null;
    target.v1 = null;
    target.v3 = null;
    target.ivPingshen = null;
    target.pingshen = null;
    target.v4 = null;
    target.ivCaigou = null;
    target.caigoudanwei = null;
    target.v5 = null;
    target.ivGongying = null;
    target.gongyingshang = null;
    target.tvNextStep = null;
    target.rbXinruzhi = null;
    target.rbJixujiaoyu = null;
    target.rg1 = null;
    target.rlJigou = null;

    // Removing each listener drops the anonymous listener objects, which hold a reference to the
    // activity, from views that may outlive it.
    pingshenView.setOnClickListener(null);
    pingshenView = null;
    caigoudanweiView.setOnClickListener(null);
    caigoudanweiView = null;
    gongyingshangView.setOnClickListener(null);
    gongyingshangView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;

    // The base class unbinds last, after this subclass has cleared its own fields.
    super.unbind();
  }
}
