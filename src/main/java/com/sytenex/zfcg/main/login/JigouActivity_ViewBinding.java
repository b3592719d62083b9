/*
 * Binds JigouActivity's title bar, its search field with the clear icon, the empty-state layout,
 * the confirm button and the list to the activity's fields. The back row, clear icon, confirm
 * button and tv_add all send their clicks to the activity's single onViewClicked(View), which has
 * to tell them apart by id. tv_add gets a listener but no field, so the activity cannot reach that
 * view. The binding keeps it in tvAddView only to detach the listener in unbind, which may run
 * once.
 */
package com.sytenex.zfcg.main.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class JigouActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JigouActivity target;

  /**
   * Each clickable view is also held here because unbind clears the activity's fields before it
   * detaches the listeners.
   */
  private View llBackView;
  private View searchDelectIvView;
  private View btnConfirmView;
  private View tvAddView;

  public JigouActivity_ViewBinding(JigouActivity target) {
    // The decor view must already contain every id looked up below, since each lookup is required
    // and throws when the view is absent.
    this(target, target.getWindow().getDecorView());
  }

  public JigouActivity_ViewBinding(final JigouActivity target, View source) {
    // The base activity's views are bound first.
    super(target, source);

    this.target = target;

    View view;
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle620 = Utils.findRequiredViewAsType(source, R.id.rl_title_620, "field 'rlTitle620'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.searchDelectIv, "field 'searchDelectIv' and method 'onViewClicked'");
    target.searchDelectIv = Utils.castView(view, R.id.searchDelectIv, "field 'searchDelectIv'", ImageView.class);
    searchDelectIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.deviceSearchLl = Utils.findRequiredViewAsType(source, R.id.device_search_ll, "field 'deviceSearchLl'", BLLinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", BLTextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Bound for its click only: the description names just the method, and no activity field is
    // set.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JigouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.ivTitleBack = null;
    target.llBack = null;
    target.rlTitle620 = null;
    target.searchDelectIv = null;
    target.tvSearch = null;
    target.deviceSearchLl = null;
    target.llEmpty = null;
    target.btnConfirm = null;
    target.recyclerview = null;

    // Removing the listeners drops the views' references to the activity, which the debounced
    // listeners captured.
    llBackView.setOnClickListener(null);
    llBackView = null;
    searchDelectIvView.setOnClickListener(null);
    searchDelectIvView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;

    super.unbind();
  }
}
