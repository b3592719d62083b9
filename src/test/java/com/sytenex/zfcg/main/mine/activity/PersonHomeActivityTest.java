/*
 * Tests the personal home reached from the Mine tab. The first test checks the profile and work
 * experience, then changes the backend user and posts a basic-info refresh event, and expects the
 * screen to reload and show the placeholder for a blank email. The second test follows the avatar
 * flow end to end: notice dialog, storage permission denied and then granted, image picker,
 * cropper, upload to the stub backend, and the new avatar shown both here and on the main Mine
 * tab. Activity results are fed through the shadow activity, so neither the picker nor the cropper
 * really runs.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.MainActivity;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static com.sytenex.zfcg.main.mine.activity.MineBaseInfoActivityTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PersonHomeActivityTest extends AppCase {

    private JsonObject user() {
        return backend.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void showsProfileAndWorkExperience() {
        PersonHomeActivity home = openFromMine(R.id.rl_mine_info, PersonHomeActivity.class);
        // The phone number appearing is the sign the profile has loaded.
        await(() -> text(home, R.id.tv_phone_num).equals("13800138000"));
        assertEquals("zhangsan", text(home, R.id.tv_user_name));
        assertEquals("南京市财政局", text(home, R.id.tv_company_name));
        assertEquals("zhangsan@example.com", text(home, R.id.tv_youxiang));
        RecyclerView list = home.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("采购专员", ((TextView) row.findViewById(R.id.tv_position)).getText().toString());
        // An open-ended job shows 至今 after the start date.
        assertEquals("2018-07-01 至 至今", ((TextView) row.findViewById(R.id.tv_work_time)).getText().toString());

        user().addProperty("email", "");
        // Posting the basic-info refresh event makes the screen fetch the profile again, and the
        // now blank email is shown as 暂无.
        RxBusManager.postRefresh(new RefreshBean(RefreshType.用户基础信息更新.getValue(), "", ""));
        await(() -> text(home, R.id.tv_youxiang).equals("暂无"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void avatarIsAskedForPermittedPickedCroppedUploadedAndShownHereAndOnTheTab() throws Exception {
        // Logs in through the real start so the main activity's own Mine tab can be checked after
        // the upload.
        MainActivity main = login("13800138000", "123456");
        click(main.findViewById(R.id.ll_home_mine));
        click(main.findViewById(R.id.rl_mine_info));
        PersonHomeActivity home = next(PersonHomeActivity.class);
        ShadowActivity screen = shadowOf(home);

        click(home.findViewById(R.id.iv_user_avatar));
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("\n请上传证件照，此证件照将用于证书个人照片，请谨慎上传!", shadowOf(notice).getMessage().toString());
        click(notice.getButton(DialogInterface.BUTTON_POSITIVE));
        // The permission request is made from the utility library's helper activity, so the denial
        // and the grant are fed to that activity.
        Activity ask = next(UtilsTransActivity.class);
        String[] storage = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"), Arrays.asList(storage));
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, storage,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A denial gives this toast and starts nothing.
        assertEquals("发布动态需要获取您的相机、录音和相册访问权限", toast());
        ShadowActivity.IntentForResult started = screen.getNextStartedActivityForResult();
        // Passes when nothing was started for a result, or when the started intent names no
        // component, so no picker was opened.
        assertNull(started == null ? null : started.intent.getComponent());

        click(home.findViewById(R.id.iv_user_avatar));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ask = next(UtilsTransActivity.class);
        // The grant is also recorded on the application, so later permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is started with request code 188, and the picked result must come back under
        // it.
        assertEquals(188, pick.requestCode);
        File photo = new File(home.getCacheDir(), "photo.png");
        Files.copy(Paths.get("stubs/backend/files/teacher1.png"), photo.toPath());
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Hands the screen a picker result with one image, a cache copy of a stub file, in place
        // of a real pick.
        screen.receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(Uri.fromFile(photo), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // The cropper is asked for a square, aspect 1 by 1, at most 200 pixels wide, starting from
        // the picked file.
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        assertEquals(200, crop.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));
        Uri out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        byte[] cropped = Files.readAllBytes(Paths.get("stubs/backend/files/teacher2.png"));
        // A different image is written to the crop output, so the upload can be told apart from
        // the picked file.
        Files.write(Paths.get(out.getPath()), cropped);
        screen.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));

        await(() -> "更新成功".equals(toast()));
        String stored = user().get("userImg").getAsString();
        // Downloads the stored avatar from the stub backend at the API base URL in a system
        // property and checks that its bytes are the cropped image's bytes.
        try (InputStream in = new URL(System.getProperty("zfcg.api.url") + "files/" + stored).openStream()) {
            assertArrayEquals(cropped, in.readAllBytes());
        }
        // The home screen loads the avatar through Glide from the media server's path, while the
        // main tab uses the API server's files path.
        assertEquals("http://media.example:8082/sucaixue/" + stored, glideModel(home.findViewById(R.id.iv_user_avatar)));
        assertEquals(filePixel("teacher2.png"), glidePixel(home.findViewById(R.id.iv_user_avatar)));
        ImageView tab = main.findViewById(R.id.iv_user_avatar);
        // The main tab updates later than the home screen, so its model is awaited before its
        // pixel is compared.
        await(() -> ("http://app-server.example:8082/files/" + stored).equals(glideModel(tab)));
        assertEquals(filePixel("teacher2.png"), glidePixel(tab));
    }
}
