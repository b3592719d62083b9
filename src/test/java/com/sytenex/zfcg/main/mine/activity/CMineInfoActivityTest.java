/*
 * Tests the company information form opened from the Mine tab against the stub backend's cmines
 * list. The first test presses save again and again, proving that the ten fields are checked in a
 * fixed order, then checks the record appended for user 1. The second test logs in with an account
 * that already has a record and checks that the ten fields are filled from it. It then checks that
 * saving edits that record in place instead of adding one.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.MainActivity;
import com.sytenex.zfcg.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CMineInfoActivityTest extends AppCase {

    /** The ten fields in the order save checks them, with each one's toast and request key. */
    private static final int[] FIELDS = {R.id.et_name, R.id.et_address, R.id.et_woek_phone, R.id.et_charge_person,
            R.id.et_charge_person_phone, R.id.et_linkuser, R.id.et_linkuser_phone, R.id.et_perspn_total,
            R.id.et_train_total, R.id.et_youxiang};
    /**
     * Toast expected when the field at the same index in FIELDS is the first empty one.
     */
    private static final String[] TOASTS = {"公司名称", "请输入营业场所", "请输入办公电话", "请输入公司负责人",
            "请输入公司负责人手机号码", "请输入公司联系人姓名", "请填写公司联系人手机号码", "请输入公司总人数", "请输入已培训人数", "请输入邮箱"};
    /**
     * Request key under which the field at the same index is stored in the backend record.
     */
    private static final String[] KEYS = {"cName", "cAddress", "cWorkPhone", "cChargePerson", "cChargePersonPhone",
            "cLinkuser", "cLinkuserPhone", "cPersonTotal", "cPersonTrain", "cEmail"};
    /**
     * Input typed into each field, and the value expected back in the record under the matching
     * key.
     */
    private static final String[] VALUES = {"苏州市政府采购中心", "苏州市姑苏区三香路1号", "051265000000", "周强", "13912340001",
            "吴敏", "13912340002", "120", "80", "office@example.com"};

    private JsonArray cmines() {
        return backend.data().getAsJsonArray("cmines");
    }

    @Test
    public void saveChecksEachFieldInOrderThenSendsANewRecord() {
        // Changes the first user's low_flag before the screen opens; the form is reached from the
        // Mine tab with this value.
        backend.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("low_flag", "9");
        CMineInfoActivity screen = openFromMine(R.id.rl_mine_info, CMineInfoActivity.class);
        // Each pass presses save while field i is still the first empty one and expects its toast.
        // It then fills that field, so the next press fails on field i+1.
        for (int i = 0; i < FIELDS.length; i++) {
            click(screen.findViewById(R.id.tv_title_right_text));
            assertEquals(TOASTS[i], toast());
            type(screen.findViewById(FIELDS[i]), VALUES[i]);
        }
        click(screen.findViewById(R.id.tv_title_right_text));
        await(screen::isFinishing);
        assertEquals("保存成功", toast());
        // The backend starts with one company record, so a save from this user appends a second
        // one.
        assertEquals(2, cmines().size());
        JsonObject saved = cmines().get(1).getAsJsonObject();
        assertEquals("1", saved.get("uid").getAsString());
        for (int i = 0; i < KEYS.length; i++) {
            assertEquals(VALUES[i], saved.get(KEYS[i]).getAsString());
        }
    }

    @Test
    public void companyAccountLoadsItsTenFieldsAndSavesTheRecordTheyCameFrom() {
        MainActivity main = login("13500135000", "112233");
        click(main.findViewById(R.id.ll_home_mine));
        click(main.findViewById(R.id.rl_mine_info));
        CMineInfoActivity screen = next(CMineInfoActivity.class);
        EditText email = screen.findViewById(R.id.et_youxiang);
        // The last field filling is taken as the sign that the loaded record has reached the form.
        await(() -> VALUES[9].equals(email.getText().toString()));
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals(VALUES[i], ((EditText) screen.findViewById(FIELDS[i])).getText().toString());
        }
        type(screen.findViewById(R.id.et_train_total), "95");
        click(screen.findViewById(R.id.tv_title_right_text));
        await(screen::isFinishing);
        // The count stays at 1, so the save rewrote the record with cUid c1 rather than adding a
        // new one.
        assertEquals(1, cmines().size());
        JsonObject record = cmines().get(0).getAsJsonObject();
        assertEquals("c1", record.get("cUid").getAsString());
        assertEquals("3", record.get("uid").getAsString());
        assertEquals("95", record.get("cPersonTrain").getAsString());
    }
}
