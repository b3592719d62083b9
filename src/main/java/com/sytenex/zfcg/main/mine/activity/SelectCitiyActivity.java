/*
 * Loads every city once from CitySelectDao into allCities, sorts it by letter and shows it in a
 * list that prints a letter header wherever a new first letter starts; the side letter index
 * scrolls that list. Each edit of the search field runs search, which swaps the full list for a
 * second list filled by the DAO's text query, or for a no-result panel. Taps on either list go to
 * select, which posts the city on the RxBus and closes the screen. initView must run before
 * anything else, because search and both click listeners use the DAO and the adapters it creates.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.LocateCityBean;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.db.CitySelectDao;
import com.sytenex.zfcg.common.widget.LetterListView;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * City picker over the region table: all cities by first letter with a letter index, or the
 * cities matching the search text. The picked city is posted as 选择完城市回调 with the city name
 * and the caller's selectType ("1" 户口, "0" 现居住地).
 */
public class SelectCitiyActivity extends BaseActivity {
    @BindView(R.id.search_locate_content_et)
    EditText searchLocateContentEt;
    @BindView(R.id.tool_bar_fl)
    FrameLayout toolBarFl;
    @BindView(R.id.total_city_lv)
    ListView totalCityLv;
    @BindView(R.id.total_city_letters_lv)
    LetterListView totalCityLettersLv;
    @BindView(R.id.search_city_lv)
    ListView searchCityLv;
    @BindView(R.id.ll_no_search_result)
    LinearLayout llNoSearchResult;
    @BindView(R.id.pager_Ll)
    LinearLayout pagerLl;

    /**
     * Copied from the caller's intent extra into the posted event without change; it is null when
     * the caller passed no "selectType" extra.
     */
    private String selectType;
    private CitySelectDao citySelectDao;
    /**
     * Both lists are final and handed to their adapters by reference, so each adapter reads the
     * current contents; searchCities is refilled in place rather than replaced for the same
     * reason.
     */
    private final List<LocateCityBean> allCities = new ArrayList<>();
    private final List<LocateCityBean> searchCities = new ArrayList<>();
    private CityAdapter searchAdapter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_select_citiy;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("选择城市");
        selectType = getIntent().getStringExtra("selectType");
        citySelectDao = new CitySelectDao(this);
        allCities.addAll(citySelectDao.queryAllCity());
        // Collections.sort is stable, so cities that share a letter keep the DAO's order while
        // letter groups come together; the letter index scan and the adapter's header rule both
        // depend on this grouping.
        Collections.sort(allCities, (a, b) -> String.valueOf(a.getLetter()).compareToIgnoreCase(String.valueOf(b.getLetter())));
        totalCityLv.setAdapter(new CityAdapter(allCities));
        // The position indexes allCities directly because this list view has no header rows.
        totalCityLv.setOnItemClickListener((parent, view, position, id) -> select(allCities.get(position)));
        searchAdapter = new CityAdapter(searchCities);
        searchCityLv.setAdapter(searchAdapter);
        searchCityLv.setOnItemClickListener((parent, view, position, id) -> select(searchCities.get(position)));
        // Scrolls to the first city whose first letter matches the touched letter; with cities A,
        // A, B, touching "B" selects index 2. A letter that has no city leaves the list where it
        // is.
        totalCityLettersLv.setOnTouchingLetterChangedListener(letter -> {
            for (int i = 0; i < allCities.size(); i++) {
                if (letter.equalsIgnoreCase(firstLetter(allCities.get(i)))) {
                    totalCityLv.setSelection(i);
                    break;
                }
            }
        });
        searchLocateContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a field holding only spaces count as empty, which shows the full
                // list again.
                search(s.toString().trim());
            }
        });
        // Sets the starting state: full list shown, search list and no-result panel hidden.
        search("");
    }

    /**
     * Empty text shows the full list and hides the other two views without clearing searchCities,
     * so the last results stay in the hidden list. Any other text queries the DAO, refreshes the
     * search adapter and shows either the search list or the no-result panel, whichever applies.
     */
    void search(String text) {
        if (TextUtils.isEmpty(text)) {
            pagerLl.setVisibility(View.VISIBLE);
            searchCityLv.setVisibility(View.GONE);
            llNoSearchResult.setVisibility(View.GONE);
            return;
        }
        searchCities.clear();
        searchCities.addAll(citySelectDao.queryallcity(text));
        // The notify call must follow the refill so that the ListView does not read the changed
        // list with a stale count.
        searchAdapter.notifyDataSetChanged();
        pagerLl.setVisibility(View.GONE);
        searchCityLv.setVisibility(searchCities.isEmpty() ? View.GONE : View.VISIBLE);
        llNoSearchResult.setVisibility(searchCities.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void select(LocateCityBean city) {
        // The city title and selectType travel as the event's two string fields, and the event is
        // posted before the screen finishes.
        RxBusManager.postRefresh(new RefreshBean(RefreshType.选择完城市回调.getValue(), city.getTitle(), selectType));
        finish();
    }

    /**
     * Returns the upper-cased first character of the letter, or "" when the letter is null or
     * empty, so "beijing" gives "B"; both the index matching and the row headers use it.
     */
    static String firstLetter(LocateCityBean city) {
        return TextUtils.isEmpty(city.getLetter()) ? "" : city.getLetter().substring(0, 1).toUpperCase();
    }

    class CityAdapter extends BaseAdapter {
        private final List<LocateCityBean> cities;

        CityAdapter(List<LocateCityBean> cities) {
            this.cities = cities;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every field, header visibility included, is set again on each
            // call.
            if (convertView == null) {
                convertView = LayoutInflater.from(SelectCitiyActivity.this).inflate(R.layout.item_city, parent, false);
            }
            TextView tvLetter = convertView.findViewById(R.id.tv_letter);
            TextView tvCityName = convertView.findViewById(R.id.tv_city_name);
            String letter = firstLetter(cities.get(position));
            // A header shows only when a row's first letter differs from the previous row's:
            // letters A, A, B put headers at positions 0 and 2. In the search list the headers
            // follow whatever order the DAO returns.
            boolean first = position == 0 || !letter.equals(firstLetter(cities.get(position - 1)));
            tvLetter.setText(letter);
            tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
            tvCityName.setText(cities.get(position).getTitle());
            return convertView;
        }
    }
}
