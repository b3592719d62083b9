/*
 * Tests the personal profile form reached through the Mine tab and the personal home. The first
 * test blanks sex, email and company in the stub user, then presses save after each fix. This
 * shows the order of the empty-field checks: name, sex, email, work unit. It fills sex from a
 * dialog list and the work unit from the organisation picker, then reads the saved values back
 * from the backend user. The second test checks the extras the workplace row sends to the city
 * picker, and that the picked city is both shown and stored. openBaseInfo and text are public so
 * other tests can reach this form the same way.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.home.activity.WorkPlaceActivity;
import com.sytenex.zfcg.main.login.JigouActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineBaseInfoActivityTest extends AppCase {

    /** From the app's start through the Mine tab and the personal home to this screen, its profile loaded. */
    public static MineBaseInfoActivity openBaseInfo() {
        PersonHomeActivity home = openFromMine(R.id.rl_mine_info, PersonHomeActivity.class);
        click(home.findViewById(R.id.rl_personal_info));
        MineBaseInfoActivity info = next(MineBaseInfoActivity.class);
        // The phone number is shown only once the profile has arrived, so a non-empty value is the
        // sign the screen is ready.
        await(() -> text(info, R.id.tv_phone_num).length() > 0);
        return info;
    }

    /**
     * Reads a TextView's text by id in the activity. It fails if the id is missing or the view is
     * not a TextView.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JsonObject user() {
        return backend.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void loadsProfileAndSavesItAfterTheEmptyFieldChecks() {
        // Blanking these three makes save stop at each of them in turn once the name is valid.
        user().addProperty("sex", "");
        user().addProperty("email", "");
        user().addProperty("company", "");
        MineBaseInfoActivity info = openBaseInfo();
        EditText name = info.findViewById(R.id.et_name);
        assertEquals("zhangsan", name.getText().toString());
        assertEquals("13800138000", text(info, R.id.tv_phone_num));
        assertEquals("南京市", text(info, R.id.tv_workplace));
        assertEquals("", text(info, R.id.tv_kongzuodanwei));

        TextView save = info.findViewById(R.id.tv_title_right_text);
        // Clears the loaded name so the first check, the user name, fails.
        type(name, "");
        click(save);
        assertEquals("请输入用户名", toast());
        type(name, "张三丰");
        click(save);
        assertEquals("请选择性别", toast());
        click(info.findViewById(R.id.rl_sex));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 in the sex dialog is the second item, which the row then shows as 女.
        shadowOf(menu).clickOnItem(1);
        assertEquals("女", text(info, R.id.tv_sex));
        click(save);
        assertEquals("请输入邮箱", toast());
        type(info.findViewById(R.id.et_youxiang), "zsf@example.com");
        click(save);
        assertEquals("请选择工作单位", toast());

        click(info.findViewById(R.id.rl_gongzuodanwei));
        JigouActivity jigou = next(JigouActivity.class);
        RecyclerView list = jigou.findViewById(R.id.recyclerview);
        // The organisation picker lists two rows; the second, position 1, is chosen and confirmed
        // in the dialog that follows.
        await(() -> list.getChildCount() == 2);
        click(list.getChildAt(1));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("苏州市政府采购中心", text(info, R.id.tv_kongzuodanwei));

        click(save);
        await(info::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals("张三丰", user().get("userName").getAsString());
        assertEquals("女", user().get("sex").getAsString());
        assertEquals("zsf@example.com", user().get("email").getAsString());
        assertEquals("苏州市政府采购中心", user().get("company").getAsString());
        // Choosing the second organisation stores orgId 2, and a complete save sets finishFlag to
        // 1.
        assertEquals("2", user().get("orgId").getAsString());
        assertEquals("1", user().get("finishFlag").getAsString());
    }

    @Test
    public void workplaceRowOpensTheSingleChoicePickerAndTheChoiceIsSaved() {
        MineBaseInfoActivity info = openBaseInfo();
        click(info.findViewById(R.id.rl_workplace));
        WorkPlaceActivity place = next(WorkPlaceActivity.class);
        // The workplace row opens the picker with comInPlace 1 and isradio true, which is single
        // choice.
        assertEquals(1, place.getIntent().getIntExtra("comInPlace", 0));
        assertTrue(place.getIntent().getBooleanExtra("isradio", false));
        RecyclerView list = place.findViewById(R.id.recyclerview);
        // The picker shows five rows. The fifth, position 4, is the city stored with code 320500.
        await(() -> list.getChildCount() == 5);
        click(list.getChildAt(4));
        click(place.findViewById(R.id.tv_title_right_text));
        // The picker closes at once on confirm, while the form and the backend update later, hence
        // the awaits.
        assertTrue(place.isFinishing());
        await(() -> "苏州市".equals(text(info, R.id.tv_workplace)));
        await(() -> "320500".equals(user().get("workplaceCityCode").getAsString()));
        assertEquals("苏州市", user().get("workplaceCityName").getAsString());
    }
}
