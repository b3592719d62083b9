/*
 * Tests the certificate screen: its header, its two tabs (work records and past certificates),
 * downloading the header as a picture, and the empty state. Certificates are added to the stub
 * backend for user 1 before the screen opens. open waits for the two tab titles, and
 * certificateList moves to the second tab before reading its list. The download test uses native
 * graphics so that the saved JPEG and the avatar have real pixels to compare.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyCertificationActivityTest extends AppCase {

    /**
     * Appends a certificate for userId 1 with a fixed id card number, using close as its
     * createTime. The arguments are pasted into the JSON text without escaping, so they must not
     * contain quotes or backslashes.
     */
    private void certificate(String trainName, String code, String open, String close) {
        backend.data().getAsJsonArray("certificates").add(JsonParser.parseString("{\"userId\":\"1\",\"trainName\":\"" + trainName
                + "\",\"code\":\"" + code + "\",\"cardId\":\"320102199001011232\",\"sex\":\"男\",\"openTime\":\"" + open
                + "\",\"closeTime\":\"" + close + "\",\"createTime\":\"" + close + "\",\"selected\":\"0\"}"));
    }

    /**
     * Collects every TextView under view, depth first and in child order. A TextView given
     * directly yields only itself, and any other view yields an empty list. The tab layout's
     * titles are found this way.
     */
    static List<TextView> titles(View view) {
        List<TextView> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(titles(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window, so views outside the content view are reached too.
     */
    private static String text(MyCertificationActivity act, int id) {
        return text(act.getWindow().getDecorView(), id);
    }

    /** Opens the screen and waits for its tab titles, which come last. */
    private static MyCertificationActivity open() {
        MyCertificationActivity act = openFromMine(R.id.rl_mycercifation, MyCertificationActivity.class);
        await(() -> titles(act.findViewById(R.id.tlCommunityPerson)).size() == 2);
        return act;
    }

    /** The certificate tab's list, as the user sees it after choosing that tab. */
    private static RecyclerView certificateList(MyCertificationActivity act) {
        // Index 1 is the second tab's title, the past-certificates tab.
        click(titles(act.findViewById(R.id.tlCommunityPerson)).get(1));
        ViewPager pager = act.findViewById(R.id.vpCommunityPerson);
        assertEquals(1, pager.getCurrentItem());
        // Reads the list inside the certificate fragment, which the activity holds in a field.
        RecyclerView list = act.certificationListFragment.getView().findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void headerShowsFirstCertificateTabsCountAndAChosenOneReplacesIt() {
        certificate("新入职人员培训", "ZF001", "2024-05-06", "2024-05-15");
        certificate("继续教育培训", "ZF002", "2024-06-01", "2024-06-03");
        MyCertificationActivity act = open();
        List<TextView> tabs = titles(act.findViewById(R.id.tlCommunityPerson));
        // The count in each tab title matches the data: one work record from the stub user and the
        // two certificates added above.
        assertEquals("任职记录 (1)", tabs.get(0).getText().toString());
        assertEquals("往期证书 (2)", tabs.get(1).getText().toString());
        // The header describes the first certificate. Its day count takes both ends: from the 6th
        // to the 15th gives 15 - 6 + 1 = 10 days, and the second certificate's 1st to 3rd gives 3.
        assertEquals("       该同志于2024年05月06日至2024年05月15日参加江苏省政府采购新入职人员培训学习期满，累计10天，经考核合格，准予结业，特此证明。", text(act, R.id.tv_des));
        assertEquals("ZF001", text(act, R.id.tv_mum));
        assertEquals("张三", text(act, R.id.tv_name));
        assertEquals("320102199001011232", text(act, R.id.tv_id_card));
        // The date line shows the close date in the same year-month-day form.
        assertEquals("2024年05月15日", text(act, R.id.tv_time));

        RecyclerView works = act.workExpericeListFragment.getView().findViewById(R.id.recyclerView);
        await(() -> works.getChildCount() == 1);
        assertEquals("南京市财政局", text(works.getChildAt(0), R.id.tv_company));

        RecyclerView list = certificateList(act);
        // Row 1 holds ZF002, so the list keeps the order in which the backend was filled.
        assertEquals("证书编号：ZF002", text(list.getChildAt(1), R.id.tv_code));
        click(list.getChildAt(1));
        // Tapping a row puts that certificate into the header in place of the first one.
        await(() -> "ZF002".equals(text(act, R.id.tv_mum)));
        assertTrue(text(act, R.id.tv_des).contains("2024年06月01日至2024年06月03日参加江苏省政府采购继续教育培训学习期满，累计3天"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void downloadAsksThenSavesTheHeaderPictureWithTheAvatarToTheAlbum() throws Exception {
        certificate("新入职人员培训", "ZF001", "2024-05-06", "2024-05-15");
        certificate("继续教育培训", "ZF002", "2024-06-01", "2024-06-03");
        // Gives the user an avatar file so that the header picture has a known colour at the
        // avatar's centre.
        backend.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("userImg", "teacher1.png");
        // Storage permissions are granted up front, so the download goes straight to the question
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyCertificationActivity act = open();
        View avatar = act.findViewById(R.id.iv_avater);
        // The avatar's loaded pixel must equal the source file's pixel before it is compared with
        // the saved picture.
        int colour = filePixel("teacher1.png");
        assertEquals(colour, glidePixel((ImageView) avatar));
        RecyclerView list = certificateList(act);
        click(list.getChildAt(1).findViewById(R.id.tv_download));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("\n证书会保存到您的相册! 确定下载？", shadowOf(ask).getMessage().toString());
        // Tapping download on row 1 has already put ZF002 into the header, so the saved picture is
        // of that certificate.
        assertEquals("ZF002", text(act, R.id.tv_mum));
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("图片已保存到相册", toast());
        // The confirm leads to no further dialog: the question dialog is still the latest one.
        assertSame(ask, ShadowDialog.getLatestDialog());
        // The media scanner broadcast carries the saved file's URI, which is how the file is
        // found. get() fails the test if no such broadcast was sent.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        File saved = new File(scan.getData().getPath());
        // The picture goes into a folder named after the app.
        assertEquals(act.getString(R.string.app_name), saved.getParentFile().getName());
        int[] header = new int[2], at = new int[2];
        act.findViewById(R.id.flCommunityHomeInfoContainer).getLocationInWindow(header);
        avatar.getLocationInWindow(at);
        byte[] jpeg = Files.readAllBytes(saved.toPath());
        // Finds the avatar's centre within the header picture: the avatar's window position minus
        // the header's, plus half its size. For example, a header at (0, 200) and an 80 by 80
        // avatar at (40, 260) give pixel (80, 100).
        int pixel = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getPixel(at[0] - header[0] + avatar.getWidth() / 2, at[1] - header[1] + avatar.getHeight() / 2);
        // Shifts 0, 8 and 16 compare the blue, green and red bytes, each within 8 to allow for
        // JPEG loss. Alpha is not compared.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(colour >> shift & 0xff, pixel >> shift & 0xff, 8);
        }
    }

    @Test
    public void noCertificateShowsTheEmptyStateOverTheScreen() {
        MyCertificationActivity act = open();
        // With no certificate the main container is hidden, and the empty-state text must be
        // visible somewhere in the window.
        assertFalse(act.findViewById(R.id.cslCommunityPersonContainer).isShown());
        assertTrue(titles(act.getWindow().getDecorView()).stream().anyMatch(t -> t.isShown() && t.getText().toString().equals("您暂时还未获得证书")));
    }
}
