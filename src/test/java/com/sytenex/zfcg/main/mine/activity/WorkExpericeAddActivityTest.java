/*
 * Tests adding and editing work-experience entries from the personal home list. Adding has to pass
 * four checks in order: company, job title, start date and end date. Each missing field gives its
 * own toast. The saved entry is read back from the backend's "works" array. Editing from the list
 * changes that entry in place. Both flows end by waiting for the open list to reload. The tests
 * expect the seeded data to hold exactly one entry, with id w1, for the logged-in user.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.mine.bean.WorkExpericeBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.sytenex.zfcg.main.mine.activity.MineBaseInfoActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class WorkExpericeAddActivityTest extends AppCase {

    private JsonArray works() {
        return backend.data().getAsJsonArray("works");
    }

    /**
     * The list fills from a network answer, so callers wait for the first row before using it.
     */
    private static RecyclerView workList(PersonHomeActivity home) {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * DatePickerDialog months count from zero. Picking (2012, 8, 3) therefore shows "2012-09-03".
     */
    private static void pickDate(View row, int year, int month, int day) {
        click(row);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void addChecksItsFieldsPicksBothDatesAndTheListReloads() {
        PersonHomeActivity home = openFromMine(R.id.rl_mine_info, PersonHomeActivity.class);
        RecyclerView list = workList(home);
        click(home.findViewById(R.id.ll_add));
        WorkExpericeAddActivity add = next(WorkExpericeAddActivity.class);
        // Having no "woekBean" extra is what puts the screen in add mode. The key is spelled as
        // the code uses it.
        assertNull(add.getIntent().getSerializableExtra("woekBean"));
        View save = add.findViewById(R.id.tv_title_right_text);

        // Each save attempt names the first empty field, so the fields are filled in the same
        // order as the checks.
        click(save);
        assertEquals("请填写公司名称", toast());
        type(add.findViewById(R.id.et_compneyname), "苏州市政府采购中心");
        click(save);
        assertEquals("请填写职位名称", toast());
        type(add.findViewById(R.id.et_job_name), "采购经理");
        click(save);
        assertEquals("选择入职时间", toast());
        pickDate(add.findViewById(R.id.ll_rizhishijian), 2012, 8, 3);
        assertEquals("2012-09-03", text(add, R.id.tv_start_time));
        click(save);
        assertEquals("选择离职时间", toast());
        pickDate(add.findViewById(R.id.ll_lizhishijian), 2018, 5, 30);
        assertEquals("2018-06-30", text(add, R.id.tv_end_time));
        type(add.findViewById(R.id.et_des), "负责采购项目评审组织。");
        click(save);

        await(add::isFinishing);
        assertEquals("保存成功", toast());
        // The new entry lands at index 1, after the single seeded entry. The app fills userId "1"
        // and userName "zhangsan" from the logged-in user, since neither is typed.
        JsonObject added = works().get(1).getAsJsonObject();
        assertEquals("1", added.get("userId").getAsString());
        assertEquals("zhangsan", added.get("userName").getAsString());
        assertEquals("2012-09-03", added.get("entryTime").getAsString());
        assertEquals("2018-06-30", added.get("departureTime").getAsString());
        assertEquals("负责采购项目评审组织。", added.get("jobDescription").getAsString());
        // The home list reloads to two rows without any action from the test.
        await(() -> list.getChildCount() == 2);
    }

    @Test
    public void editFromTheListUpdatesThatEntry() {
        PersonHomeActivity home = openFromMine(R.id.rl_mine_info, PersonHomeActivity.class);
        RecyclerView list = workList(home);
        click(list.getChildAt(0).findViewById(R.id.iv_edit));
        WorkExpericeAddActivity edit = next(WorkExpericeAddActivity.class);
        // The edit icon passes the row's bean, and the form opens filled from it. "至今" is what an
        // entry with no end date shows.
        assertEquals("w1", ((WorkExpericeBean) edit.getIntent().getSerializableExtra("woekBean")).getId());
        assertEquals("南京市财政局", text(edit, R.id.et_compneyname));
        assertEquals("采购专员", text(edit, R.id.et_job_name));
        assertEquals("2018-07-01", text(edit, R.id.tv_start_time));
        assertEquals("至今", text(edit, R.id.tv_end_time));

        type(edit.findViewById(R.id.et_job_name), "采购主管");
        click(edit.findViewById(R.id.tv_title_right_text));
        await(edit::isFinishing);
        // The update keeps the count at one and changes "position" on the same record.
        assertEquals(1, works().size());
        assertEquals("采购主管", works().get(0).getAsJsonObject().get("position").getAsString());
        await(() -> "采购主管".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_position)).getText().toString()));
    }
}
