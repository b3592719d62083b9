/*
 * Binds the fragment's one RecyclerView field by id from the given root view and clears it in
 * unbind; it implements Unbinder directly, with no base binding and no listeners. The lookup
 * throws if the layout has no recyclerView id, and a second unbind throws because target is
 * cleared on the first.
 */
package com.sytenex.zfcg.main.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenex.zfcg.R;

public class CertificationListFragment_ViewBinding implements Unbinder {
  private CertificationListFragment target;

  public CertificationListFragment_ViewBinding(CertificationListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CertificationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
