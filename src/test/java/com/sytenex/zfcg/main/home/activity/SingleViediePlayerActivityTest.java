/*
 * Opens the single-video player on its own and checks that its progress view is shown and its
 * title reads 视频.
 */
package com.sytenex.zfcg.main.home.activity;

import android.widget.TextView;

import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SingleViediePlayerActivityTest extends AppCase {

    @Test
    public void opensWithItsLayoutAndBoundProgress() {
        SingleViediePlayerActivity player = Robolectric.buildActivity(SingleViediePlayerActivity.class).setup().get();
        // tasksView is read straight from the activity's field, so it must be bound once setup
        // returns.
        assertTrue(player.tasksView.isShown());
        assertEquals("视频", ((TextView) player.findViewById(R.id.tv_common_title_text)).getText().toString());
    }
}
