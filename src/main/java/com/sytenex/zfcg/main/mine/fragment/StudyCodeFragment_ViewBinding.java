/*
 * Binds StudyCodeFragment's only RecyclerView by id from the passed root and nulls it in unbind;
 * there is no base binding and no listener. Binding throws if the layout lacks recyclerView, and
 * unbind throws when called a second time because target is already cleared.
 */
package com.sytenex.zfcg.main.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenex.zfcg.R;

public class StudyCodeFragment_ViewBinding implements Unbinder {
  private StudyCodeFragment target;

  public StudyCodeFragment_ViewBinding(StudyCodeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
