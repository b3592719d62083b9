/*
 * Checks both feedback forms on one screen. Each pair holds a content field id and its submit
 * button id. Submitting an empty form gives a toast and leaves the screen open. Submitting with
 * text thanks the user and finishes the screen, so every round reopens it from the Mine tab.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.widget.EditText;

import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.MainActivity;
import com.sytenex.zfcg.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class YijianfankuiActivityTest extends AppCase {

    @Test
    public void eachFormAsksForTextThenThanks() {
        MainActivity main = login("13800138000", "123456");
        click(main.findViewById(R.id.ll_home_mine));
        int[][] forms = {{R.id.et_content, R.id.tv_submit}, {R.id.et_dy_content, R.id.tv_dy_submit}};
        for (int[] form : forms) {
            click(main.findViewById(R.id.ll_yijian));
            YijianfankuiActivity act = next(YijianfankuiActivity.class);
            click(act.findViewById(form[1]));
            assertEquals("请填写你的问题", toast());
            assertFalse(act.isFinishing());
            type((EditText) act.findViewById(form[0]), "视频播放时偶尔卡顿");
            click(act.findViewById(form[1]));
            assertEquals("反馈成功", toast());
            assertTrue(act.isFinishing());
        }
    }
}
