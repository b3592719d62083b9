/*
 * Runs the exam screen, reached from the training player, against the stub backend. Tests answer
 * questions through the pager, the answer card and the previous and next rows, and let the
 * looper's clock drive the timer. They then check the hand-in dialog texts, the exam record and
 * certificate the backend stores, and the result screen. The exam field holds the current test's
 * activity so the @After hook can unregister it from EventBus. Paper, training and exam records
 * are edited on backend.data() before openExam, because the screen loads them while it opens.
 */
package com.sytenex.zfcg.main.home.study;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.home.activity.KaoshiResultActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import stub.backend.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

public class QuestionActivityTest extends AppCase {

    private QuestionActivity exam;

    /**
     * Runs after every test, including one that fails before exam is set, hence the null check.
     */
    @After
    public void leaveExam() {
        // The activity is not destroyed here as on a device, so it would still hear the next test's events.
        if (exam != null && EventBus.getDefault().isRegistered(exam)) {
            EventBus.getDefault().unregister(exam);
        }
    }

    /** From the app's start through the training player's exam row. */
    private QuestionActivity openExam() {
        // The activity is kept in the field before it is returned, so leaveExam can find it.
        click(openTraining().findViewById(R.id.ll_kaoshi));
        exam = next(QuestionActivity.class);
        return exam;
    }

    /**
     * Waits until the adapter is set and every page is attached as a child, i.e. getChildCount
     * equals getCount. choose() searches the children for a page, so a page that is not attached
     * would make it fail.
     */
    private static ViewPager pager(QuestionActivity exam) {
        ViewPager pager = exam.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null && pager.getChildCount() == pager.getAdapter().getCount());
        return pager;
    }

    /** Taps the given options of the question on the current page. */
    private static void choose(QuestionActivity exam, int... options) {
        ViewPager pager = pager(exam);
        // The current page is found by its header text. Item 1 gives " 2/", which that page's
        // tv_question_type text must contain. The search is needed because the ViewPager's child
        // order need not follow the page order.
        String number = " " + (pager.getCurrentItem() + 1) + "/";
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.tv_question_type)).getText().toString().contains(number)) {
                ViewGroup list = page.findViewById(R.id.ll_options);
                for (int option : options) {
                    // Options are clicked in the order given, by child index inside ll_options.
                    click(list.getChildAt(option));
                }
                return;
            }
        }
        throw new AssertionError("no page " + number);
    }

    /**
     * Reads a view by id from the dialog Robolectric saw shown most recently.
     */
    private static TextView dialogText(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void answersThroughPagesAndCardAreScoredAndHandedIn() {
        openExam();
        ViewPager pager = pager(exam);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(((TextView) exam.findViewById(R.id.tv_tip)).getText().toString().contains("考试时间：30分钟"));
        // After one option on question 1, the pager moves to index 1 within the 500 ms idle. After
        // three taps on question 2, it stays on index 1.
        choose(exam, 1);
        idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1, pager.getCurrentItem());
        choose(exam, 2, 0, 1);
        idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1, pager.getCurrentItem());

        click(exam.findViewById(R.id.ll_card));
        DialogFragment card = (DialogFragment) exam.getSupportFragmentManager().findFragmentByTag("dialog");
        RecyclerView cells = card.getDialog().findViewById(R.id.rv_card);
        await(() -> cells.findViewHolderForAdapterPosition(2) != null);
        // In the answer card, answered cells 0 and 1 share a text colour and unanswered cell 2 has
        // a different one. Tapping cell 2 moves the pager to index 2.
        int answered = ((TextView) cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_index)).getCurrentTextColor();
        assertEquals(answered, ((TextView) cells.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_index)).getCurrentTextColor());
        assertTrue(answered != ((TextView) cells.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_index)).getCurrentTextColor());
        click(cells.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(2, pager.getCurrentItem());

        // Answering the last question shows the last-question toast instead of moving on.
        choose(exam, 1);
        idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("已经是最后一题", toast());
        click(exam.findViewById(R.id.ll_finish));
        assertEquals("确认交卷", dialogText(R.id.tv_content).getText().toString());
        assertEquals("检查一下", dialogText(R.id.tv_cancel).getText().toString());
        click(dialogText(R.id.tv_sure));
        await(exam::isFinishing);

        // The stored record holds user 1, training t1 and its name, paper p1 and its name, score
        // 100, adopt 1 and time 1000. The result screen shows the success image, and the backend
        // holds a certificate carrying the user's cardId.
        JsonObject record = backend.data().getAsJsonArray("exams").get(0).getAsJsonObject();
        assertEquals("1 t1 新入职人员培训 p1 新入职人员结业考试 100 1", String.join(" ", record.get("userId").getAsString(),
                record.get("trainId").getAsString(), record.get("trainName").getAsString(), record.get("examId").getAsString(),
                record.get("examName").getAsString(), record.get("score").getAsString(), record.get("adopt").getAsString()));
        assertEquals("1000", record.get("time").getAsString());
        KaoshiResultActivity result = next(KaoshiResultActivity.class);
        assertEquals("您的考试成绩：100分", ((TextView) result.findViewById(R.id.tv_score)).getText().toString());
        assertTrue(result.findViewById(R.id.iv_success).isShown());
        assertFalse(result.findViewById(R.id.iv_fail).isShown());
        assertEquals("恭喜您考试通过,已为您发放证书，请到我的证书页面查看", ((TextView) result.findViewById(R.id.tip_txt)).getText().toString());
        JsonObject cert = backend.data().getAsJsonArray("certificates").get(0).getAsJsonObject();
        assertEquals("1 新入职人员培训 320102199001011232", String.join(" ", cert.get("userId").getAsString(),
                cert.get("trainName").getAsString(), cert.get("cardId").getAsString()));
    }

    @Test
    public void edgesOfThePaperTimeLeftAndUnfinishedWording() {
        openExam();
        ViewPager pager = pager(exam);
        // On the first question, the previous row only shows a toast.
        click(exam.findViewById(R.id.ll_shangyiti));
        assertEquals("没有上一题了", toast());
        idleMainLooper(65500, TimeUnit.MILLISECONDS);
        // 30 minutes less 65 seconds.
        assertEquals("28分55秒", ((TextView) exam.findViewById(R.id.tv_title_right_text)).getText().toString());
        // Two taps on next reach index 2. A third tap only shows a toast and leaves the pager
        // there.
        click(exam.findViewById(R.id.ll_xiayiti));
        click(exam.findViewById(R.id.ll_xiayiti));
        assertEquals(2, pager.getCurrentItem());
        click(exam.findViewById(R.id.ll_xiayiti));
        assertEquals("已经是最后一题", toast());
        assertEquals(2, pager.getCurrentItem());

        // Leaving by the back arrow with questions unanswered asks for confirmation first.
        // Cancelling closes the dialog and keeps the exam open.
        click(exam.findViewById(R.id.iv_common_title_back));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你当前还有题目未做完，确定交卷", dialogText(R.id.tv_content).getText().toString());
        assertEquals("坚持考完", dialogText(R.id.tv_cancel).getText().toString());
        click(dialogText(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        assertFalse(exam.isFinishing());
    }

    /** The seconds the exam's clock shows. */
    private int clock() {
        String time = ((TextView) exam.findViewById(R.id.tv_title_right_text)).getText().toString();
        // Parses text such as 28分55秒 by splitting at 分 and 秒, giving 28 × 60 + 55 = 1735 seconds.
        return 60 * Integer.parseInt(time.substring(0, time.indexOf('分'))) + Integer.parseInt(time.substring(time.indexOf('分') + 1, time.indexOf('秒')));
    }

    @Test
    public void aRetryAfterAFailedLoadKeepsTheClockAtOneSecondASecond() throws Exception {
        View row = openTraining().findViewById(R.id.ll_kaoshi);
        // The backend is stopped after the training screen is open, so the question load fails and
        // the retry view appears.
        backend.stop();
        click(row);
        exam = next(QuestionActivity.class);
        await(() -> exam.findViewById(R.id.tv_page_retry) != null && exam.findViewById(R.id.tv_page_retry).isShown());
        // The server restarts on the same port, read from the zfcg.api.url system property, and
        // the click goes to the retry text's parent view.
        backend = StubServer.start(URI.create(System.getProperty("zfcg.api.url")).getPort());
        click((View) exam.findViewById(R.id.tv_page_retry).getParent());
        pager(exam);
        // Idling 2 s after the pages load starts the clock before the baseline is read. Over the
        // measured 10 s, the clock must drop about 10 s, within 1 s. A drop of 20 s would fail,
        // while 10 or 11 passes.
        idleMainLooper(2, TimeUnit.SECONDS);
        int before = clock();
        long start = SystemClock.uptimeMillis();
        idleMainLooper(10, TimeUnit.SECONDS);
        // One second off the clock for each second that passed (the looper's clock may also jump).
        assertEquals(before - (SystemClock.uptimeMillis() - start) / 1000, clock(), 1);
    }

    @Test
    public void timeUpHandsInWhatIsAnsweredAndAPartialChoiceScoresNothing() {
        // The paper time is set to "5" so that 6 s of idling runs out the clock. Question 1 is
        // answered and question 2 gets only options 0 and 1, so the record scores 40 with adopt 0
        // and no certificate is issued.
        backend.data().getAsJsonArray("papers").get(0).getAsJsonObject().getAsJsonObject("examInfo").addProperty("time", "5");
        openExam();
        choose(exam, 1);
        idleMainLooper(500, TimeUnit.MILLISECONDS);
        choose(exam, 0, 1);
        idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("考试结束，系统自动交卷", toast());
        await(exam::isFinishing);
        JsonObject record = backend.data().getAsJsonArray("exams").get(0).getAsJsonObject();
        assertEquals("40 0", record.get("score").getAsString() + " " + record.get("adopt").getAsString());
        assertEquals(0, backend.data().getAsJsonArray("certificates").size());
    }

    @Test
    public void aTrainingPassedBeforeIsRefusedWithTheServersMessage() {
        // A passed exam record for user 1 and t1 is seeded. The hand-in is refused with the
        // server's message, and no second record is added.
        JsonObject passed = new JsonObject();
        passed.addProperty("userId", "1");
        passed.addProperty("trainId", "t1");
        passed.addProperty("adopt", "1");
        backend.data().getAsJsonArray("exams").add(passed);
        openExam();
        pager(exam);
        click(exam.findViewById(R.id.ll_finish));
        click(dialogText(R.id.tv_sure));
        await(exam::isFinishing);
        assertEquals("您已通过该培训的考试，请到证书页面查看证书", toast());
        assertEquals(1, backend.data().getAsJsonArray("exams").size());
    }

    @Test
    public void aScoreAboveThePapersTotalIsNotHandedIn() {
        // With allScore at 30, one right answer (scored 40 in the time-up test) exceeds the total.
        // An error dialog appears whose button closes the exam, and no record is sent.
        backend.data().getAsJsonArray("papers").get(0).getAsJsonObject().getAsJsonObject("examInfo").addProperty("allScore", "30");
        openExam();
        choose(exam, 1);
        click(exam.findViewById(R.id.ll_finish));
        click(dialogText(R.id.tv_sure));
        android.app.AlertDialog error = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("考试途中出现未知错误，请关闭页面重新考试", shadowOf(error).getMessage().toString());
        click(error.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(exam.isFinishing());
        assertEquals(0, backend.data().getAsJsonArray("exams").size());
    }

    @Test
    public void aTrainingWithoutPaperShowsTheEmptyState() {
        // An empty paperId leaves nothing to load. The empty view shows instead of the pager, and
        // the card row opens no dialog fragment.
        backend.data().getAsJsonArray("trainings").get(0).getAsJsonObject().addProperty("paperId", "");
        openExam();
        await(() -> exam.findViewById(R.id.tv_page_empty) != null && exam.findViewById(R.id.tv_page_empty).isShown());
        assertFalse(exam.findViewById(R.id.view_pager).isShown());
        click(exam.findViewById(R.id.ll_card));
        assertTrue(exam.getSupportFragmentManager().findFragmentByTag("dialog") == null);
    }
}
