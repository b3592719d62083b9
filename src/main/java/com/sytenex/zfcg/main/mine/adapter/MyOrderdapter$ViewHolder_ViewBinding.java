/*
 * Binds the seven views of an order row to a MyOrderdapter.ViewHolder. The constructor looks up
 * each view by id in the source view and assigns it to the matching holder field. unbind drops its
 * own reference first and then nulls every field.
 */
package com.sytenex.zfcg.main.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.sytenex.zfcg.R;

public class MyOrderdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyOrderdapter.ViewHolder target;

  public MyOrderdapter$ViewHolder_ViewBinding(MyOrderdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // the wrong class. The last two must be BLTextView rather than plain TextView.
    target.tvExchangeTime = Utils.findRequiredViewAsType(source, R.id.tv_exchange_time, "field 'tvExchangeTime'", TextView.class);
    target.tvBuyName = Utils.findRequiredViewAsType(source, R.id.tv_buy_name, "field 'tvBuyName'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", BLTextView.class);
    target.tvShixiao = Utils.findRequiredViewAsType(source, R.id.tv_shixiao, "field 'tvShixiao'", BLTextView.class);
  }

  @Override
  public void unbind() {
    MyOrderdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExchangeTime = null;
    target.tvBuyName = null;
    target.tvOrderNo = null;
    target.tvCardNum = null;
    target.tvLeftTime = null;
    target.tvPlay = null;
    target.tvShixiao = null;
  }
}
