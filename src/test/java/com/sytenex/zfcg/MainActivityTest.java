/*
 * Drives the real activities through helpers inherited from AppCase and checks what a logged-in
 * user sees. One test expects the three tab views shown, the first one selected, its fragment
 * visible and the other two fragments added but hidden. Another clicks each tab in turn, expecting
 * only that tab's fragment to show. It then needs two back presses to finish, with the first press
 * only showing a toast. The last seeds a stored user, passes the splash screen and expects the
 * profile refreshed, the region table readable and an update dialog offered.
 */
package com.sytenex.zfcg;

import android.app.AlertDialog;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.sytenex.zfcg.common.bean.LocateCityBean;
import com.sytenex.zfcg.common.db.CitySelectDao;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.main.login.SplashNewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppCase {

    @Test
    public void mainScreenOpensAfterLoginWithThreeTabs() {
        MainActivity main = login("13800138000", "123456");
        for (int tab : new int[]{R.id.ll_home_order, R.id.ll_home_data, R.id.ll_home_mine}) {
            assertEquals(View.VISIBLE, main.findViewById(tab).getVisibility());
        }
        assertTrue(main.findViewById(R.id.ll_home_order).isSelected());
        assertTrue(main.homeFragment.isVisible());
        // Both other fragments must already be attached while hidden, which is the state the tab
        // clicks in the next test toggle.
        assertTrue(main.stagingFragment.isAdded() && main.stagingFragment.isHidden());
        assertTrue(main.mineFragment.isAdded() && main.mineFragment.isHidden());
    }

    @Test
    public void tabsSwitchAndBackTwiceLeavesTheApp() {
        MainActivity main = login("13800138000", "123456");
        click(main.findViewById(R.id.ll_home_data));
        assertTrue(main.homeFragment.isHidden() && !main.stagingFragment.isHidden() && main.mineFragment.isHidden());
        assertTrue(main.findViewById(R.id.ll_home_data).isSelected());
        click(main.findViewById(R.id.ll_home_mine));
        assertTrue(main.homeFragment.isHidden() && main.stagingFragment.isHidden() && !main.mineFragment.isHidden());
        click(main.findViewById(R.id.ll_home_order));
        assertTrue(!main.homeFragment.isHidden() && main.stagingFragment.isHidden() && main.mineFragment.isHidden());

        // No toast may exist yet, so the one read after the first press can only come from that
        // press.
        assertNull(toast());
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void startRefreshesTheStoredProfileCopiesTheRegionDatabaseAndOffersANewVersion() {
        SPUtils.getInstance().put("isAgreePrivacyAgreement", true);
        LoginUserUtils.getInstance().getLoginUser();
        // Seeds a stored user with old names and token-1; the asserts below expect the names to be
        // replaced by the refresh and the token to be kept.
        LoginUserUtils.getInstance().setLoginUser("13800138000", "old", "token-1", "1", "320102199001011232", "", "1",
                "旧单位", false, "0", "1", "旧名", "", "0", "320100", "南京市");
        // The version put into the fake backend's update data is the one the dialog title must
        // repeat.
        backend.data().getAsJsonObject("update").addProperty("new_version", "2.0");
        SplashNewActivity splash = launch();
        View finish = splash.findViewById(R.id.tv_finish);
        await(() -> finish.getVisibility() == View.VISIBLE);
        click(finish);
        MainActivity main = next(MainActivity.class);
        // The profile refresh arrives later, so the test polls until the real name changes from
        // 旧名.
        await(() -> "张三".equals(LoginUserUtils.getInstance().getLoginUser().getRealName()));
        assertEquals("zhangsan", LoginUserUtils.getInstance().getLoginUser().getNickName());
        assertEquals("token-1", LoginUserUtils.getInstance().getLoginUser().getToken());

        List<String> provinces = new ArrayList<>();
        for (LocateCityBean province : new CitySelectDao(main).querycity()) {
            provinces.add(province.getTitle());
        }
        assertTrue(provinces.toString(), provinces.contains("江苏省"));

        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals("是否升级到2.0版本？", shadowOf(update).getTitle().toString());
    }
}
