/*
 * Tests the order screen opened from the Mine tab. It has two tabs, one for training codes and one
 * for study codes, each filled from the codes list of the stub user. page switches tabs by
 * clicking a title and returns the matching fragment's view, so each list is read only after its
 * tab is selected. A code with kind 1 shows on the first tab and one with kind 0 on the second,
 * which also nests a list of watched videos. With no codes, both tabs show the same empty-state
 * text.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.R;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

public class MyOrderListActivityTest extends AppCase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the tab title at index, checks that the pager moved there, and returns the
     * training-code fragment's view for 0 or the study-code fragment's view for any other index.
     * Titles are found with the helper from the certificate test.
     */
    private static View page(MyOrderListActivity act, int index) {
        List<TextView> tabs = MyCertificationActivityTest.titles(act.findViewById(R.id.tlCommunityPerson));
        click(tabs.get(index));
        ViewPager pager = act.findViewById(R.id.vpCommunityPerson);
        assertEquals(index, pager.getCurrentItem());
        return (index == 0 ? act.peixunCodeFragment : act.studyCodeFragment).getView();
    }

    @Test
    public void eachTabListsItsCodesFromTheOrderList() {
        JsonObject user = backend.data().getAsJsonArray("users").get(0).getAsJsonObject();
        // kind 1 puts this code on the first tab.
        user.getAsJsonArray("codes").add(JsonParser.parseString("{\"codeId\":\"1001\",\"code\":\"TRAIN0001\",\"codeType\":\"培训码\",\"kind\":\"1\",\"num\":0,\"openTime\":\"2024-05-06\",\"videoHistoryList\":[]}"));
        // kind 0 puts this code on the second tab, with one watched video in its history.
        user.getAsJsonArray("codes").add(JsonParser.parseString("{\"codeId\":\"1002\",\"code\":\"VIDEO0001\",\"codeType\":\"视频码\",\"kind\":\"0\",\"num\":2,\"openTime\":\"2024-05-07\",\"videoHistoryList\":[{\"videoName\":\"政府采购法解读\"}]}"));
        MyOrderListActivity act = openFromMine(R.id.rl_myorder, MyOrderListActivity.class);
        assertEquals("[培训码订单, 学习码订单]", MyCertificationActivityTest.titles(act.findViewById(R.id.tlCommunityPerson)).stream().map(TextView::getText).collect(Collectors.toList()).toString());

        RecyclerView trains = page(act, 0).findViewById(R.id.recyclerView);
        await(() -> trains.isShown() && trains.getChildCount() == 1);
        assertEquals("培训码", text(trains.getChildAt(0), R.id.tv_buy_name));
        assertEquals("订单号：1001", text(trains.getChildAt(0), R.id.tv_order_no));
        assertEquals("苏学码：TRAIN0001", text(trains.getChildAt(0), R.id.tv_card_num));
        // Each row shows the order number from codeId, the code itself and its open date, each
        // after a label.
        assertEquals("时间：2024-05-06", text(trains.getChildAt(0), R.id.tv_left_time));

        RecyclerView videos = page(act, 1).findViewById(R.id.recyclerView);
        await(() -> videos.isShown() && videos.getChildCount() == 1);
        assertEquals("苏学码：VIDEO0001", text(videos.getChildAt(0), R.id.tv_card_num));
        // Each study-code row holds its own list of watched videos, filled from videoHistoryList.
        RecyclerView watched = videos.getChildAt(0).findViewById(R.id.rv_videos);
        assertEquals("政府采购法解读", text(watched.getChildAt(0), R.id.tv_title));
    }

    @Test
    public void noCodeShowsTheEmptyStateOnBothTabs() {
        MyOrderListActivity act = openFromMine(R.id.rl_myorder, MyOrderListActivity.class);
        // Runs the same empty-state check on both tabs in turn.
        for (int i = 0; i < 2; i++) {
            View page = page(act, i);
            await(() -> page.findViewById(R.id.tv_page_empty) != null && page.findViewById(R.id.tv_page_empty).isShown());
            assertEquals("您暂未任何兑换记录", text(page, R.id.tv_page_empty));
        }
    }
}
