/*
 * Drives the home tab of the main screen against the stub backend. Each test edits backend.data()
 * or the stored login user, logs in, waits for the training and video grids, then taps cells,
 * notices or dialogs and checks toasts, started intents and what the backend recorded. The helpers
 * work together: grid waits for the data and empties the started-activity queue, cell lays out a
 * list so its view holders exist, started waits for the next intent and removes it, shown finds a
 * visible dialog, and store rewrites the persisted login user. Backend edits that shape the first
 * screen are made before login, because the screen reads them while it loads.
 */
package com.sytenex.zfcg.main.home.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.MainActivity;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.main.home.activity.LivingroomActivity;
import com.sytenex.zfcg.main.home.activity.NoticeDetailActivity;
import com.sytenex.zfcg.main.home.activity.TrainPlayerActivity;
import com.sytenex.zfcg.main.home.activity.WorkPlaceActivity;
import com.sytenex.zfcg.main.home.bean.VideoBean;
import com.sytenex.zfcg.main.login.bean.LoginUserBean;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppCase {

    /**
     * Returns the JSON object with the given id from the backend's users array. Gson hands back
     * the stored element, not a copy, so an edit made through it changes what the stub server
     * answers. An unknown id fails the test with the id as the message.
     */
    private JsonObject user(String id) {
        for (JsonElement u : backend.data().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsString().equals(id)) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    /** Logs the seed user in with an avatar, so the access checks reach the server. */
    private MainActivity loginWithAvatar() {
        user("1").addProperty("userImg", "avatar.png");
        return login("13800138000", "123456");
    }

    /**
     * Waits until the list has at least one item and the user name label has text, which marks the
     * home data as loaded, then returns the list.
     */
    private static RecyclerView grid(MainActivity main, int id) {
        RecyclerView list = main.findViewById(id);
        TextView name = main.findViewById(R.id.tv_user_name);
        await(() -> list.getAdapter().getItemCount() > 0 && name.length() > 0);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return list;
    }

    /**
     * Measures the list at 1080 px wide and at most 4000 px tall, then lays it out so the
     * RecyclerView binds its view holders. Without this layout pass,
     * findViewHolderForAdapterPosition returns null. A position outside the laid-out rows also
     * gives null, and the itemView dereference then throws.
     */
    private static View cell(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView list, int position) {
        click(cell(list, position));
    }

    /**
     * Waits until an activity start is queued without removing it, then removes it and asserts
     * that its component class is the expected type. A null intent is compared as null, so an
     * empty queue shows up as an assertion failure and not as a NullPointerException.
     */
    private static Intent started(Class<?> type) {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Returns the first shown dialog that is of the given type, is still showing and, when childId
     * is not 0, contains that view. A childId of 0 accepts any dialog of the type. Returns null
     * when nothing matches, which is the condition the await calls poll on.
     */
    private static <T extends Dialog> T shown(Class<T> type, int childId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing() && (childId == 0 || d.findViewById(childId) != null)) {
                return type.cast(d);
            }
        }
        return null;
    }

    /**
     * Changes the current login user and writes it back as JSON under USERINFO in the loginuser
     * preferences. The next tap then sees the changed flags without another login.
     */
    private static void store(Consumer<LoginUserBean> change) {
        LoginUserBean u = LoginUserUtils.getInstance().getLoginUser();
        change.accept(u);
        SPUtils.getInstance("loginuser").put("USERINFO", new Gson().toJson(u));
    }

    @Test
    public void homeTabShowsBannerGridsAndLiveRowFromConfig() {
        MainActivity main = login("13800138000", "123456");
        RecyclerView trains = grid(main, R.id.train_recyclerView);
        RecyclerView videos = grid(main, R.id.recyclerView);
        // The expected counts, names and banner size all come from the stub backend's seed data:
        // two trainings, three videos and three banner items.
        assertEquals(2, trains.getAdapter().getItemCount());
        assertEquals(3, videos.getAdapter().getItemCount());
        assertEquals("继续教育培训", ((TextView) cell(trains, 1).findViewById(R.id.tv_train_name)).getText().toString());
        assertEquals("采购方式与程序", ((TextView) cell(videos, 1).findViewById(R.id.tv_video_name)).getText().toString());
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        assertEquals(3, banner.getRealCount());

        // The live row shows because the seed config is untouched. The next test hides it by
        // clearing both config flags.
        View live = main.findViewById(R.id.ll_live);
        assertEquals(View.VISIBLE, live.getVisibility());
        click(live);
        LivingroomActivity room = next(LivingroomActivity.class);
        assertEquals("直播间", ((TextView) room.findViewById(R.id.tv_common_title_text)).getText().toString());
    }

    @Test
    public void configWithoutAreaAndPayHidesLiveAndOpensWithoutCheckAndNoVideosGivePlaceholders() {
        // Both flags are cleared and the video list is emptied before login, because the home tab
        // reads them while it loads.
        backend.data().getAsJsonObject("config").addProperty("areaFlag", false);
        backend.data().getAsJsonObject("config").addProperty("payFlagAndroid", false);
        backend.data().add("videos", new JsonArray());
        MainActivity main = loginWithAvatar();
        // Even with no videos, the grid still holds placeholder cells, so grid() returns. Tapping
        // a placeholder only shows a toast.
        RecyclerView videos = grid(main, R.id.recyclerView);
        assertEquals(View.GONE, main.findViewById(R.id.ll_live).getVisibility());
        tap(videos, 0);
        assertEquals("等待视频会议", toast());
        tap(videos, 1);
        assertEquals("等待视频论坛", toast());

        // With the flags cleared, the training opens without asking for a code. The user's res
        // list on the backend stays empty, so nothing was bound.
        tap(grid(main, R.id.train_recyclerView), 0);
        Intent player = started(TrainPlayerActivity.class);
        assertEquals("t1", player.getStringExtra("trainId"));
        assertEquals(0, user("1").getAsJsonArray("res").size());
    }

    @Test
    public void accessChecksRunInTheCodesOrder() {
        MainActivity main = login("13800138000", "123456");
        RecyclerView trains = grid(main, R.id.train_recyclerView);
        RecyclerView videos = grid(main, R.id.recyclerView);
        // The toasts show the order of the checks. A low_flag of 9 is refused first, even with
        // finishflag 0. Next comes finishflag 0, then the missing avatar (this user logged in
        // without one), and last an empty low_flag.
        store(u -> {
            u.setLow_flag("9");
            u.setFinishflag("0");
        });
        tap(trains, 0);
        assertEquals("公司账号无需参加培训", toast());
        store(u -> u.setLow_flag("0"));
        tap(trains, 0);
        assertEquals("请先完善个人资料再参加培训", toast());
        tap(videos, 0);
        assertEquals("请先完善个人资料再观看视频", toast());
        store(u -> u.setFinishflag("1"));
        tap(trains, 0);
        assertEquals("您还没有上传个人头像，请先上传个人头像", toast());
        tap(videos, 0);
        assertEquals("您还没有上传个人头像，请先上传个人头像", toast());
        store(u -> {
            u.setAvatar("avatar.png");
            u.setLow_flag("");
        });
        tap(trains, 0);
        assertEquals("系统未能识别您的身份，请先选择用户身份！", toast());
        // None of these refusals starts an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // A low_flag of "1,20" passes the identity check. Training 1 then opens the player
        // directly with its paperId, trainName and kaoshiscore extras, and nothing is bound on the
        // backend.
        store(u -> u.setLow_flag("1,20"));
        tap(trains, 1);
        Intent player = started(TrainPlayerActivity.class);
        assertTrue(player.getBooleanExtra("isTrain", false));
        assertEquals("p2", player.getStringExtra("paperId"));
        assertEquals("继续教育培训", player.getStringExtra("trainName"));
        assertEquals("60", player.getStringExtra("kaoshiscore"));
        assertEquals(0, user("1").getAsJsonArray("res").size());
    }

    @Test
    public void trainingWithoutCodeAsksForOneThenBindsItAndOpensThePlayer() {
        MainActivity main = loginWithAvatar();
        RecyclerView trains = grid(main, R.id.train_recyclerView);
        tap(trains, 0);
        // Training 0 needs a code the user has not bound, so a code dialog appears. The dialog is
        // recognised by its et_code field.
        await(() -> shown(Dialog.class, R.id.et_code) != null);
        Dialog code = shown(Dialog.class, R.id.et_code);
        // The dialog root must be 300 dp wide within 1 px. That is 300 × density, e.g. 300 px at
        // density 1.0 or 900 px at 3.0.
        assertEquals(300 * main.getResources().getDisplayMetrics().density, code.findViewById(R.id.et_code).getRootView().getWidth(), 1);
        // An empty code is refused at once with a toast. An unknown code closes the dialog first,
        // and the server's refusal arrives afterwards, hence the await.
        click(code.findViewById(R.id.btn_confirm));
        assertEquals("请先输入苏学码", toast());
        type(code.findViewById(R.id.et_code), "NOPE");
        click(code.findViewById(R.id.btn_confirm));
        assertFalse(code.isShowing());
        await(() -> "苏学码不存在".equals(toast()));

        // A fresh tap reopens the dialog. The seed code TRAIN0001 binds training t1, and the
        // backend records "1:t1" in the user's res list.
        tap(trains, 0);
        await(() -> shown(Dialog.class, R.id.et_code) != null);
        code = shown(Dialog.class, R.id.et_code);
        type(code.findViewById(R.id.et_code), "TRAIN0001");
        click(code.findViewById(R.id.btn_confirm));
        Intent player = started(TrainPlayerActivity.class);
        assertEquals("t1", player.getStringExtra("trainId"));
        assertEquals("p1", player.getStringExtra("paperId"));
        assertEquals("新入职人员培训", player.getStringExtra("trainName"));
        assertTrue(user("1").getAsJsonArray("res").toString().contains("1:t1"));

        // Once the code is bound, the next tap goes straight to the player without a dialog.
        tap(trains, 0);
        assertTrue(started(TrainPlayerActivity.class).getBooleanExtra("isTrain", false));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void videoSpendsOneViewAfterAskingAndSaysWhenTheyAreUsedUp() {
        MainActivity main = loginWithAvatar();
        RecyclerView videos = grid(main, R.id.recyclerView);
        // The first video asks for a code. VIDEO0001 opens the player with isTrain false, the
        // video's src, its bean and the whole list of three videos.
        tap(videos, 0);
        await(() -> shown(Dialog.class, R.id.et_code) != null);
        Dialog code = shown(Dialog.class, R.id.et_code);
        type(code.findViewById(R.id.et_code), "VIDEO0001");
        click(code.findViewById(R.id.btn_confirm));
        Intent player = started(TrainPlayerActivity.class);
        assertFalse(player.getBooleanExtra("isTrain", true));
        assertTrue(player.getStringExtra("src").endsWith("/files/video1.mp4"));
        assertEquals("v1", ((VideoBean) player.getSerializableExtra("videoBean")).getId());
        assertEquals(3, ((List<VideoBean>) player.getSerializableExtra("videoList")).size());

        // With a code bound, each further video asks before spending a view. The message shows 2
        // left, and confirming lowers the code's num on the backend from 2 to 1.
        tap(videos, 1);
        await(() -> shown(AlertDialog.class, 0) != null);
        AlertDialog ask = shown(AlertDialog.class, 0);
        assertEquals("确认消耗一次观看视频次数观看此视频吗\n剩余观看视频量：2", shadowOf(ask).getMessage().toString());
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("v2", ((VideoBean) started(TrainPlayerActivity.class).getSerializableExtra("videoBean")).getId());
        assertEquals(1, user("1").getAsJsonArray("codes").get(0).getAsJsonObject().get("num").getAsInt());

        // Setting num to 0 on the backend makes the server refuse the next video with a toast, and
        // no player starts.
        user("1").getAsJsonArray("codes").get(0).getAsJsonObject().addProperty("num", 0);
        tap(videos, 2);
        await(() -> "您的观看视频量已用完请购买苏学码".equals(toast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void userWithoutWorkplaceBindsOneAndTheNoticesFollowIt() {
        // An empty workplaceCityCode makes the login flow ask the user to bind a workplace.
        user("1").addProperty("workplaceCityCode", "");
        MainActivity main = login("13800138000", "123456");
        await(() -> shown(AlertDialog.class, 0) != null);
        AlertDialog bind = shown(AlertDialog.class, 0);
        assertEquals("由于系统升级，现需要您绑定的工作地址", shadowOf(bind).getMessage().toString());
        click(bind.getButton(DialogInterface.BUTTON_POSITIVE));
        WorkPlaceActivity place = next(WorkPlaceActivity.class);
        // The picker hides its back arrow. Back presses and a confirm with no selection only show
        // toasts, so the picker stays open until a choice is made.
        assertEquals(View.INVISIBLE, place.findViewById(R.id.iv_common_title_back).getVisibility());
        place.onBackPressed();
        assertEquals("请选择工作点", toast());
        assertFalse(place.isFinishing());
        View confirm = place.findViewById(R.id.tv_title_right_text);
        click(confirm);
        assertEquals("请先选择地区", toast());

        RecyclerView cities = place.findViewById(R.id.recyclerview);
        // The city list comes from the backend. Tapping positions 0 and then 4 selects the entry
        // that the backend then stores as 320500 together with its city name.
        await(() -> cities.getAdapter().getItemCount() == 5);
        tap(cities, 0);
        tap(cities, 4);
        click(confirm);
        assertTrue(place.isFinishing());
        await(() -> "320500".equals(user("1").get("workplaceCityCode").getAsString()));
        assertEquals("苏州市", user("1").get("workplaceCityName").getAsString());
        // After the bind, the marquee's second item becomes the new city's notice. The stored
        // login user's code is also awaited, not read at once.
        ViewGroup marquee = main.findViewById(R.id.simpleMarqueeView);
        await(() -> marquee.getChildCount() == 2);
        assertEquals("苏州市采购人员继续教育安排", ((TextView) marquee.getChildAt(1)).getText().toString());
        await(() -> "320500".equals(LoginUserUtils.getInstance().getLoginUser().getWorkplaceCityCode()));
    }

    @Test
    public void noticesOfTheWorkplaceOpenTheirDetail() {
        MainActivity main = login("13800138000", "123456");
        ViewGroup marquee = main.findViewById(R.id.simpleMarqueeView);
        await(() -> marquee.getChildCount() == 2);
        assertEquals("关于开展2024年度政府采购培训的通知", ((TextView) marquee.getChildAt(0)).getText().toString());
        // The second marquee item opens the detail screen. The six label texts are joined into one
        // string, so a failed assert shows all of them together.
        click(marquee.getChildAt(1));
        NoticeDetailActivity detail = next(NoticeDetailActivity.class);
        String[] shown = new String[6];
        int[] ids = {R.id.tv_title, R.id.tv_project_des, R.id.tv_time, R.id.creator, R.id.zuozhe, R.id.laiyuan};
        for (int i = 0; i < ids.length; i++) {
            shown[i] = ((TextView) detail.findViewById(ids[i])).getText().toString();
        }
        assertEquals("[南京市采购人员继续教育安排, 南京地区采购人员请于本月内完成继续教育课程。, 2024-03-05 10:00, 管理员, 培训中心, 南京市财政局]",
                java.util.Arrays.toString(shown));
    }

    @Test
    public void noNoticesShowThePlaceholderWhichOnlyToasts() {
        // With an empty notice list, the marquee shows a single placeholder that only shows a
        // toast and starts nothing.
        backend.data().add("notices", new JsonArray());
        MainActivity main = login("13800138000", "123456");
        // grid() is called only to wait for the home data and to empty the started-activity queue,
        // so the final assertNull sees nothing but the placeholder tap's effect.
        grid(main, R.id.train_recyclerView);
        ViewGroup marquee = main.findViewById(R.id.simpleMarqueeView);
        await(() -> marquee.getChildCount() == 1);
        assertEquals("暂无通告", ((TextView) marquee.getChildAt(0)).getText().toString());
        click(marquee.getChildAt(0));
        assertEquals("暂无通告", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
