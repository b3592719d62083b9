/*
 * Opens a teacher's page from a training and checks its title, text and picture. It then opens the
 * page for an id the backend has no data for and checks the empty state.
 */
package com.sytenex.zfcg.main.home.activity;

import android.content.Intent;
import android.widget.TextView;

import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class TeacherDesActivityTest extends AppCase {

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theTrainingsTeacherShowsTheirPictureAndDescription() throws Exception {
        click(openTraining().findViewById(R.id.tv_teacher_des));
        TeacherDesActivity teacher = next(TeacherDesActivity.class);
        TextView content = teacher.findViewById(R.id.tv_content);
        await(content::isShown);
        assertEquals("讲师介绍", ((TextView) teacher.findViewById(R.id.tv_common_title_text)).getText().toString());
        // The content keeps its five leading spaces.
        assertEquals("     王老师，长期从事政府采购政策研究与培训工作。", content.getText().toString());
        assertEquals(filePixel("teacher1.png"), glidePixel(teacher.findViewById(R.id.iv_pic)));
    }

    @Test
    public void aTeacherTheServerHasNoDataForShowsTheEmptyState() {
        // The backend has no teacher data for t9, so the page shows 无数据 and hides the content.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDesActivity.class).putExtra("id", "t9");
        TeacherDesActivity teacher = Robolectric.buildActivity(TeacherDesActivity.class, intent).setup().get();
        await(() -> teacher.findViewById(R.id.tv_page_empty) != null && teacher.findViewById(R.id.tv_page_empty).isShown());
        assertEquals("无数据", ((TextView) teacher.findViewById(R.id.tv_page_empty)).getText().toString());
        assertFalse(teacher.findViewById(R.id.tv_content).isShown());
    }
}
