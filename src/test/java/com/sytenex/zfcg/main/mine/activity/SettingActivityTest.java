/*
 * Robolectric tests for the settings screen, each opened from the Mine tab. They cover four flows:
 * showing and clearing the cache size, the update check, changing the password and then logging in
 * again, and logging out. Each test checks what the app shows through toasts and through the
 * dialog Robolectric recorded last. They shape the backend by editing its records through
 * backend.data(). The password test ends with a real login, which proves the backend stored the
 * new password.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.MainActivity;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.main.login.ForgetPwdConfirmActivity;
import com.sytenex.zfcg.main.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

public class SettingActivityTest extends AppCase {

    /**
     * Every test starts from a new settings screen, reached through the Mine tab row with id
     * ll_setting.
     */
    private static SettingActivity open() {
        return openFromMine(R.id.ll_setting, SettingActivity.class);
    }

    /**
     * The instanceof check sits inside the assertion, so a missing or hidden dialog fails here as
     * an assertion and not later as a ClassCastException.
     */
    private static AlertDialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    @Test
    public void showsTheCacheSizeAndClearsItOnConfirm() throws Exception {
        // The file is written before the screen opens, so the first size shown already counts it.
        // Its 1,048,576 bytes are expected to read as "1.00M".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        Files.write(cached.toPath(), new byte[1024 * 1024]);
        SettingActivity act = open();
        TextView size = act.findViewById(R.id.tv_size);
        assertEquals("1.00M", size.getText().toString());

        click(act.findViewById(R.id.ll_clear_crash));
        AlertDialog ask = shownDialog();
        // The confirm dialog repeats the same size as its message.
        assertEquals("1.00M", shadowOf(ask).getMessage().toString());
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // The "clearing" toast appears right after confirming. The success toast, the "0M" label
        // and the deleted file are checked only after the main looper has advanced one second.
        assertEquals("清除中...", toast());
        idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("清除成功", toast());
        assertEquals("0M", size.getText().toString());
        assertFalse(cached.exists());

        // With nothing left in the cache, a second click only gives the already-cleared toast.
        click(act.findViewById(R.id.ll_clear_crash));
        assertEquals("已清除", toast());
    }

    @Test
    public void updateCheckSaysLatestOrOffersTheNewerVersion() {
        SettingActivity act = open();
        click(act.findViewById(R.id.ll_check_update));
        // The answer comes back from the backend over HTTP, so the test waits for the "already
        // latest" toast instead of asserting at once.
        await(() -> "已是最新版本".equals(toast()));

        // Replacing the "update" record with new_version 2.0 must make the backend offer an update
        // for the version the app sends.
        backend.data().add("update", JsonParser.parseString("{\"new_version\":\"2.0\",\"apk_file_url\":\"files/app.apk\",\"update_log\":\"修复已知问题\",\"constraint\":false}"));
        click(act.findViewById(R.id.ll_check_update));
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The dialog title is built from new_version, and update_log becomes the message.
        assertEquals("是否升级到2.0版本？", shadowOf(shownDialog()).getTitle().toString());
        assertEquals("修复已知问题", shadowOf(shownDialog()).getMessage().toString());
    }

    @Test
    public void changedPasswordLeadsBackToLoginWhereItWorks() {
        SettingActivity act = open();
        click(act.findViewById(R.id.ll_update_pwd));
        ForgetPwdConfirmActivity pwd = next(ForgetPwdConfirmActivity.class);
        // The password screen gets the logged-in user's phone as its "phone" extra.
        assertEquals("13800138000", pwd.getIntent().getStringExtra("phone"));
        type(pwd.findViewById(R.id.et_pwd), "abc123");
        type(pwd.findViewById(R.id.et_pwd_confirm), "abc123");
        click(pwd.findViewById(R.id.tv_confirm));
        // Confirming the new password finishes both the settings screen and the password screen.
        await(act::isFinishing);
        assertTrue(pwd.isFinishing());
        assertEquals("您已修改密码，请重新登录", toast());

        // Logging in with the new password "abc123" and reaching MainActivity shows that the
        // backend kept the change.
        LoginActivity login = next(LoginActivity.class);
        type(login.findViewById(R.id.et_phone_number), "13800138000");
        type(login.findViewById(R.id.et_identifying_code), "abc123");
        click(login.findViewById(R.id.btn_login));
        await(login::isFinishing);
        next(MainActivity.class);
    }

    @Test
    public void logOutClearsTheStoredUserAndOpensLogin() {
        SettingActivity act = open();
        click(act.findViewById(R.id.quitTv));
        AlertDialog ask = shownDialog();
        assertEquals("\n确定要退出当前账号吗?", shadowOf(ask).getMessage().toString());
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // These checks run straight after the click with no await, so logout clears the stored
        // user and finishes the screen synchronously.
        assertFalse(LoginUserUtils.getInstance().isLogin());
        assertTrue(act.isFinishing());
        assertEquals("退出成功", toast());
        next(LoginActivity.class);
    }
}
