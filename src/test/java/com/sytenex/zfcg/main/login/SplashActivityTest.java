/*
 * Checks the older splash guide. It shows a four-page ViewPager with one indicator dot per page,
 * and the selected dot follows the current page. A tap on ll_contain finishes the splash and opens
 * LoginActivity when no user is stored, or MainActivity once a user with a token has been set.
 */
package com.sytenex.zfcg.main.login;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.MainActivity;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.util.LoginUserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends AppCase {

    @Test
    public void guideShowsFourPagesWhoseDotFollowsThePage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = splash.findViewById(R.id.vpSplashGuide);
        ViewGroup dots = splash.findViewById(R.id.indicatorSplashGuide);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        assertTrue(pager.getChildAt(0).isShown());
        assertTrue(dots.getChildAt(0).isSelected());
        // Moving to the last page selects its dot and deselects the first.
        pager.setCurrentItem(3);
        assertTrue(dots.getChildAt(3).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());
    }

    @Test
    public void tapOpensLoginWithoutATokenAndTheMainScreenWithOne() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(splash.findViewById(R.id.ll_contain));
        assertTrue(splash.isFinishing());
        next(LoginActivity.class);

        LoginUserUtils.getInstance().getLoginUser();
        // Storing a user with a non-empty token makes the same tap on a fresh splash open
        // MainActivity.
        LoginUserUtils.getInstance().setLoginUser("13800138000", "zhangsan", "token-1", "1", "320102199001011232", "", "1",
                "南京市财政局", false, "0", "1", "张三", "", "0", "320100", "南京市");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(splash.findViewById(R.id.ll_contain));
        next(MainActivity.class);
    }
}
