/*
 * Covers the password reset reached from the login screen, against the stub backend. A phone gets
 * a code through the send button, and the backend's smsCode returns the code it sent. The code
 * step finishes into the confirm screen, and the new password is then used to log in. The
 * validation tests walk through blank, malformed and wrong inputs in the order the screens check
 * them, and assert the toast each one gives.
 */
package com.sytenex.zfcg.main.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.util.LoginUserUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ForgetPwdActivityTest extends AppCase {

    private static final String PHONE = "13900139000";

    /**
     * Types the phone, taps send and waits until the button text starts with 已发送. From then on,
     * the backend holds a code for that phone.
     */
    private static void sendCode(ForgetPwdActivity forget, String phone) {
        type(forget.findViewById(R.id.et_phone), phone);
        TextView send = forget.findViewById(R.id.tv_identifying_code);
        click(send);
        await(() -> send.getText().toString().startsWith("已发送"));
    }

    private static ForgetPwdActivity openForget() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_forget_pwd));
        return next(ForgetPwdActivity.class);
    }

    @Test
    public void resetPasswordThenLogInWithIt() {
        ForgetPwdActivity forget = openForget();
        sendCode(forget, PHONE);
        type(forget.findViewById(R.id.et_identifying_code), backend.smsCode(PHONE));
        click(forget.findViewById(R.id.tv_next));
        assertTrue(forget.isFinishing());

        ForgetPwdConfirmActivity confirm = next(ForgetPwdConfirmActivity.class);
        type(confirm.findViewById(R.id.et_pwd), "newpass");
        type(confirm.findViewById(R.id.et_pwd_confirm), "newpass");
        click(confirm.findViewById(R.id.tv_confirm));
        await(confirm::isFinishing);
        assertEquals("修改成功", toast());

        // The reset user logs in with the new password and turns out to be uid 2 of the seed data.
        login(PHONE, "newpass");
        assertEquals("2", LoginUserUtils.getInstance().getLoginUser().getUid());
    }

    @Test
    public void phoneAndCodeChecksRunInCodeOrder() {
        ForgetPwdActivity forget = openForget();
        EditText phone = forget.findViewById(R.id.et_phone);
        EditText code = forget.findViewById(R.id.et_identifying_code);
        View send = forget.findViewById(R.id.tv_identifying_code);
        View next = forget.findViewById(R.id.tv_next);
        // An empty or ten-digit phone is refused with the same toast by both send and next. An
        // unknown number reaches the server, which answers 用户不存在 and stores no code.
        click(send);
        assertEquals("请输入手机号", toast());
        click(next);
        assertEquals("请输入手机号", toast());
        type(phone, "1390013900");
        click(send);
        assertEquals("请输入正确的手机号", toast());
        click(next);
        assertEquals("请输入正确的手机号", toast());
        type(phone, "13700137000");
        click(send);
        await(() -> "用户不存在".equals(toast()));
        assertNull(backend.smsCode("13700137000"));
        // With a valid phone but no code, next asks for one. A code typed without a send is
        // refused at once.
        click(next);
        assertEquals("请输入验证码", toast());
        type(code, "123456");
        click(next);
        assertEquals("验证码不正确", toast());

        sendCode(forget, PHONE);
        String sent = backend.smsCode(PHONE);
        // Picks a code that cannot match what was sent: 000001 if the sent code happens to be
        // 000000, otherwise 000000.
        type(code, sent.equals("000000") ? "000001" : "000000");
        click(next);
        assertEquals("验证码不正确", toast());
        assertFalse(forget.isFinishing());
    }

    @Test
    public void newPasswordChecksRunInCodeOrder() {
        ForgetPwdActivity forget = openForget();
        sendCode(forget, PHONE);
        type(forget.findViewById(R.id.et_identifying_code), backend.smsCode(PHONE));
        click(forget.findViewById(R.id.tv_next));
        ForgetPwdConfirmActivity confirm = next(ForgetPwdConfirmActivity.class);
        EditText pwd = confirm.findViewById(R.id.et_pwd);
        EditText again = confirm.findViewById(R.id.et_pwd_confirm);
        View ok = confirm.findViewById(R.id.tv_confirm);
        // Each row is password, confirmation, expected toast. The checks run empty, then missing
        // confirmation, then mismatch, then length, so abcde/abcde fails only on the six-character
        // minimum.
        String[][] steps = {
                {"", "", "请输入新密码"},
                {"abcde", "", "请再次输入密码"},
                {"abcde", "abcdf", "两次输入的密码不正确"},
                {"abcde", "abcde", "密码长度不足6位"},
        };
        for (String[] step : steps) {
            type(pwd, step[0]);
            type(again, step[1]);
            click(ok);
            assertEquals(step[2], toast());
        }
        assertFalse(confirm.isFinishing());
        // The second user's password on the backend keeps its value 654321, so none of the refused
        // attempts changed it.
        assertEquals("654321", backend.data().getAsJsonArray("users").get(1).getAsJsonObject().get("password").getAsString());
    }
}
