/*
 * Checks that SchemeInterceptor filters postcards flagged as coming from a link: five listed
 * routes go on, while shop_reg and mine_ModifyPassword are interrupted. Postcards without the
 * flag, or with it set to false, go on.
 */
package com.sytenex.zfcg.common.arouter;

import com.alibaba.android.arouter.facade.Postcard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sytenex.zfcg.common.arouter.LoginInterceptorTest.run;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SchemeInterceptorTest {

    private final SchemeInterceptor interceptor = new SchemeInterceptor();

    private static Postcard fromUri(String path) {
        // The FROM_URI boolean extra marks a postcard as opened from a link; it is the only thing
        // that sets these apart from in-app routes here.
        return new Postcard(path, null).withBoolean(RoutingTable.FROM_URI, true);
    }

    @Test
    public void linksOpenOnlyTheListedPages() {
        for (String path : new String[]{RoutingTable.common_jumpfilter, RoutingTable.main_home, RoutingTable.main_splash,
                RoutingTable.shop_login, RoutingTable.shop_businessscope}) {
            assertEquals(path, "[continue]", run(interceptor, fromUri(path)).toString());
        }
        assertEquals("[interrupt]", run(interceptor, fromUri(RoutingTable.shop_reg)).toString());
        assertEquals("[interrupt]", run(interceptor, fromUri(RoutingTable.mine_ModifyPassword)).toString());
    }

    @Test
    public void inAppRoutesAlwaysGoOn() {
        assertEquals("[continue]", run(interceptor, new Postcard(RoutingTable.mine_ModifyPassword, null)).toString());
        // An explicit false is handled like a missing flag, even for a route that links may not
        // open.
        assertEquals("[continue]", run(interceptor,
                new Postcard(RoutingTable.shop_reg, null).withBoolean(RoutingTable.FROM_URI, false)).toString());
    }
}
