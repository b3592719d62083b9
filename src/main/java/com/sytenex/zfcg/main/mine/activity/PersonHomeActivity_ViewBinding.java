/*
 * Binds the person-home activity's layout views into its fields and sends clicks on five of them
 * to its onViewClicked handler, then undoes both in unbind. The constructor looks up each view by
 * id under the source view, casts it to the field's declared type and stores it on the target. The
 * clickable views are also kept in private fields here. unbind may run at most once: it nulls the
 * activity's view fields, detaches the five listeners and clears the base binding last.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class PersonHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a second unbind call is
   * detected.
   */
  private PersonHomeActivity target;

  /**
   * Kept only so unbind can detach the click listener; the other four View fields below serve the
   * same purpose for their views.
   */
  private View ivUserAvatarView;

  private View ivMineEditView;

  private View rlPersonalInfoView;

  private View ivWorkEditView;

  private View llAddView;

  public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
    // Uses the window's decor view as the search root, so every id below may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with this message if the id is absent, and castView throws if the
    // view is not an ImageView. A layout change therefore fails at bind time rather than as a null
    // later.
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar' and method 'onViewClicked'");
    target.ivUserAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    ivUserAvatarView = view;
    // Every listener here forwards the clicked view to the same onViewClicked, so the target must
    // tell the five views apart by id. The debouncing base ignores a click while an earlier
    // click's re-enable post is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGotoLogin = Utils.findRequiredViewAsType(source, R.id.ll_goto_login, "field 'llGotoLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_edit, "field 'ivMineEdit' and method 'onViewClicked'");
    target.ivMineEdit = Utils.castView(view, R.id.iv_mine_edit, "field 'ivMineEdit'", ImageView.class);
    ivMineEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivBiaoshi1 = Utils.findRequiredViewAsType(source, R.id.iv_biaoshi1, "field 'ivBiaoshi1'", ImageView.class);
    target.llNameArea = Utils.findRequiredViewAsType(source, R.id.ll_name_area, "field 'llNameArea'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.llLoginComplete = Utils.findRequiredViewAsType(source, R.id.ll_login_complete, "field 'llLoginComplete'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_info, "field 'rlPersonalInfo' and method 'onViewClicked'");
    target.rlPersonalInfo = Utils.castView(view, R.id.rl_personal_info, "field 'rlPersonalInfo'", LinearLayout.class);
    rlPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvYouxiang = Utils.findRequiredViewAsType(source, R.id.tv_youxiang, "field 'tvYouxiang'", TextView.class);
    target.tvMyservice = Utils.findRequiredViewAsType(source, R.id.tv_myservice, "field 'tvMyservice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_work_edit, "field 'ivWorkEdit' and method 'onViewClicked'");
    target.ivWorkEdit = Utils.castView(view, R.id.iv_work_edit, "field 'ivWorkEdit'", ImageView.class);
    ivWorkEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonHomeActivity target = this.target;
    // A second unbind fails fast here instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserAvatar = null;
    target.llGotoLogin = null;
    target.ivMineEdit = null;
    target.tvUserName = null;
    target.ivBiaoshi1 = null;
    target.llNameArea = null;
    target.tvCompanyName = null;
    target.llLoginComplete = null;
    target.rlPersonalInfo = null;
    target.tvPhoneNum = null;
    target.tvYouxiang = null;
    target.tvMyservice = null;
    target.ivWorkEdit = null;
    target.llBg = null;
    target.recyclerView = null;
    target.llAdd = null;

    // Listeners are removed through the stored views, because the target fields were nulled just
    // above.
    ivUserAvatarView.setOnClickListener(null);
    ivUserAvatarView = null;
    ivMineEditView.setOnClickListener(null);
    ivMineEditView = null;
    rlPersonalInfoView.setOnClickListener(null);
    rlPersonalInfoView = null;
    ivWorkEditView.setOnClickListener(null);
    ivWorkEditView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;

    // Lets the base binding release what it bound; it runs after this class's cleanup, the reverse
    // of the constructor, where super ran first.
    super.unbind();
  }
}
