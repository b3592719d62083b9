/*
 * Runs a timed exam over a ViewPager of questions. initData fetches the paper and builds one
 * ScoreBean per subject holding the positions of its correct options. initView and
 * setStartExamData then fill mQuestionList and answerList in the same order, so all three lists
 * are read by one index i. Answers and navigation arrive as EventBus MessageEvents: type 33 stores
 * an answer, 34 moves to the next page and 35 jumps to a page. A one-second Runnable on mHandler
 * counts mCurrentTime up and redraws the countdown, and either time running out or confirming the
 * submit dialog sums the score and hands it to pushDetai for upload.
 */
package com.sytenex.zfcg.main.home.study;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.kongzue.dialog.v2.CustomDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.porster.gift.model.KehoulianxiBean;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.util.CSUtils;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.home.activity.KaoshiResultActivity;
import com.sytenex.zfcg.main.home.bean.ScoreBean;
import com.sytenex.zfcg.main.home.study.module.HomeworkAnswerBean;
import com.sytenex.zfcg.main.home.study.module.HomeworkQuestionBean;
import com.sytenex.zfcg.main.home.study.module.HomeworkQuestionTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 试卷答题界面
 */
public class QuestionActivity extends BaseActivity {
    /**
     * Last paper returned by the server; initView reads its subjects, so it must be set before
     * initView runs.
     */
    KehoulianxiBean kehoulianxiBean;
    private QuestionPagerAdapter mAdapter;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_card)
    LinearLayout ll_card;
    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;
    /**
     * Read from the launching Intent and sent to the server both when fetching the paper and when
     * uploading the result.
     */
    private String paperId;
    private String trainId;
    /**
     * One entry per subject in server order; getSort holds the positions of the correct options as
     * strings, for example "0" and "2".
     */
    List<ScoreBean> scoreBeans = new ArrayList<>();
    /**
     * One entry per question, at the same index as mQuestionList; data holds the chosen answer
     * written by changeAnswer and is compared with scoreBeans when grading.
     */
    public ArrayList<HomeworkAnswerBean> answerList = new ArrayList<>();
    public ArrayList<HomeworkQuestionBean> mQuestionList = new ArrayList<>();
    /**
     * Exam length in seconds, kept as a string. It stays 3600 until the server supplies a time,
     * and it is parsed with Double.valueOf on every tick.
     */
    private String needTime = "3600";
    private int totalScore = 0;
    boolean isfinsh = false;
    protected int mCurrentIndex;
    public int mDoType;
    /**
     * Seconds elapsed, raised once per tick by mTimeRun; pushDetai uploads it as milliseconds.
     */
    int mCurrentTime = 0;
    @BindView(R.id.ll_pagernameger)
    LinearLayout llPagernameger;
    /**
     * message.what carries the elapsed seconds sent by mTimeRun.
     */
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            // 倒计时: the time left of the exam.
            int val = (int) (Double.valueOf(needTime) - message.what);
            // Example: needTime "3600" and what 75 give val 3525, which shows as 58分45秒.
            int m = val / 60;
            int s = val % 60;
            getTvTitleRight().setText(m + "分" + s + "秒");
            return false;
        }
    });
    /**
     * Reposts itself every second while time remains; once it submits it stops reposting, so the
     * clock halts.
     */
    Runnable mTimeRun = new Runnable() {
        @Override
        public void run() {
            mCurrentTime++;
            // The comparison is strict, so with needTime 3600 the automatic submission happens on
            // the 3601st tick.
            if (mCurrentTime > Double.valueOf(needTime)) {
                showToast("考试结束，系统自动交卷");
                totalScore = 0;
                // A question scores only when it has an answer, the answer has as many entries as
                // the correct set, and the joined answer string contains the joined correct
                // string.
                for (int i = 0; i < mQuestionList.size(); i++) {
                    HomeworkAnswerBean bean = answerList.get(i);
                    if (bean.data != null && bean.data.size() > 0) {
                        if (bean.data.size() == scoreBeans.get(i).getSort().size()) {
                            if (CSUtils.getInstance().list2CommaSplitStr(bean.data).contains(CSUtils.getInstance().list2CommaSplitStr(scoreBeans.get(i).getSort()))) {
                                totalScore = totalScore + scoreBeans.get(i).getScore();
                            }
                        }
                    }
                }
                // Upload happens only when a positive qualifying score is known. The pass flag is
                // "1" when totalScore reaches it; for example, with a qualifying score of 60, a
                // total of 60 passes and 59 sends "0".
                if (totalScore >= 0 && examInfoBean != null && !TextUtils.isEmpty(examInfoBean.getQualifiedScore()) && Double.valueOf(examInfoBean.getQualifiedScore()) > 0) {
                    if (totalScore >= Double.valueOf(examInfoBean.getQualifiedScore())) {
                        pushDetai("1");
                    } else {
                        pushDetai("0");
                    }
                } else {
                    // In this branch nothing is uploaded and the timer is not reposted, so the
                    // exam page stays open with the clock stopped.
                    showToast("未获取到试卷相关信息，请退出重新考试，或联系客服");
                }
            } else {
                mHandler.sendEmptyMessage(mCurrentTime);
                mHandler.postDelayed(this, 1000);
            }
        }
    };
    private String trainName;
    private KehoulianxiBean.ExamInfoBean examInfoBean;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_shangyiti)
    LinearLayout llShangyiti;
    @BindView(R.id.ll_xiayiti)
    LinearLayout llXiayiti;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_question;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        paperId = getIntent().getStringExtra("paperId");
        trainId = getIntent().getStringExtra("trainId");
        trainName = getIntent().getStringExtra("trainName");
        // The page manager's retry action reruns initData.
        actvPageManager = getActvPageManager(llPagernameger, () -> {
            initData();
        });
        // The right-hand title text is the countdown that mHandler rewrites each second; clicking
        // it does nothing.
        setTitleWithTextBtn("考试", "倒计时", R.color.yellow, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

            }
        });
        initData();

        // The finish button, the back arrow and onBackPressed all lead to showFinishDialog, so
        // leaving the page always goes through the submit prompt.
        ll_finish.setOnClickListener(view -> {
            showFinishDialog();
        });
        getIvBack().setOnClickListener(view -> {
            showFinishDialog();
        });
    }

    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", paperId);
        map.put("uid", LoginUserUtils.getInstance().getLoginUser().getUid());
        map.put("trainId", trainId);
        composeAndAutoDispose(RetrofitAPIs().getexamTimuList(map))
                .subscribe(new SmartObserver<KehoulianxiBean>(this, actvPageManager) {
                    @Override
                    public void onSuccess(BaseBean<KehoulianxiBean> t) {
                        // The lists are cleared before refilling so that a retried request does
                        // not append a second copy of every question.
                        answerList.clear();
                        mQuestionList.clear();
                        scoreBeans.clear();
                        // Needs exam info and at least one subject; otherwise the empty state is
                        // shown and no questions are built.
                        if (t != null && t.getData() != null && t.getData().getExamInfo() != null && t.getData().getSubjectList().size() > 0) {
                            actvPageManager.showContent();
                            kehoulianxiBean = t.getData();
                            examInfoBean = t.getData().getExamInfo();
                            needTime = TextUtils.isEmpty(t.getData().getExamInfo().getTime()) ? "3600" : t.getData().getExamInfo().getTime();
                            // A time that Integer.parseInt rejects only leaves the tip text
                            // unchanged.
                            try {
                                tvTip.setText("考试途中不能退软件，一旦退出成绩出现问题，责任由个人承担,考试时间：" + Integer.parseInt(needTime) / 60 + "分钟，请注意考试时间！");
                            } catch (Exception f) {
                            }

                            // Option j counts as correct when the subject's answer string contains
                            // that option's id. For example, answer "a1,a3" with option ids a1,
                            // a2, a3 yields ["0","2"].
                            for (int i = 0; i < kehoulianxiBean.getSubjectList().size(); i++) {
                                ArrayList<String> temp = new ArrayList<>();
                                for (int j = 0; j < kehoulianxiBean.getSubjectList().get(i).getAnswerList().size(); j++) {
                                    if (kehoulianxiBean.getSubjectList().get(i).getAnswer().contains(kehoulianxiBean.getSubjectList().get(i).getAnswerList().get(j).getId())) {
                                        temp.add(j + "");
                                    }
                                }
                                ScoreBean scoreBean = new ScoreBean(temp, kehoulianxiBean.getSubjectList().get(i).getId(), kehoulianxiBean.getSubjectList().get(i).getScore());
                                scoreBeans.add(scoreBean);
                            }
                            // Question beans are built only after scoreBeans is complete, keeping
                            // the indexes of the two lists aligned.
                            initView();
                        } else {
                            actvPageManager.showEmpty();
                        }
                    }
                });
        // A retry calls this again; the clock keeps one tick.
        mHandler.removeCallbacks(mTimeRun);
        // The timer starts when the request is sent, not when it succeeds, so the countdown runs
        // even while the paper loads.
        mHandler.postDelayed(mTimeRun, 1000);
        initListener();
    }

    /**
     * Turns each subject into a question bean: typeId "0" becomes single choice and any other
     * value becomes multiple choice, with the option titles as metas.
     */
    void initView() {
        for (int i = 0; i < kehoulianxiBean.getSubjectList().size(); i++) {
            ArrayList<String> temp = new ArrayList<>();
            for (int j = 0; j < kehoulianxiBean.getSubjectList().get(i).getAnswerList().size(); j++) {
                temp.add(kehoulianxiBean.getSubjectList().get(i).getAnswerList().get(j).getTitle());
            }
            HomeworkQuestionBean homeworkQuestionBean = new HomeworkQuestionBean();
            homeworkQuestionBean.type = kehoulianxiBean.getSubjectList().get(i).getTypeId().equals("0") ? HomeworkQuestionTypeBean.single_choice : HomeworkQuestionTypeBean.choice;
            homeworkQuestionBean.setMetas(temp);
            homeworkQuestionBean.setStem(kehoulianxiBean.getSubjectList().get(i).getTitle());
            mQuestionList.add(homeworkQuestionBean);
        }
        setStartExamData(mQuestionList);
    }

    /**
     * isfinsh only selects the prompt wording. Confirming grades the answers exactly like
     * mTimeRun, so the two grading loops must be changed together.
     */
    private void showDialog(boolean isfinsh) {
        CustomDialog.show(this, R.layout.dialog_sure_title, new CustomDialog.BindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView tvContent = v.findViewById(R.id.tv_content);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tvSure = v.findViewById(R.id.tv_sure);
                if (!isfinsh) {
                    tvContent.setText("你当前还有题目未做完，确定交卷");
                    tvCancel.setText("坚持考完");
                    tvSure.setText("交卷");
                } else {
                    tvContent.setText("确认交卷");
                    tvCancel.setText("检查一下");
                    tvSure.setText("交卷");
                }
                tvSure.setOnClickListener(btn -> {
                    //计算分数
                    totalScore = 0;
                    for (int i = 0; i < mQuestionList.size(); i++) {
                        HomeworkAnswerBean bean = answerList.get(i);
                        if (bean.data != null && bean.data.size() > 0) {
                            if (bean.data.size() == scoreBeans.get(i).getSort().size()) {
                                if (CSUtils.getInstance().list2CommaSplitStr(bean.data).contains(CSUtils.getInstance().list2CommaSplitStr(scoreBeans.get(i).getSort()))) {
                                    totalScore = totalScore + scoreBeans.get(i).getScore();
                                }
                            }
                        }
                    }
                    if (totalScore >= 0 && examInfoBean != null && !TextUtils.isEmpty(examInfoBean.getQualifiedScore()) && Double.valueOf(examInfoBean.getQualifiedScore()) > 0) {
                        if (totalScore >= Double.valueOf(examInfoBean.getQualifiedScore())) {
                            pushDetai("1");
                        } else {
                            pushDetai("0");
                        }
                    } else {
                        // Nothing is uploaded here, but the dialog still closes and the exam
                        // continues.
                        showToast("未获取到试卷相关信息，请退出重新考试，或联系客服");
                    }
                    dialog.doDismiss();
                });
                tvCancel.setOnClickListener(btn -> {
                    dialog.doDismiss();
                });
            }
        });
    }

    /**
     * Each answer bean starts from the question's own getAnswer value, so answerList gains one
     * entry per question in the same order.
     */
    private void setStartExamData(ArrayList<HomeworkQuestionBean> data) {
        mAdapter = new QuestionPagerAdapter(this, data);
        viewPager.setAdapter(mAdapter);
        for (HomeworkQuestionBean tiKuDanTiBean : data) {
            HomeworkAnswerBean answerBean = new HomeworkAnswerBean();
            answerBean.data = tiKuDanTiBean.getAnswer();
            answerList.add(answerBean);
        }
    }

    private void initListener() {
        // Clearing first stops repeated initData calls from stacking duplicate listeners.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Set false when a drag starts and true once the pager settles or goes idle.
            private boolean flag;

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // The sequence DRAGGING then IDLE with no SETTLING, while on the last page,
                    // means the drag could not move on, so the toast appears. DRAGGING then
                    // SETTLING then IDLE sets flag first and shows nothing.
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (viewPager.getCurrentItem() == mAdapter.getCount() - 1
                                && !flag) {
                            showToast("已经是最后一题");
                        }
                        flag = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        flag = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        flag = true;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
            }
        });

        // Keeps three pages on each side of the current one alive, so nearby answer views are not
        // rebuilt while paging.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * 显示答题卡
     */
    private void showQuestionCard() {
        HomeworkCardFragment fragment = new HomeworkCardFragment();
        Bundle bundle = new Bundle();
        // Tells the card fragment to show its submit control.
        bundle.putBoolean("isShowSubmit", true);
        fragment.setArguments(bundle);
        fragment.show(this.getSupportFragmentManager(), "dialog");
    }

    public void showFinishDialog() {
        // isfinsh ends true only if every answer has data; the loop stops at the first empty one.
        // With an empty answerList it keeps its previous value, which starts as false.
        for (int i = 0; i < answerList.size(); i++) {
            if (answerList.get(i).data != null && answerList.get(i).data.size() > 0) {
                isfinsh = true;
            } else {
                isfinsh = false;
                break;
            }
        }
        showDialog(isfinsh);
    }

    @Override
    public void onBackPressed() {
        showFinishDialog();
    }

    /**
     * istongguo is "1" for a pass and "0" otherwise; it becomes the adopt field and is passed to
     * the result screen.
     */
    void pushDetai(String istongguo) {

        // A total above the paper's full score is not uploaded; both dialog buttons close the
        // page.
        if (totalScore > Double.valueOf(examInfoBean.getAllScore())) {
            SelectDialog.show(ActivityUtils.getTopActivity(), "提示", "考试途中出现未知错误，请关闭页面重新考试", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    dialog.dismiss();
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    dialog.dismiss();
                }
            });
            return;
        }


        Map<String, String> map = new HashMap<>();
        map.put("trainName", "" + trainName);
        map.put("trainId", "" + trainId);
        map.put("examName", "" + examInfoBean.getTitle());
        map.put("examId", "" + examInfoBean.getId());
        map.put("userId", "" + LoginUserUtils.getInstance().getLoginUser().getUid());
        map.put("userName", "" + LoginUserUtils.getInstance().getLoginUser().getRealName());
        map.put("score", "" + totalScore);
        // Example: 125 elapsed seconds are sent as "125000".
        map.put("time", "" + mCurrentTime * 1000);
        if ("1".equals(istongguo)) {
            map.put("adopt", "1");
        } else {
            map.put("adopt", "0");
        }
        // On success this posts a refresh event, opens the result screen with the score and pass
        // flag, and closes the exam.
        composeAndAutoDispose(RetrofitAPIs().pushInfoExamDetail(map))
                .subscribe(new SmartObserver<String>(this, getDialog("正在为您计算分数...")) {
                    @Override
                    public void onSuccess(BaseBean<String> t) {
                        RxBusManager.postRefresh(new RefreshBean(RefreshType.考试完之后调userget.getValue(), "", ""));
                        Intent intent1 = new Intent(QuestionActivity.this, KaoshiResultActivity.class);
                        intent1.putExtra("score", totalScore + "");
                        intent1.putExtra("isTongguo", istongguo);
                        startActivity(intent1);


                        finish();
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // Code 100010 shows the server's own message, while other failures show a
                        // generic one; in both cases the page closes.
                        if (code == 100010) {
                            showToast(errorMsg);
                        } else {
                            showToast("未获得服务器反馈，请到证书页面查看证书");
                        }
                        finish();
                    }
                });
    }


    /**
     * 接收EventBus事件，根据type区分不同的Event
     */
    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        // Events come through EventBus, registered in initView and unregistered in onDestroy.
        switch (messageEvent.getType()) {
            //修改答案
            case 33:
                int position;
                Bundle bundle = (Bundle) messageEvent.getMessageBody();
                position = bundle.getInt("index", 0);
                ArrayList<String> dat = bundle.getStringArrayList("data");
                HomeworkQuestionTypeBean homeworkQuestionTypeBean = (HomeworkQuestionTypeBean) bundle.getSerializable("QuestionType");
                changeAnswer(position, dat, homeworkQuestionTypeBean);

                Log.i("QQQQQQQQQQ", "index = " + position + "= data =" + dat + "= questionType = " + homeworkQuestionTypeBean);
                break;
            //切换到下一题
            case 34:
                // On the last page, event 34 only shows a toast.
                if (viewPager.getCurrentItem() == mQuestionList.size() - 1) {
                    showToast("已经是最后一题");
                } else if (viewPager.getCurrentItem() < mQuestionList.size() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    // Cancelling stops lower-priority subscribers from also acting on this same
                    // next-page event.
                    EventBus.getDefault().cancelEventDelivery(messageEvent);
                }
                break;
            //跳转到指定题目
            case 35:
                int index = (int) messageEvent.getMessageBody();
                // Indexes outside the question range are ignored.
                if (index < 0 || index > mQuestionList.size() - 1) {
                    break;
                }
                viewPager.setCurrentItem(index, true);

                break;
        }
    }


    /**
     * Stores the answer and marks it answered when non-empty. Single-choice and true-or-false
     * answers advance after 500 ms by posting event 34. Material answers advance only when the
     * stored question is one of those two types and FastClickUtil.isFastClick() returns true.
     */
    private void changeAnswer(int index, ArrayList<String> dat, HomeworkQuestionTypeBean questionType) {
        if (answerList == null) {
            return;
        }
        HomeworkAnswerBean answerBean = answerList.get(index);
        answerBean.data = dat;

        answerBean.isAnswer = (dat != null && !dat.isEmpty());

        if (questionType == HomeworkQuestionTypeBean.single_choice) {
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new MessageEvent<>(34));
                }
            }, 500);
        } else if (questionType == HomeworkQuestionTypeBean.determine) {

            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new MessageEvent<>(34));
                }
            }, 500);
        } else if (questionType == HomeworkQuestionTypeBean.material) {

            if ((mQuestionList.get(index).getType() == HomeworkQuestionTypeBean.single_choice || mQuestionList.get(index).getType() == HomeworkQuestionTypeBean.determine) && FastClickUtil.isFastClick()) {
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MessageEvent<>(34));
                    }
                }, 500L);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Drops the pending mTimeRun and countdown messages so that neither runs after the page is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_card, R.id.ll_shangyiti, R.id.ll_xiayiti})
    public void onViewClicked(View view) {
        // Until questions are loaded, the card and previous/next buttons do nothing.
        if (mQuestionList.size() == 0 ) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_card:
                if (mQuestionList.size() == 0) {
                    return;
                }
                showQuestionCard();
                break;
            case R.id.ll_shangyiti:
                // On the first page, previous only shows a toast; in the same way, next shows one
                // on the last page.
                if (viewPager.getCurrentItem() == 0) {
                    showToast("没有上一题了");
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
                break;
            case R.id.ll_xiayiti:
                if (viewPager.getCurrentItem() == mQuestionList.size() - 1) {
                    showToast("已经是最后一题");
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                break;
            default:
                break;
        }
    }
}
