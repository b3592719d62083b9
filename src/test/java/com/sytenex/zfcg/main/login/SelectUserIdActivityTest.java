/*
 * Checks the role picker that the second seeded account reaches after login. Both system back and
 * the title back button are refused with toasts. The ticked roles are saved to the server and to
 * the local user as a comma-separated low_flag.
 */
package com.sytenex.zfcg.main.login;

import android.view.View;

import com.google.gson.JsonObject;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.util.LoginUserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelectUserIdActivityTest extends AppCase {

    @Test
    public void chosenRolesAreSavedAsLowFlagAndBackIsRefused() {
        login("13900139000", "654321");
        // The picker starts after login completes, so a started activity is awaited before it is
        // taken.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SelectUserIdActivity select = next(SelectUserIdActivity.class);
        select.onBackPressed();
        assertEquals("请认真选择用户身份,点击确认！", toast());
        click(select.findViewById(R.id.iv_common_title_back));
        assertEquals("请认真选择用户身份，点击确认！", toast());
        assertFalse(select.isFinishing());

        // Each box ticked, unticked, and the first ticked again.
        select.findViewById(R.id.rb_xinruzhi).performClick();
        select.findViewById(R.id.rb_jixujiaoyu).performClick();
        select.findViewById(R.id.rb_xinruzhi).performClick();
        select.findViewById(R.id.rb_jixujiaoyu).performClick();
        select.findViewById(R.id.rb_xinruzhi).performClick();
        click(select.findViewById(R.id.pingshen));
        click(select.findViewById(R.id.gongyingshang));
        click(select.findViewById(R.id.caigoudanwei));
        click(select.findViewById(R.id.caigoudanwei));
        // Tapping caigoudanwei twice leaves it unmarked while gongyingshang stays marked, so these
        // rows toggle rather than act as a single choice.
        assertEquals(View.VISIBLE, select.findViewById(R.id.iv_gongying).getVisibility());
        assertEquals(View.GONE, select.findViewById(R.id.iv_caigou).getVisibility());
        click(select.findViewById(R.id.tvNextStep));
        await(select::isFinishing);
        assertEquals("保存成功", toast());
        // The second entry of users is the account logged in above. Its low_flag holds the saved
        // choices, and the local user receives the same value asynchronously.
        JsonObject user = backend.data().getAsJsonArray("users").get(1).getAsJsonObject();
        assertEquals("0,2,4", user.get("low_flag").getAsString());
        await(() -> "0,2,4".equals(LoginUserUtils.getInstance().getLoginUser().getLow_flag()));
    }
}
