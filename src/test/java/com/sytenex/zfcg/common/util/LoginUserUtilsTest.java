/*
 * Tests how LoginUserUtils stores the logged-in user through SPUtils and posts
 * LoginStateChangedEvent on EventBus. Before each test, reflection clears SPUtils's static
 * instance map and the LoginUserUtils singleton, which acts like a fresh process start: state can
 * only come back from the stored preferences. The test subscribes itself so it can collect every
 * posted event, and unsubscribes after each test.
 */
package com.sytenex.zfcg.common.util;

import com.blankj.utilcode.util.SPUtils;
import com.sytenex.zfcg.main.login.bean.LoginStateChangedEvent;
import com.sytenex.zfcg.main.login.bean.LoginUserBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginUserUtilsTest {

    /**
     * Filled by onLogin in posting order. EventBus delivers on the posting thread by default, so
     * an event is already here when save returns.
     */
    public final List<LoginStateChangedEvent> events = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginStateChangedEvent event) {
        events.add(event);
    }

    @Before
    public void freshProcess() throws Exception {
        // Empties the static SP_UTILS_MAP so that the next SPUtils.getInstance call builds a new
        // instance instead of reusing one from an earlier test.
        Field map = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        map.setAccessible(true);
        ((Map<?, ?>) map.get(null)).clear();
        newInstance();
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets the private static instance to null, so getInstance has to build a new object that
     * reads the store again.
     */
    private static LoginUserUtils newInstance() throws Exception {
        Field instance = LoginUserUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return LoginUserUtils.getInstance();
    }

    /**
     * post is passed as the ninth argument. The tests show that true posts a
     * LoginStateChangedEvent and false posts none.
     */
    private static void save(boolean post) {
        LoginUserUtils.getInstance().setLoginUser("13800138000", "zhangsan", "token-1", "1", "320102199001011232", "", "1",
                "南京市财政局", post, "0", "1", "张三", "", "0", "320100", "南京市");
    }

    @Test
    public void nothingStoredIsLoggedOutWithAnEmptyUser() {
        // With nothing stored, the user is still a non-null bean whose fields are null.
        assertFalse(LoginUserUtils.getInstance().isLogin());
        LoginUserBean user = LoginUserUtils.getInstance().getLoginUser();
        assertNull(user.getToken());
        assertNull(user.getMobile());
    }

    @Test
    public void savedUserIsReadBackAfterRestart() throws Exception {
        // Only the user read before is updated: without a read nothing is saved.
        save(true);
        // No user was read before this save, so isLogin stays false and the posted event carries a
        // null user.
        assertFalse(LoginUserUtils.getInstance().isLogin());
        assertNull(events.get(0).getDjUser());

        LoginUserUtils.getInstance().getLoginUser();
        save(true);
        assertTrue(LoginUserUtils.getInstance().isLogin());
        assertEquals("token-1", events.get(1).getDjUser().getToken());

        // A new singleton stands in for a restart: every field checked below must come back from
        // storage.
        LoginUserBean user = newInstance().getLoginUser();
        assertEquals("13800138000", user.getMobile());
        assertEquals("token-1", user.getToken());
        assertEquals("1", user.getUid());
        assertEquals("320102199001011232", user.getIdcard());
        assertEquals("张三", user.getRealName());
        assertEquals("320100", user.getWorkplaceCityCode());
        save(false);
        // save(false) added no third event.
        assertEquals(2, events.size());
    }

    @Test
    public void logoutWipesTheUserFile() {
        LoginUserUtils.getInstance().getLoginUser();
        save(false);
        // An extra key written to the same "loginuser" file comes back empty after localLogout,
        // which shows the whole file is cleared, not just the user fields.
        SPUtils.getInstance("loginuser").put("remember", "1");
        LoginUserUtils.getInstance().localLogout();
        assertFalse(LoginUserUtils.getInstance().isLogin());
        assertEquals("", SPUtils.getInstance("loginuser").getString("remember"));
        assertNull(LoginUserUtils.getInstance().getLoginUser().getToken());
    }
}
