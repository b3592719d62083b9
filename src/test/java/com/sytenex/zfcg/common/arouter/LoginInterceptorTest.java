/*
 * Checks LoginInterceptor against preferences wiped before each test. While logged out, the six
 * listed routes go on and main_home and mine_ModifyPassword are interrupted. Once the loginuser
 * preferences hold a USERINFO with a token, those two go on as well. The run helper is shared with
 * SchemeInterceptorTest.
 */
package com.sytenex.zfcg.common.arouter;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginInterceptorTest {

    /** What each route decided: "continue" or "interrupt". */
    static List<String> run(com.alibaba.android.arouter.facade.template.IInterceptor interceptor, Postcard postcard) {
        // A list rather than a flag, so an interceptor that calls both callbacks or neither shows
        // up as two entries or an empty list; it is read right after process returns, so a
        // callback made later would be missed.
        List<String> outcome = new ArrayList<>();
        interceptor.process(postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard p) {
                outcome.add("continue");
            }

            @Override
            public void onInterrupt(Throwable exception) {
                outcome.add("interrupt");
            }
        });
        return outcome;
    }

    private final LoginInterceptor interceptor = new LoginInterceptor();

    @Before
    public void init() throws Exception {
        // SPUtils keeps its instances in the static SP_UTILS_MAP; clearing it stops a cached
        // instance from an earlier test carrying login data into this one.
        Field map = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        map.setAccessible(true);
        ((Map<?, ?>) map.get(null)).clear();
        interceptor.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loggedOutReachesOnlyThePagesOpenBeforeLogin() {
        for (String path : new String[]{RoutingTable.shop_login, RoutingTable.shop_reg, RoutingTable.shop_resetpwd,
                RoutingTable.main_splash, RoutingTable.common_agentweb, RoutingTable.baidumap_selectcity}) {
            assertEquals(path, "[continue]", run(interceptor, new Postcard(path, null)).toString());
        }
        // Sent to login instead: the route ends there.
        assertEquals("[interrupt]", run(interceptor, new Postcard(RoutingTable.main_home, null)).toString());
        assertEquals("[interrupt]", run(interceptor, new Postcard(RoutingTable.mine_ModifyPassword, null)).toString());
    }

    @Test
    public void loggedInReachesEveryPage() {
        // A JSON object holding only a token under USERINFO is enough to count as logged in.
        SPUtils.getInstance("loginuser").put("USERINFO", "{\"token\":\"t\"}");
        assertEquals("[continue]", run(interceptor, new Postcard(RoutingTable.main_home, null)).toString());
        assertEquals("[continue]", run(interceptor, new Postcard(RoutingTable.mine_ModifyPassword, null)).toString());
    }
}
