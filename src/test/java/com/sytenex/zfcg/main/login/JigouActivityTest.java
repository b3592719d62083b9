/*
 * Drives the organisation picker, opened from the base-info screen's work-unit row, against the
 * stub backend. It covers local filtering, server search, confirming a choice and adding a new
 * organisation through a dialog. openJigou is the shared entry point: it clicks the row, takes the
 * started JigouActivity and awaits the two seeded rows, so every test starts from a loaded list.
 * rows reads the names of the list children that are currently laid out, and the assertions
 * compare those names after each typed query.
 */
package com.sytenex.zfcg.main.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.widget.DialogEditSureFirm;
import com.sytenex.zfcg.main.mine.activity.MineBaseInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.sytenex.zfcg.main.mine.activity.MineBaseInfoActivityTest.openBaseInfo;
import static com.sytenex.zfcg.main.mine.activity.MineBaseInfoActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JigouActivityTest extends AppCase {

    /**
     * Reads only the children attached to the RecyclerView, so the result reflects laid-out rows
     * rather than the adapter's full data. Each child must contain a tv_jigou_name TextView for
     * the cast and lookup to succeed.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_jigou_name)).getText().toString());
        }
        return names;
    }

    private static JigouActivity openJigou(MineBaseInfoActivity info) {
        click(info.findViewById(R.id.rl_gongzuodanwei));
        JigouActivity jigou = next(JigouActivity.class);
        RecyclerView list = jigou.findViewById(R.id.recyclerview);
        // The backend starts with two companies, so a count of two marks the first load as
        // finished.
        await(() -> list.getChildCount() == 2);
        return jigou;
    }

    @Test
    public void listFiltersLocallySearchesByNameAndChoosesAfterConfirming() {
        MineBaseInfoActivity info = openBaseInfo();
        JigouActivity jigou = openJigou(info);
        RecyclerView list = jigou.findViewById(R.id.recyclerview);
        EditText search = jigou.findViewById(R.id.tv_search);

        // Typing filters the already loaded list without a request. One character matches both
        // rows, the longer query narrows them to one, and a name found in neither row shows the
        // empty view.
        type(search, "市");
        await(() -> rows(list).size() == 2);
        type(search, "市政");
        await(() -> rows(list).size() == 1);
        assertEquals("苏州市政府采购中心", rows(list).get(0));
        type(search, "无锡");
        assertEquals(View.VISIBLE, jigou.findViewById(R.id.ll_empty).getVisibility());

        // A query of only spaces, submitted with the search action, is refused with a toast.
        type(search, "  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入内容为空", toast());
        JsonObject added = new JsonObject();
        added.addProperty("id", "3");
        added.addProperty("name", "江苏省财政厅");
        // The company is added on the backend after the list has loaded, so the local filter still
        // shows one row for this query. Only the explicit search action fetches the new company,
        // which is appended as the second row.
        backend.data().getAsJsonArray("companies").add(added);
        type(search, "财政");
        assertEquals(1, rows(list).size());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rows(list).size() == 2);
        assertEquals("江苏省财政厅", rows(list).get(1));

        // Clearing the search reloads the full list, which now has three entries including the
        // added one.
        click(jigou.findViewById(R.id.searchDelectIv));
        await(() -> rows(list).size() == 3);
        click(list.getChildAt(1));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定选择苏州市政府采购中心?", shadowOf(confirm).getMessage().toString());
        // Cancelling keeps the picker open. Only the positive button finishes it and writes the
        // chosen name back into the base-info screen's field.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(jigou.isFinishing());
        click(list.getChildAt(1));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(jigou.isFinishing());
        assertEquals("苏州市政府采购中心", text(info, R.id.tv_kongzuodanwei));
    }

    @Test
    public void addingAnOrganisationNeedsItsNameAndCreditCode() {
        JigouActivity jigou = openJigou(openBaseInfo());
        RecyclerView list = jigou.findViewById(R.id.recyclerview);
        type(jigou.findViewById(R.id.tv_search), "无锡");
        // A failed validation dismisses the add dialog, so each attempt reopens it (first with
        // tv_add, then with btn_confirm) and fetches the latest dialog again.
        click(jigou.findViewById(R.id.tv_add));
        DialogEditSureFirm add = (DialogEditSureFirm) ShadowDialog.getLatestDialog();
        // The name is validated before the credit code, so an empty form reports the missing name
        // first.
        click(add.getmTvSure());
        assertEquals("公司名称不能为空", toast());
        assertFalse(add.isShowing());

        click(jigou.findViewById(R.id.btn_confirm));
        add = (DialogEditSureFirm) ShadowDialog.getLatestDialog();
        type(add.getEditText(), "无锡市财政局");
        click(add.getmTvSure());
        assertEquals("机构信用代码不能为空", toast());

        click(jigou.findViewById(R.id.btn_confirm));
        add = (DialogEditSureFirm) ShadowDialog.getLatestDialog();
        type(add.getEditText(), "无锡市财政局");
        type(add.getEditTextCode(), "11320200014135301X");
        type(add.getEditTextLinkuser(), "钱进");
        type(add.getEditTextLinkmobie(), "0510850000001");
        // The phone field keeps only the first eleven characters, so the thirteen-character input
        // is cut to eleven.
        assertEquals("05108500000", add.getEditTextLinkmobie().getText().toString());
        click(add.getmTvSure());
        await(() -> "新增成功".equals(toast()));
        await(() -> rows(list).size() == 3);
        // The new organisation is the third entry in the backend's companies array, after the two
        // seeded ones. It holds the typed name, code and contact, and the shortened phone number.
        JsonObject added = backend.data().getAsJsonArray("companies").get(2).getAsJsonObject();
        assertEquals("无锡市财政局", added.get("name").getAsString());
        assertEquals("11320200014135301X", added.get("code").getAsString());
        assertEquals("钱进", added.get("linkUser").getAsString());
        assertEquals("05108500000", added.get("phone").getAsString());
    }
}
