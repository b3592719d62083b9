/*
 * Binds the four views of an exam-history row to a MyKaoshiAdapter.ViewHolder. The constructor
 * looks up each view by id in the source view and stores it on the holder, and unbind clears those
 * fields.
 */
package com.sytenex.zfcg.main.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.widget.LeZhuFlexboxLayout;

public class MyKaoshiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyKaoshiAdapter.ViewHolder target;

  public MyKaoshiAdapter$ViewHolder_ViewBinding(MyKaoshiAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name appears in that error.
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.LeZhuPurchaseItemLayoutOfferRank, "field 'flexboxLayout'", LeZhuFlexboxLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvChengji = Utils.findRequiredViewAsType(source, R.id.tv_chengji, "field 'tvChengji'", TextView.class);
    target.tvTrainName = Utils.findRequiredViewAsType(source, R.id.tv_train_name, "field 'tvTrainName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyKaoshiAdapter.ViewHolder target = this.target;
    // Nulling target first means a second unbind call throws, so a binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexboxLayout = null;
    target.tvTime = null;
    target.tvChengji = null;
    target.tvTrainName = null;
  }
}
