/*
 * Walks through the registration screen against the stub backend; the screen is reached from the
 * login screen's register link through a confirmation dialog. fill types a complete valid form,
 * requesting an SMS code and reading it from the backend. confirmRegister submits the form and
 * accepts the final dialog, and the tests then inspect the backend's users array through user. The
 * cases are a plain registration followed by login, a registration that uploads a certificate
 * photo whose bytes are checked on the server, and the full order of local and server checks.
 */
package com.sytenex.zfcg.main.login;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.util.LoginUserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppCase {

    private static final String PHONE = "13700137000";
    private static final String ID = "320105199203153019";

    /**
     * The register link first shows a dialog, and only its positive button starts
     * RegisterActivity.
     */
    private static RegisterActivity openRegister() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_resiger));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("点击注册", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        return next(RegisterActivity.class);
    }

    private static void field(Activity a, int id, String text) {
        type(a.findViewById(id), text);
    }

    /**
     * The SMS code is requested after the phone is typed and is awaited on the backend before it
     * is entered; otherwise the code field would receive null. The password is typed twice and the
     * ID number is typed twice so both equality checks pass.
     */
    private void fill(RegisterActivity reg, String phone, String id) {
        field(reg, R.id.et_name, "wangwu");
        field(reg, R.id.et_pwd, "abc123");
        field(reg, R.id.et_pwd_confirm, "abc123");
        field(reg, R.id.et_tel, phone);
        click(reg.findViewById(R.id.tv_identifying_code));
        await(() -> backend.smsCode(phone) != null);
        field(reg, R.id.et_yanzhengma, backend.smsCode(phone));
        field(reg, R.id.tv_dept, "王五");
        field(reg, R.id.et_identifying_code, id);
        field(reg, R.id.et_identifying_code_confirm, id);
    }

    private static void confirmRegister(RegisterActivity reg) {
        click(reg.findViewById(R.id.btn_register));
        // The confirmation AlertDialog appears only after the form's checks pass, so a showing
        // AlertDialog is awaited before its positive button is pressed.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Searches the backend's users linearly by phone and returns null when none matches. The
     * failure test uses that null to show that nothing was saved.
     */
    private JsonObject user(String phone) {
        for (JsonElement u : backend.data().getAsJsonArray("users")) {
            if (phone.equals(u.getAsJsonObject().get("phone").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void registeredUserCanLogIn() {
        RegisterActivity reg = openRegister();
        fill(reg, PHONE, ID);
        confirmRegister(reg);
        await(reg::isFinishing);
        assertEquals("注册成功", toast());
        // Without a certificate choice, the stored certImg is an empty string.
        assertEquals("", user(PHONE).get("certImg").getAsString());

        login(PHONE, "abc123");
        assertEquals(ID, LoginUserUtils.getInstance().getLoginUser().getIdcard());
        assertEquals("王五", LoginUserUtils.getInstance().getLoginUser().getRealName());
    }

    @Test
    public void certificatePhotoIsUploadedWithRegistration() throws Exception {
        RegisterActivity reg = openRegister();
        // Choosing rb_1 reveals the upload area. The first child of the photo grid then launches
        // the picture selector once camera and storage permissions are granted.
        reg.findViewById(R.id.rb_1).performClick();
        assertEquals(View.VISIBLE, reg.findViewById(R.id.ll_upload).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BGASortableNinePhotoLayout photos = reg.findViewById(R.id.snpl_release_purchase_photos);
        click(photos.getChildAt(0));
        Intent picker = shadowOf(reg).getNextStartedActivityForResult().intent;
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));

        File photo = File.createTempFile("cert", ".png");
        // The same bytes are later read back from the server and compared byte for byte.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The picker result is fed back as if the selector had returned one image, after which the
        // grid holds exactly that path.
        shadowOf(reg).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        assertEquals(Collections.singletonList(photo.getPath()), photos.getData());

        fill(reg, PHONE, ID);
        confirmRegister(reg);
        await(reg::isFinishing);
        String stored = user(PHONE).get("certImg").getAsString();
        assertTrue(stored.endsWith(".png"));
        // The stored certImg is a server-side file name ending in .png. Fetching it under the
        // files path of the configured API base must return the bytes that were written.
        try (InputStream in = new URL(System.getProperty("zfcg.api.url") + "files/" + stored).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void checksRunInCodeOrder() {
        RegisterActivity reg = openRegister();
        EditText tel = reg.findViewById(R.id.et_tel);
        View send = reg.findViewById(R.id.tv_identifying_code);
        // Sending a code checks, in order, for an empty phone, then its format, then asks the
        // server. For a phone that already exists, the field is cleared and no code is issued.
        click(send);
        assertEquals("请输入手机号", toast());
        type(tel, "12345678901");
        click(send);
        assertEquals("手机号格式不正确", toast());
        type(tel, "13800138000");
        click(send);
        await(() -> "手机号已存在".equals(toast()));
        assertEquals("", tel.getText().toString());
        assertNull(backend.smsCode("13800138000"));

        View register = reg.findViewById(R.id.btn_register);
        // Each row types one field (null types nothing), clicks register and expects the toast of
        // the next failing rule, so the table encodes the check order: name, password, its length,
        // confirmation, match, phone, code, ID name, ID number, ID validity, ID confirmation, ID
        // match. The padded password still fails the six-character minimum.
        String[][] steps = {
                {null, null, "请输入用户名"},
                {"et_name", "wangwu", "请输入密码"},
                {"et_pwd", " 12345 ", "密码至少6位"},
                {"et_pwd", "abc123", "请再次输入密码"},
                {"et_pwd_confirm", "abc124", "两次密码输入不一致"},
                {"et_pwd_confirm", "abc123", "请输入手机号"},
                {"et_tel", PHONE, "请输入验证码"},
                {"et_yanzhengma", "000000", "请输入身份证姓名"},
                {"tv_dept", "王五", "请输入身份证号码"},
                {"et_identifying_code", "320105199203153018", "身份证号输入不正确，请重新输入"},
                {"et_identifying_code", ID, "请再次输入身份证号码"},
                {"et_identifying_code_confirm", "320583198808084024", "两次输入的身份证号码不一致，请重新输入"},
        };
        // Each field name is resolved to its resource id at runtime.
        for (String[] step : steps) {
            if (step[0] != null) {
                field(reg, reg.getResources().getIdentifier(step[0], "id", reg.getPackageName()), step[1]);
            }
            click(register);
            assertEquals(step[2], toast());
        }
        // With rb_1 chosen and no photo, an otherwise valid form is refused for the missing
        // certificate. Switching back to rb_0 drops that requirement.
        reg.findViewById(R.id.rb_1).performClick();
        field(reg, R.id.et_identifying_code_confirm, ID);
        click(register);
        assertEquals("请上传证书照片", toast());
        reg.findViewById(R.id.rb_0).performClick();

        // An ID number that is already registered is caught by the server only after the local
        // checks pass. The reply clears both the ID number and the ID name fields.
        field(reg, R.id.et_identifying_code, "320102199001011232");
        field(reg, R.id.et_identifying_code_confirm, "320102199001011232");
        click(register);
        await(() -> "身份证号已存在，一个身份证号只能注册一个账号".equals(toast()));
        assertEquals("", ((EditText) reg.findViewById(R.id.et_identifying_code)).getText().toString());
        assertEquals("", ((EditText) reg.findViewById(R.id.tv_dept)).getText().toString());

        field(reg, R.id.tv_dept, "王五");
        field(reg, R.id.et_identifying_code, ID);
        field(reg, R.id.et_identifying_code_confirm, ID);
        // The code typed in the table was never issued, so the server refuses it and no user is
        // created.
        confirmRegister(reg);
        await(() -> "验证码错误".equals(toast()));
        assertFalse(reg.isFinishing());
        assertNull(user(PHONE));
    }
}
