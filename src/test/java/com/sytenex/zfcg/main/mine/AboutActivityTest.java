/*
 * Robolectric check that the about screen, built and taken through its lifecycle with setup(),
 * shows its fixed title and the version text 1.0.
 */
package com.sytenex.zfcg.main.mine;

import android.widget.TextView;

import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class AboutActivityTest extends AppCase {

    @Test
    public void showsTheAppAndItsVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于", ((TextView) about.findViewById(R.id.tv_common_title_text)).getText().toString());
        assertEquals("1.0", ((TextView) about.findViewById(R.id.about_shop_version_tv)).getText().toString());
    }
}
