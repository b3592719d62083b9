/*
 * Attaches seven views of the city-selection activity's layout to its fields by id, with no click
 * handlers, and clears them again in unbind. Each lookup fails at construction if the id is
 * missing or the view has a different class. unbind may run only once before it throws.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.widget.LetterListView;
import com.sytenex.zfcg.main.base.BaseActivity_ViewBinding;

public class SelectCitiyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectCitiyActivity target;

  public SelectCitiyActivity_ViewBinding(SelectCitiyActivity target) {
    // Falls back to the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCitiyActivity_ViewBinding(SelectCitiyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.searchLocateContentEt = Utils.findRequiredViewAsType(source, R.id.search_locate_content_et, "field 'searchLocateContentEt'", EditText.class);
    target.toolBarFl = Utils.findRequiredViewAsType(source, R.id.tool_bar_fl, "field 'toolBarFl'", FrameLayout.class);
    target.totalCityLv = Utils.findRequiredViewAsType(source, R.id.total_city_lv, "field 'totalCityLv'", ListView.class);
    // The view must be this app's LetterListView, not a plain ListView, for the type check to
    // pass.
    target.totalCityLettersLv = Utils.findRequiredViewAsType(source, R.id.total_city_letters_lv, "field 'totalCityLettersLv'", LetterListView.class);
    target.searchCityLv = Utils.findRequiredViewAsType(source, R.id.search_city_lv, "field 'searchCityLv'", ListView.class);
    // llNoSearchResult is bound to R.id.ll_no_search_result and must be a LinearLayout in the
    // layout, or the cast throws at bind time.
    target.llNoSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_no_search_result, "field 'llNoSearchResult'", LinearLayout.class);
    target.pagerLl = Utils.findRequiredViewAsType(source, R.id.pager_Ll, "field 'pagerLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectCitiyActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLocateContentEt = null;
    target.toolBarFl = null;
    target.totalCityLv = null;
    target.totalCityLettersLv = null;
    target.searchCityLv = null;
    target.llNoSearchResult = null;
    target.pagerLl = null;

    // Runs after the subclass fields are nulled, the reverse of the constructor order.
    super.unbind();
  }
}
