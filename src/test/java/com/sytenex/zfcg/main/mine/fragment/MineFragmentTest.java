/*
 * Tests the Mine tab of MainActivity after a login. It covers the profile shown from the backend's
 * first user record and the refetch of that profile on four RefreshType events posted through
 * RxBusManager. It also checks which screen the info rows open for different low_flag values, and
 * the customer-service call dialog. The tests change the backend's user record in place and then
 * post an event, so the next fetch returns the changed values. started() reads the activities
 * launched after mineTab cleared the launch queue.
 */
package com.sytenex.zfcg.main.mine.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.MainActivity;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.mine.activity.CMineInfoActivity;
import com.sytenex.zfcg.main.mine.activity.PersonHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends AppCase {

    private JsonObject user() {
        return backend.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * Waits until the user name shows so the first fetch has finished. It then clears the launch
     * queue, so only launches made by the test's own clicks are seen.
     */
    private static MainActivity mineTab() {
        MainActivity main = login("13800138000", "123456");
        click(main.findViewById(R.id.ll_home_mine));
        TextView name = main.findViewById(R.id.tv_user_name);
        await(() -> name.getText().length() > 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /**
     * Takes the next launched activity's class name off the queue, or null when nothing was
     * launched.
     */
    private static String started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void refresh(RefreshType type) {
        RxBusManager.postRefresh(new RefreshBean(type.getValue(), "", ""));
    }

    @Test
    public void showsProfileAndFetchesItAgainOnItsFourEvents() {
        MainActivity main = mineTab();
        TextView name = main.findViewById(R.id.tv_user_name);
        TextView company = main.findViewById(R.id.tv_company_name);
        assertEquals("zhangsan", name.getText().toString());
        assertEquals("南京市财政局", company.getText().toString());
        // The avatar URL is the files base with the user's userImg appended. Here it ends at
        // "files/", so the seeded userImg is empty.
        assertEquals("http://app-server.example:8082/files/", glideModel(main.findViewById(R.id.iv_user_avatar)));

        user().addProperty("userName", "other");
        refresh(RefreshType.修改密码成功);
        // Negative check: a password-changed event must not trigger a refetch. The test idles up
        // to 1000 and must not see the new name.
        assertFalse(Host.idleUntil(() -> "other".equals(name.getText().toString()), 1000));

        // Each event type sets userName to its own enum name, so each wait proves that event
        // caused its own refetch.
        for (RefreshType type : new RefreshType[]{RefreshType.头像上传完成, RefreshType.用户基础信息更新,
                RefreshType.用户积分改变回调, RefreshType.考试完之后调userget}) {
            user().addProperty("userName", type.name());
            refresh(type);
            await(() -> type.name().equals(name.getText().toString()));
        }
        // An empty company shows the complete-your-info prompt, and userImg "a.png" is appended to
        // the files base.
        user().addProperty("company", "");
        user().addProperty("userImg", "a.png");
        refresh(RefreshType.用户基础信息更新);
        await(() -> "完善个人信息".equals(company.getText().toString()));
        assertEquals("http://app-server.example:8082/files/a.png", glideModel(main.findViewById(R.id.iv_user_avatar)));
    }

    @Test
    public void infoRowsOpenCompanyInfoForAFlagHoldingNineElsePersonalHome() {
        // The flag is set before the tab opens, so the first fetch already sees "19".
        user().addProperty("low_flag", "19");
        MainActivity main = mineTab();
        ImageView avatar = main.findViewById(R.id.iv_user_avatar);
        click(main.findViewById(R.id.rl_mine_info));
        assertEquals(CMineInfoActivity.class.getName(), started());
        click(main.findViewById(R.id.ll_login_complete));
        assertEquals(CMineInfoActivity.class.getName(), started());
        // The avatar follows a different rule from the rows: "19" keeps it visible, while "9"
        // hides it.
        assertEquals(View.VISIBLE, avatar.getVisibility());

        user().addProperty("low_flag", "0");
        user().addProperty("userName", "flag0");
        refresh(RefreshType.用户基础信息更新);
        TextView name = main.findViewById(R.id.tv_user_name);
        // Waiting for the new name proves the refetch with low_flag "0" has landed before the rows
        // are clicked.
        await(() -> "flag0".equals(name.getText().toString()));
        click(main.findViewById(R.id.rl_mine_info));
        assertEquals(PersonHomeActivity.class.getName(), started());
        click(main.findViewById(R.id.ll_login_complete));
        assertEquals(PersonHomeActivity.class.getName(), started());

        user().addProperty("low_flag", "9");
        refresh(RefreshType.用户基础信息更新);
        await(() -> avatar.getVisibility() == View.GONE);
        click(main.findViewById(R.id.rl_mine_info));
        assertEquals(CMineInfoActivity.class.getName(), started());
    }

    @Test
    public void serviceRowAsksThenDialsTheNumberInThePhoneApp() {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.ll_kefu));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定拨打客服电话？", shadowOf(ask).getMessage().toString());
        // Cancelling launches nothing. Confirming fires ACTION_DIAL, which opens the dialer with
        // the number and does not place the call.
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNull(started());

        click(main.findViewById(R.id.ll_kefu));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13000000000", dial.getDataString());
    }
}
