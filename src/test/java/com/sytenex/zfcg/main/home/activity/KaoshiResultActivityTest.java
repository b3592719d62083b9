/*
 * Takes an exam from the training screen, hands it in unanswered, and checks both the result
 * screen and what the backend stored. The expected outcome is a score of 0, the fail image and
 * tip, one exam record, and no certificate.
 */
package com.sytenex.zfcg.main.home.activity;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.home.study.QuestionActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class KaoshiResultActivityTest extends AppCase {

    @Test
    public void aBlankPaperHandedInFailsAndIsRecordedWithoutCertificate() {
        click(openTraining().findViewById(R.id.ll_kaoshi));
        QuestionActivity exam = next(QuestionActivity.class);
        // The tip must be shown and non-empty, so the paper has loaded before it is handed in.
        await(() -> exam.findViewById(R.id.tv_tip).isShown() && ((TextView) exam.findViewById(R.id.tv_tip)).length() > 0);
        click(exam.findViewById(R.id.ll_finish));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Handing in asks for confirmation in a dialog, and its confirm button submits the paper.
        click(dialog.findViewById(R.id.tv_sure));
        await(exam::isFinishing);
        // The finished exam is removed from the default EventBus, which is shared across tests and
        // outlives the activity.
        EventBus.getDefault().unregister(exam);

        KaoshiResultActivity result = next(KaoshiResultActivity.class);
        assertEquals("您的考试成绩：0分", ((TextView) result.findViewById(R.id.tv_score)).getText().toString());
        assertTrue(result.findViewById(R.id.iv_fail).isShown());
        assertFalse(result.findViewById(R.id.iv_success).isShown());
        assertEquals("很遗憾，您的考试成绩不合格，提示您：连续三次考试不合格，需要重新学习哦", ((TextView) result.findViewById(R.id.tip_txt)).getText().toString());
        JsonObject record = backend.data().getAsJsonArray("exams").get(0).getAsJsonObject();
        // The record must hold user 1, the training name, score 0 and adopt 0.
        assertEquals("1 新入职人员培训 0 0", String.join(" ", record.get("userId").getAsString(), record.get("trainName").getAsString(),
                record.get("score").getAsString(), record.get("adopt").getAsString()));
        assertEquals(0, backend.data().getAsJsonArray("certificates").size());
    }
}
