/*
 * Checks the training player two ways. Opened as a training, it lists its episodes with their
 * watch state, shows progress and the exam tip, plays a chosen episode, and starts the exam and
 * teacher screens with the training's ids. Opened from a single video on the home grid, it hides
 * the training part and switches videos from its list. Row text is read from each bound row, and
 * the playing row is found by its title colour. Video paths are the zfcg.api.url property followed
 * by files/ and the file name.
 */
package com.sytenex.zfcg.main.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.MainActivity;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.home.study.QuestionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TrainPlayerActivityTest extends AppCase {

    @Test
    public void trainingListsItsVideosPlaysTheChosenOneAndOpensExamAndTeacher() {
        TrainPlayerActivity player = openTraining();
        RecyclerView episodes = player.findViewById(R.id.recyclerview_series_episode);
        // Row 3 being bound means all four rows exist for rows() to read.
        await(() -> episodes.findViewHolderForAdapterPosition(3) != null);
        assertEquals("新入职人员培训", text(player, R.id.tv_common_title_text));
        assertEquals(Arrays.asList("1 政府采购法律体系 2分 已看完", "2 采购需求与采购计划 2分 未看完",
                "3 采购文件编制 2分 未观看", "4 评审与定标 2分 未观看"), rows(episodes));
        // The value 25 agrees with one of the four episodes being shown as 已看完.
        assertEquals(25, (int) ReflectionHelpers.getField(player.findViewById(R.id.tasks_view), "progress"));
        assertEquals("学完课程后参加考试，60分合格", text(player, R.id.tv_kao_tip));
        VideoView video = player.findViewById(R.id.video_view);
        assertEquals(System.getProperty("zfcg.api.url") + "files/train1-1.mp4", shadowOf(video).getVideoPath());

        // The path changes at once on click, but the row highlight follows later, hence the wait
        // below.
        click(episodes.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(System.getProperty("zfcg.api.url") + "files/train1-3.mp4", shadowOf(video).getVideoPath());
        await(() -> current(episodes) == 2);

        click(player.findViewById(R.id.ll_kaoshi));
        // getNextStartedActivity takes the intent off the queue, so the one taken after it is the
        // teacher intent.
        Intent exam = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(Arrays.asList("p1", "t1", "新入职人员培训"),
                Arrays.asList(exam.getStringExtra("paperId"), exam.getStringExtra("trainId"), exam.getStringExtra("trainName")));
        click(player.findViewById(R.id.tv_teacher_des));
        Intent teacher = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TeacherDesActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("t1", teacher.getStringExtra("id"));
    }

    @Test
    public void videoPlaysItsSourceAndSwitchesInTheList() {
        JsonObject user = backend.data().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("userImg", "avatar.png");
        user.getAsJsonArray("res").add("0:v1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
        MainActivity main = login("13800138000", "123456");
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        await(() -> grid.findViewHolderForAdapterPosition(0) != null);
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        // The click starts the player later, so the test waits for the start request before taking
        // it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TrainPlayerActivity player = next(TrainPlayerActivity.class);

        // A single video hides the training container.
        assertEquals(View.GONE, player.findViewById(R.id.rl_train_contain).getVisibility());
        assertEquals("政府采购法解读", text(player, R.id.tv_common_title_text));
        VideoView video = player.findViewById(R.id.video_view);
        assertEquals(System.getProperty("zfcg.api.url") + "files/video1.mp4", shadowOf(video).getVideoPath());
        RecyclerView list = player.findViewById(R.id.video_recyclerView);
        await(() -> list.findViewHolderForAdapterPosition(2) != null);
        assertEquals(3, list.getAdapter().getItemCount());
        // The first video plays, so its row is the highlighted one.
        assertEquals(0, current(list));

        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(System.getProperty("zfcg.api.url") + "files/video2.mp4", shadowOf(video).getVideoPath());
        assertEquals("采购方式与程序", text(player, R.id.tv_common_title_text));
        await(() -> current(list) == 1);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Joins the four texts of each row with single spaces. Every row must be bound, or
     * findViewHolderForAdapterPosition gives null.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            StringBuilder b = new StringBuilder();
            for (int id : new int[]{R.id.tv_series_episode, R.id.tv_title, R.id.tv_score, R.id.tv_bg_tip}) {
                b.append(b.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
            }
            rows.add(b.toString());
        }
        return rows;
    }

    /** The row shown as the episode playing (its title in the highlight colour). */
    private static int current(RecyclerView list) {
        // es_green is the highlight colour of the playing row's title.
        int green = list.getResources().getColor(R.color.es_green);
        int found = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && ((TextView) holder.itemView.findViewById(R.id.tv_title)).getCurrentTextColor() == green) {
                // -1 means no highlighted row and -2 means more than one. For example, if rows 0
                // and 2 are both green, found becomes 0 and then -2.
                found = found == -1 ? i : -2;
            }
        }
        return found;
    }
}
