/*
 * Tests the exam history list opened from the Mine tab. Exams are added to the stub backend under
 * two users. The list must show only user 1's exams, newest first. Each row shows the score,
 * followed by pass or fail according to adopt. With no exams, the empty-state text is shown
 * instead.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyKaoshiListActivityTest extends AppCase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheExamsNewestFirstWithPassOrFail() {
        backend.data().getAsJsonArray("exams").add(JsonParser.parseString("{\"userId\":\"1\",\"trainId\":\"t1\",\"trainName\":\"新入职人员培训\",\"score\":\"40\",\"adopt\":\"0\",\"createTime\":\"2024-05-06 10:00\"}"));
        backend.data().getAsJsonArray("exams").add(JsonParser.parseString("{\"userId\":\"1\",\"trainId\":\"t1\",\"trainName\":\"新入职人员培训\",\"score\":\"70\",\"adopt\":\"1\",\"createTime\":\"2024-05-07 11:00\"}"));
        // This exam belongs to user 2 and must not appear.
        backend.data().getAsJsonArray("exams").add(JsonParser.parseString("{\"userId\":\"2\",\"trainId\":\"t2\",\"trainName\":\"继续教育培训\",\"score\":\"90\",\"adopt\":\"1\",\"createTime\":\"2024-05-08 11:00\"}"));
        MyKaoshiListActivity act = openFromMine(R.id.rl_mykaoshi, MyKaoshiListActivity.class);
        RecyclerView list = act.findViewById(R.id.recyclerView);
        await(() -> list.isShown() && list.getChildCount() > 0);
        // Two items, because user 2's exam is left out.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("新入职人员培训", text(list.getChildAt(0), R.id.tv_train_name));
        // The newer exam comes first, although it was added second.
        assertEquals("2024-05-07 11:00", text(list.getChildAt(0), R.id.tv_time));
        // adopt 1 gives the pass label after the score, and adopt 0 gives the fail label.
        assertEquals("70分 （合格）", text(list.getChildAt(0), R.id.tv_chengji));
        assertEquals("40分 （不合格）", text(list.getChildAt(1), R.id.tv_chengji));
    }

    @Test
    public void noExamShowsTheEmptyState() {
        MyKaoshiListActivity act = openFromMine(R.id.rl_mykaoshi, MyKaoshiListActivity.class);
        // The empty view is checked for null first, so the wait holds until that view exists and
        // is shown.
        await(() -> act.findViewById(R.id.tv_page_empty) != null && act.findViewById(R.id.tv_page_empty).isShown());
        assertEquals("暂无数据", text(act.getWindow().getDecorView(), R.id.tv_page_empty));
    }
}
