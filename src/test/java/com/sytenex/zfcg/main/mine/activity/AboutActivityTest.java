/*
 * Tests the about screen reached from the Mine tab. A normal build shows the version text and
 * hides the beta label. Each agreement link opens the web view screen with its own title and its
 * own page address. A build flagged debuggable shows the beta label.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.login.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AboutActivityTest extends AppCase {

    /**
     * Reads the text of the view with this id under root. It fails with a cast error if that view
     * is not a TextView, and with a null error if no view has the id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheVersionAndOpensBothAgreements() {
        AboutActivity act = openFromMine(R.id.rl_about, AboutActivity.class);
        assertEquals("V1.0(1)", text(act.getWindow().getDecorView(), R.id.versionTv));
        // The package is not flagged debuggable here, so the beta label must stay hidden.
        assertEquals(View.GONE, act.findViewById(R.id.tv_isBeta).getVisibility());

        click(act.findViewById(R.id.tvServiceAgreement));
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("用户协议", text(web.getWindow().getDecorView(), R.id.tv_common_title_text));
        // The shadow records the last URL the web view was asked to load, so the address is
        // checked without any page being fetched.
        assertEquals("http://media.example:8082/files/public/user", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        click(act.findViewById(R.id.tvPrivacyAgreement));
        web = next(WebViewActivity.class);
        assertEquals("隐私政策", text(web.getWindow().getDecorView(), R.id.tv_common_title_text));
        assertEquals("http://media.example:8082/files/public/hide", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aDebugBuildShowsTheBetaLabel() {
        // Sets the debuggable flag in the package info held by the shadow package manager before
        // the screen opens, so the flag is already in place when the screen is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        AboutActivity act = openFromMine(R.id.rl_about, AboutActivity.class);
        assertEquals(View.VISIBLE, act.findViewById(R.id.tv_isBeta).getVisibility());
    }
}
