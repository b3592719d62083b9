/*
 * Binds UpdatePhoneActivity's views and clicks in the ButterKnife style. The constructor looks up
 * four views in the source view, assigns them to the activity's fields, and routes clicks on the
 * code and next views to onViewClicked. unbind reverses all of this and may run only once per
 * binding.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class UpdatePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpdatePhoneActivity target;

  private View tvIdentifyingCodeView;

  private View tvNextView;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    // The base binding runs first, so the base class's views are bound before this class's.
    super(target, source);

    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etIdentifyingCode = Utils.findRequiredViewAsType(source, R.id.et_identifying_code, "field 'etIdentifyingCode'", EditText.class);
    View view;
    // findRequiredView throws if the id is absent, and the description string appears in that
    // error. The view is kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_identifying_code, "field 'tvIdentifyingCode' and method 'onViewClicked'");
    target.tvIdentifyingCode = Utils.castView(view, R.id.tv_identifying_code, "field 'tvIdentifyingCode'", TextView.class);
    tvIdentifyingCodeView = view;
    // The debouncing listener drops repeat clicks until it re-enables, which keeps a double tap
    // from requesting two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", BLTextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etIdentifyingCode = null;
    target.tvIdentifyingCode = null;
    target.tvNext = null;

    // Clearing the listeners removes the only references these views hold back to the activity.
    tvIdentifyingCodeView.setOnClickListener(null);
    tvIdentifyingCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    super.unbind();
  }
}
