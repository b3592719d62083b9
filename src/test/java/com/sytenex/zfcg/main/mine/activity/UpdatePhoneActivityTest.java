/*
 * Tests the change-phone flow that starts from the base-info screen. The SMS code is checked
 * first; after that, a dialog asks for the new number, which is checked locally and then by the
 * backend. The test reads the code the backend "sent" through backend.smsCode, as the user would.
 * It also checks that a saved number reaches both the backend's user record and the base-info
 * screen. enter and askNewPhone drive the new-number dialog, and editText finds that dialog's
 * input field.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.sytenex.zfcg.main.mine.activity.MineBaseInfoActivityTest.openBaseInfo;
import static com.sytenex.zfcg.main.mine.activity.MineBaseInfoActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UpdatePhoneActivityTest extends AppCase {

    /**
     * The dialog's input has no id to look up, so it is found by walking the dialog's decor view.
     */
    private static void enter(AlertDialog dialog, String phone) {
        type(editText(dialog.getWindow().getDecorView()), phone);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static AlertDialog askNewPhone(UpdatePhoneActivity screen) {
        click(screen.findViewById(R.id.tv_next));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first search in child order that returns the first EditText found. A view that is
     * neither an EditText nor a ViewGroup gives null, because the loop condition fails at once.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void smsCodeIsCheckedThenTheNewNumberIsCheckedAndSaved() {
        MineBaseInfoActivity info = openBaseInfo();
        click(info.findViewById(R.id.rl_phone_num));
        UpdatePhoneActivity screen = next(UpdatePhoneActivity.class);
        assertEquals("13800138000", text(screen, R.id.tv_phone));
        EditText code = screen.findViewById(R.id.et_identifying_code);

        // An empty code is refused, and so is a made-up "000000" typed before any code was sent.
        click(screen.findViewById(R.id.tv_next));
        assertEquals("请输入验证码", toast());
        type(code, "000000");
        click(screen.findViewById(R.id.tv_next));
        assertEquals("验证码不正确", toast());

        click(screen.findViewById(R.id.tv_identifying_code));
        await(() -> text(screen, R.id.tv_identifying_code).startsWith("已发送"));
        String sent = backend.smsCode("13800138000");
        // Types a code sure to differ from the one sent: "000002" if the sent code is "000001",
        // otherwise "000001".
        type(code, sent.equals("000001") ? "000002" : "000001");
        click(screen.findViewById(R.id.tv_next));
        assertEquals("验证码不正确", toast());
        type(code, sent);

        // Only the right code lets tv_next open the new-phone dialog.
        AlertDialog dialog = askNewPhone(screen);
        enter(dialog, "");
        assertEquals("请输入手机号", toast());
        // "1380013" has only seven digits, so it is refused locally and the dialog stays open.
        enter(dialog, "1380013");
        assertEquals("请输入正确的手机号", toast());
        assertTrue(dialog.isShowing());
        // The backend refuses 13900139000 as a number another user already has. The dialog closes,
        // but the screen stays open so the user can try again.
        enter(dialog, "13900139000");
        assertFalse(dialog.isShowing());
        await(() -> "该手机号已被使用".equals(toast()));
        assertFalse(screen.isFinishing());

        // A fresh dialog is needed because the last one closed.
        enter(askNewPhone(screen), "13600136000");
        await(screen::isFinishing);
        assertEquals("保存成功", toast());
        JsonObject user = backend.data().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("13600136000", user.get("phone").getAsString());
        // The base-info screen picks up the new number on its own after the save.
        await(() -> "13600136000".equals(text(info, R.id.tv_phone_num)));
    }
}
