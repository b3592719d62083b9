/*
 * Adds the recyclerView field on top of what the base activity binding binds. unbind clears that
 * field before the base releases its own views, and a second unbind throws.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class MyKaoshiListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyKaoshiListActivity target;

  public MyKaoshiListActivity_ViewBinding(MyKaoshiListActivity target) {
    // The decor view is the source, so recyclerView must exist in the layout already set.
    this(target, target.getWindow().getDecorView());
  }

  public MyKaoshiListActivity_ViewBinding(MyKaoshiListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyKaoshiListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
