/*
 * Builds the live-room activity under the zh locale and checks how setTitleWithIconLftBtn sets the
 * back button: an icon id of 0 hides it, and a real drawable shows it.
 */
package com.sytenex.zfcg.main.base;

import android.view.View;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.home.activity.LivingroomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class BaseActivityTest {

    @Test
    public void leftIconTitleShowsTheBackButtonOnlyWithAnIcon() {
        LivingroomActivity room = Robolectric.buildActivity(LivingroomActivity.class).setup().get();
        View back = room.findViewById(R.id.iv_common_title_back);
        room.setTitleWithIconLftBtn(0, "直播间", 0);
        assertEquals(View.GONE, back.getVisibility());
        // The same view is checked again after a second call, so the visibility must be set on
        // every call, not only the first.
        room.setTitleWithIconLftBtn(R.mipmap.ic_empty, "直播间", 0);
        assertEquals(View.VISIBLE, back.getVisibility());
    }
}
