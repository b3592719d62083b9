/*
 * Exercises the login screen against the stub backend. A correct account and password store the
 * returned user in LoginUserUtils and reach MainActivity. Bad input is rejected by local checks
 * that run in a fixed order, and only then does the server judge the password; each click is
 * expected to raise exactly the toast of the first rule that fails.
 */
package com.sytenex.zfcg.main.login;

import android.widget.EditText;

import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.MainActivity;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.main.login.bean.LoginUserBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

public class LoginActivityTest extends AppCase {

    @Test
    public void goodLoginStoresUserAndOpensMainScreen() {
        MainActivity main = login("13800138000", "123456");
        assertNotNull(main);
        // The stored user mirrors the backend's seeded record for this account: uid, mobile, id
        // card, real name, city code and a non-empty token.
        LoginUserBean user = LoginUserUtils.getInstance().getLoginUser();
        assertEquals("1", user.getUid());
        assertEquals("13800138000", user.getMobile());
        assertEquals("320102199001011232", user.getIdcard());
        assertEquals("张三", user.getRealName());
        assertEquals("320100", user.getWorkplaceCityCode());
        assertFalse(user.getToken().isEmpty());
    }

    @Test
    public void checksRunInOrderThenServerJudges() {
        LoginActivity login = openLogin();
        // A face registration finished elsewhere has no login of this screen to complete.
        RxBusManager.postRefresh(new RefreshBean(RefreshType.登录人脸注册完账号回调.getValue(), "", ""));
        // Flushing the main looper delivers the posted event before the screen's state is checked.
        idleMainLooper();
        assertFalse(login.isFinishing());
        EditText account = login.findViewById(R.id.et_phone_number);
        EditText password = login.findViewById(R.id.et_identifying_code);
        type(account, "   ");
        type(password, "123456");
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入账号", toast());

        type(account, "13800138000");
        type(password, "  ");
        click(login.findViewById(R.id.btn_login));
        assertEquals("请填写密码", toast());

        // Five characters fail the local length check. Seven pass it, so the request goes out and
        // the server's wrong-password reply arrives as a toast.
        type(password, "12345");
        click(login.findViewById(R.id.btn_login));
        assertEquals("密码长度不足", toast());

        type(password, "1234567");
        click(login.findViewById(R.id.btn_login));
        await(() -> "密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        // A rejected login stores no token.
        assertNull(LoginUserUtils.getInstance().getLoginUser().getToken());
    }
}
