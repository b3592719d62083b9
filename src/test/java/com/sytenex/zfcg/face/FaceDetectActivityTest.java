/*
 * End-to-end tests of face registration from the settings screen, using the AppCase helpers and a
 * backend whose data keeps the registered faces in a "faces" array. The backend starts with a face
 * for the logged-in user, so settings refuses registration with a toast. Once that entry is
 * removed, a dialog leads to FaceDetectActivity. There a small camera frame shows a no-face tip
 * and a full frame registers the face, or reports the face service's refusal.
 */
package com.sytenex.zfcg.face;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.baidu.aip.face.CameraView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.MainActivity;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.face.utils.Md5;
import com.sytenex.zfcg.main.mine.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FaceDetectActivityTest extends AppCase {

    /**
     * The logged-in user's identity card number. It is passed as the activity's username, and its
     * MD5 is the registered user_id.
     */
    private static final String ID = "320102199001011232";
    private static final String REFUSED = "系统检测该账号已注册人脸无法重新注册";

    /**
     * Logs in, opens the mine tab, then settings, and returns the settings activity.
     */
    private static SettingActivity settings() {
        MainActivity main = login("13800138000", "123456");
        click(main.findViewById(R.id.ll_home_mine));
        click(main.findViewById(R.id.ll_setting));
        return next(SettingActivity.class);
    }

    /** Taps face registration, which finds no face, and confirms its dialog. */
    private static FaceDetectActivity confirmRegistration(SettingActivity settings) {
        click(settings.findViewById(R.id.ll_face_reg));
        // Waits for this particular dialog, identified by the start of its message, before
        // confirming it.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("人脸注册绑定账号"));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        FaceDetectActivity face = next(FaceDetectActivity.class);
        assertEquals(ID, face.getIntent().getStringExtra("username"));
        return face;
    }

    private JsonArray faces() {
        return backend.data().getAsJsonArray("faces");
    }

    @Test
    public void registeredFaceIsRefusedElseTheCapturedFaceIsRegistered() {
        SettingActivity settings = settings();
        // The backend's first face belongs to this user, so the tap is refused. Removing it lets
        // the dialog appear.
        click(settings.findViewById(R.id.ll_face_reg));
        await(() -> REFUSED.equals(toast()));

        faces().remove(0);
        FaceDetectActivity face = confirmRegistration(settings);
        CameraView camera = face.findViewById(R.id.camera_view);
        // A 60 by 80 frame gives the no-face tip, while a 480 by 640 frame is accepted and
        // finishes the activity.
        camera.onFrame(Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888));
        assertEquals("未检测到人脸，请正对屏幕", ((TextView) face.findViewById(R.id.tv_face_tip)).getText().toString());
        camera.onFrame(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888));
        await(face::isFinishing);
        assertEquals("人脸注册成功注册成功", toast());
        assertEquals(1, faces().size());
        JsonObject registered = faces().get(0).getAsJsonObject();
        // The backend stores the MD5 of the identity number as user_id and the plain number as
        // user_info.
        assertEquals(Md5.MD5(ID, "utf-8"), registered.get("user_id").getAsString());
        assertEquals(ID, registered.get("user_info").getAsString());

        click(settings.findViewById(R.id.ll_face_reg));
        await(() -> REFUSED.equals(toast()));
    }

    @Test
    public void aStartWithASavedLoginRefusesARegisteredFace() {
        // Stores a login before the app starts, calling getLoginUser first because setLoginUser
        // only saves once a user has been read. The refusal must also appear after this
        // saved-login start.
        APIService.getInstance().setGroupId(null);
        com.blankj.utilcode.util.SPUtils.getInstance().put("isAgreePrivacyAgreement", true);
        LoginUserUtils.getInstance().getLoginUser();
        LoginUserUtils.getInstance().setLoginUser("13800138000", "zhangsan", "token-1", "1", ID, "", "1",
                "南京市财政局", false, "0", "1", "张三", "", "0", "320100", "南京市");
        // Waits until the first screen's finish button is shown before tapping through to
        // settings.
        android.view.View finish = launch().findViewById(R.id.tv_finish);
        await(finish::isShown);
        click(finish);
        MainActivity main = next(MainActivity.class);
        click(main.findViewById(R.id.ll_home_mine));
        click(main.findViewById(R.id.ll_setting));
        click(next(SettingActivity.class).findViewById(R.id.ll_face_reg));
        await(() -> REFUSED.equals(toast()));
    }

    @Test
    public void faceServiceRefusalIsShownBySettings() {
        faces().remove(0);
        SettingActivity settings = settings();
        FaceDetectActivity face = confirmRegistration(settings);
        // After the dialog and before the frame arrives, a face with the same user_id is added in
        // group "zfcg". The service then answers "该用户已注册人脸" and nothing new is stored, so faces
        // keeps this one entry.
        JsonObject elsewhere = new JsonObject();
        elsewhere.addProperty("group_id", "zfcg");
        elsewhere.addProperty("user_id", Md5.MD5(ID, "utf-8"));
        faces().add(elsewhere);
        ((CameraView) face.findViewById(R.id.camera_view)).onFrame(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888));
        await(face::isFinishing);
        assertEquals("该用户已注册人脸", toast());
        assertEquals(1, faces().size());
    }
}
