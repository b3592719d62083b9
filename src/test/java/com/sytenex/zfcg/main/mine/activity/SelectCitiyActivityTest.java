/*
 * Tests the city picker opened from the hukou and place rows of the profile form. It covers the
 * alphabetic list and its letter header, jumping with the letter strip, searching with and without
 * a match, and the refresh event a choice posts. The test subscribes to refresh events before the
 * form opens so that none is missed. The event carries the chosen city name and a flag: 1 when the
 * hukou row opened the picker and 0 for the place row.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.rxbus.RxBus;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.widget.LetterListView;
import com.sytenex.zfcg.common.widget.RxBusManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.sytenex.zfcg.main.mine.activity.MineBaseInfoActivityTest.openBaseInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SelectCitiyActivityTest extends AppCase {

    /**
     * Reads the city name of the list item at position.
     */
    private static String city(ListView list, int position) {
        return ((com.sytenex.zfcg.common.bean.LocateCityBean) list.getAdapter().getItem(position)).getTitle();
    }

    @Test
    public void hukouAndResidenceRowsPickACityFromTheIndexedListOrTheSearch() {
        List<RefreshBean> posted = new ArrayList<>();
        RxBusManager.subscribeRefresh(posted, new RxBus.Callback<RefreshBean>() {
            @Override
            public void onEvent(RefreshBean bean) {
                posted.add(bean);
            }
        });
        MineBaseInfoActivity info = openBaseInfo();
        assertTrue(info.findViewById(R.id.rl_hukou).isShown());
        click(info.findViewById(R.id.rl_hukou));
        SelectCitiyActivity hukou = next(SelectCitiyActivity.class);
        ListView all = hukou.findViewById(R.id.total_city_lv);
        // The full list holds 18 cities, sorted so that the B city comes before the C city.
        assertEquals(18, all.getAdapter().getCount());
        assertEquals("北京市", city(all, 0));
        assertEquals("常州市", city(all, 1));
        View first = all.getAdapter().getView(0, null, all);
        // The first row shows its initial letter as a group header.
        assertEquals("B", ((TextView) first.findViewById(R.id.tv_letter)).getText().toString());

        LetterListView letters = hukou.findViewById(R.id.total_city_letters_lv);
        // The letter strip is split into 26 equal bands, and y is the centre of the band for S.
        // For a 520-pixel-high strip: 520 × (18 + 0.5) / 26 = 370.
        float y = letters.getHeight() * ('S' - 'A' + 0.5f) / 26;
        // Touching down on the S band selects the first city that starts with S.
        letters.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("上海市", city(all, all.getSelectedItemPosition()));

        EditText search = hukou.findViewById(R.id.search_locate_content_et);
        type(search, "无此城");
        // A search with no match shows the no-result view.
        assertEquals(View.VISIBLE, hukou.findViewById(R.id.ll_no_search_result).getVisibility());
        type(search, "苏");
        ListView found = hukou.findViewById(R.id.search_city_lv);
        // A search with a match hides the full list's pager and lists one city.
        assertEquals(View.GONE, hukou.findViewById(R.id.pager_Ll).getVisibility());
        assertEquals(1, found.getAdapter().getCount());
        // Choosing the match closes the picker and posts one refresh event.
        found.performItemClick(null, 0, 0);
        assertTrue(hukou.isFinishing());
        await(() -> posted.size() == 1);
        assertEquals(RefreshType.选择完城市回调.getValue(), posted.get(0).getType());
        assertEquals("苏州市", posted.get(0).getParam1());
        // The hukou row gives flag 1.
        assertEquals("1", posted.get(0).getParam2());

        click(info.findViewById(R.id.rl_place));
        SelectCitiyActivity place = next(SelectCitiyActivity.class);
        ListView cities = place.findViewById(R.id.total_city_lv);
        // Position 6 in the full list is the city the place row then posts, with flag 0.
        cities.performItemClick(null, 6, 6);
        await(() -> posted.size() == 2);
        assertEquals("南京市", posted.get(1).getParam1());
        assertEquals("0", posted.get(1).getParam2());
    }
}
