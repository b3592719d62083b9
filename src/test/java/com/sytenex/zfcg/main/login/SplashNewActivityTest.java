/*
 * Exercises the newer splash screen, whose pages come from the backend's splash array. It covers
 * the first-run privacy dialog, the countdown to login, image and video pages, the route to the
 * main screen for a stored token, and an empty state that loads again. Each test calls launch and
 * awaits the pager's adapter, which is set once the items have arrived. The stored
 * isAgreePrivacyAgreement flag decides whether the dialog shows, so tests that skip the dialog set
 * the flag first.
 */
package com.sytenex.zfcg.main.login;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.MainActivity;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.util.LoginUserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

public class SplashNewActivityTest extends AppCase {

    @Test
    public void firstRunAsksConsentThenCountsDownToLogin() {
        SplashNewActivity splash = launch();
        ViewPager pager = splash.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // Refusing keeps the dialog open and shows a toast.
        privacy.findViewById(R.id.tvNotAgree).performClick();
        assertEquals("点击“同意”后方可使用本软件", toast());
        assertTrue(privacy.isShowing());

        TextView text = privacy.findViewById(R.id.tvPrivacyAgreementText);
        // The agreement text holds clickable spans. The second span opens WebViewActivity for the
        // user agreement, passing its title and address as extras.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[1].onClick(text);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("title"));
        assertEquals("http://host.example:8082/app/public/user", web.getStringExtra("url"));

        // Agreeing closes the dialog and saves the flag, and the countdown then starts at five
        // seconds. Advancing the main looper by five seconds finishes the splash and opens login.
        privacy.findViewById(R.id.tvAgree).performClick();
        assertFalse(privacy.isShowing());
        assertTrue(SPUtils.getInstance().getBoolean("isAgreePrivacyAgreement"));
        TextView finish = splash.findViewById(R.id.tv_finish);
        idleMainLooper();
        assertEquals("5s后自动关闭", finish.getText().toString());
        idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        next(LoginActivity.class);
    }

    /**
     * Native graphics mode lets the pixels of images loaded by Glide be read and compared with the
     * source files.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void pagesShowThePicturesTheServerSent() throws Exception {
        SPUtils.getInstance().put("isAgreePrivacyAgreement", true);
        SplashNewActivity splash = launch();
        ViewPager pager = splash.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null);
        // Each page is selected before its fragment's view is read, so the view exists. Page i
        // must show the picture splash(i+1).png.
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            assertEquals(filePixel("splash" + (i + 1) + ".png"), glidePixel(page.findViewById(R.id.iv_img)));
        }
    }

    @Test
    public void aVideoPageTakenOffThePagerPlaysAgainWhenShownAgain() {
        JsonObject first = backend.data().getAsJsonArray("splash").get(0).getAsJsonObject();
        // Making the first item a video gives that page a VideoView instead of an image.
        first.addProperty("filePath", "video1.mp4");
        first.addProperty("fileSuffix", ".mp4");
        SPUtils.getInstance().put("isAgreePrivacyAgreement", true);
        SplashNewActivity splash = launch();
        ViewPager pager = splash.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null);
        // At the third page the first is taken off the pager; it comes back, is left and shown again.
        for (int i : new int[]{1, 2, 0, 1, 0}) {
            pager.setCurrentItem(i);
        }
        // After the page is restored and shown again, its video must be back in the started state.
        VideoView video = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.video_view);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void tapWithStoredTokenOpensMainScreen() {
        SPUtils.getInstance().put("isAgreePrivacyAgreement", true);
        LoginUserUtils.getInstance().getLoginUser();
        LoginUserUtils.getInstance().setLoginUser("13800138000", "zhangsan", "token-1", "1", "320102199001011232", "", "1",
                "南京市财政局", false, "0", "1", "张三", "", "0", "320100", "南京市");
        SplashNewActivity splash = launch();
        View finish = splash.findViewById(R.id.tv_finish);
        // tv_finish becomes visible once loading completes. With a stored token, tapping it
        // finishes the splash and starts MainActivity.
        await(() -> finish.getVisibility() == View.VISIBLE);
        click(finish);
        assertTrue(splash.isFinishing());
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void noItemsShowEmptyStateWhoseTapLoadsAgain() {
        // The original items are set aside and an empty array replaces them, so the first load
        // shows the empty text.
        JsonArray items = backend.data().remove("splash").getAsJsonArray();
        backend.data().add("splash", new JsonArray());
        SplashNewActivity splash = launch();
        await(() -> splash.findViewById(R.id.tv_page_empty) != null && splash.findViewById(R.id.tv_page_empty).isShown());
        assertEquals("没有数据请重试", ((TextView) splash.findViewById(R.id.tv_page_empty)).getText().toString());

        // Restoring the items and tapping the empty view's parent loads the pages again, giving
        // three pages.
        backend.data().add("splash", items);
        View empty = (View) splash.findViewById(R.id.tv_page_empty).getParent();
        click(empty);
        ViewPager pager = splash.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null && pager.isShown());
        assertEquals(3, pager.getAdapter().getCount());
    }
}
