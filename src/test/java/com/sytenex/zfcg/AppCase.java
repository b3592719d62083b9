package com.sytenex.zfcg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.sytenex.zfcg.main.home.activity.TrainPlayerActivity;
import com.sytenex.zfcg.main.login.LoginActivity;
import com.sytenex.zfcg.main.login.SplashNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.backend.StubServer;
import stub.host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its host does, against a freshly seeded stub backend for every test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public abstract class AppCase {

    protected StubServer backend;

    @Before
    public void startBackend() throws Exception {
        // utilcode keeps its SharedPreferences wrappers in a static map; each test has a new app.
        Field map = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        map.setAccessible(true);
        ((Map<?, ?>) map.get(null)).clear();
        // Screens of earlier tests are never destroyed here, so their bus subscriptions are dropped.
        Field subscriptions = com.blankj.rxbus.RxBus.class.getDeclaredField("subscriptions");
        subscriptions.setAccessible(true);
        ((java.util.List<?>) subscriptions.get(com.blankj.rxbus.RxBus.getDefault())).clear();
        // Bugly ends the whole test JVM on an uncaught exception (its report needs logcat).
        com.tencent.bugly.crashreport.CrashReport.enableBugly(false);
        // ButterKnife's click debounce is a static switch that a test may end while it is off.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        backend = StubServer.start(URI.create(System.getProperty("zfcg.api.url")).getPort());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Starts the launcher activity as Android does from the launcher. */
    protected static SplashNewActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashNewActivity.class, intent).setup().get();
    }

    /** Starts the activity that the app started last, which must be of the given type. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void await(BooleanSupplier condition) {
        assertTrue("timed out", Host.idleUntil(condition, 10000));
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        Host.idleUntil(() -> true, 0);
    }

    protected static void type(EditText field, String text) {
        field.setText(text);
    }

    /** The text of the app's last toast (a custom view holding tv_toast_content). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }

    /** What Glide was last asked to load into the view (its request's model), or null. */
    protected static Object glideModel(android.widget.ImageView view) {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        try {
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException | NullPointerException e) {
            return null;
        }
    }

    /** The colour at the centre of the picture that the view shows once Glide's request into it completes (native graphics only). */
    protected static int glidePixel(android.widget.ImageView view) {
        await(() -> {
            Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            return request instanceof com.bumptech.glide.request.Request && ((com.bumptech.glide.request.Request) request).isComplete();
        });
        android.graphics.drawable.Drawable picture = view.getDrawable();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(picture.getIntrinsicWidth(), picture.getIntrinsicHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        picture.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        picture.draw(new android.graphics.Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The colour at the centre of a picture that the backend serves from its files. */
    protected static int filePixel(String name) throws java.io.IOException {
        byte[] file = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/files", name));
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(file, 0, file.length);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** From the app's start to the login screen, consent given before. */
    protected static LoginActivity openLogin() {
        SPUtils.getInstance().put("isAgreePrivacyAgreement", true);
        SplashNewActivity splash = launch();
        View finish = splash.findViewById(R.id.tv_finish);
        await(() -> finish.getVisibility() == View.VISIBLE);
        click(finish);
        return next(LoginActivity.class);
    }

    /** From the app's start through login to the main screen. */
    protected static MainActivity login(String account, String password) {
        LoginActivity login = openLogin();
        type(login.findViewById(R.id.et_phone_number), account);
        type(login.findViewById(R.id.et_identifying_code), password);
        click(login.findViewById(R.id.btn_login));
        await(login::isFinishing);
        return next(MainActivity.class);
    }

    /** As the first seed user from the app's start to the Mine tab, then its row, to the screen the row opens. */
    protected static <T extends Activity> T openFromMine(int row, Class<T> type) {
        MainActivity main = login("13800138000", "123456");
        click(main.findViewById(R.id.ll_home_mine));
        click(main.findViewById(row));
        return next(type);
    }

    /** As the first seed user, given an avatar, training t1 opened before and the login screen's permissions, from the Home tab's first training to its player. */
    protected TrainPlayerActivity openTraining() {
        JsonObject user = backend.data().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("userImg", "avatar.png");
        user.getAsJsonArray("res").add("1:t1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
        MainActivity main = login("13800138000", "123456");
        RecyclerView trains = main.findViewById(R.id.train_recyclerView);
        await(() -> trains.findViewHolderForAdapterPosition(0) != null);
        click(trains.findViewHolderForAdapterPosition(0).itemView);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(TrainPlayerActivity.class);
    }
}
