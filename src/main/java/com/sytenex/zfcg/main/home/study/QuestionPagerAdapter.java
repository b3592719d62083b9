/*
 * Builds one ViewPager page for each entry of questionList and keeps each page's option highlight
 * in step with the answers in the activity's answerList, matched by list index. instantiateItem
 * inflates the page, adds one option row per meta and paints the rows from answerOf. A tap runs
 * choose, which works out the new selection, repaints the rows at once and posts the selection on
 * the default EventBus. The adapter never writes answerList, so a page that is destroyed and
 * rebuilt shows a tapped choice again only after some subscriber has stored it there.
 */
package com.sytenex.zfcg.main.home.study;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.home.study.module.HomeworkAnswerBean;
import com.sytenex.zfcg.main.home.study.module.HomeworkQuestionBean;
import com.sytenex.zfcg.main.home.study.module.HomeworkQuestionTypeBean;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * One page per question: its type, stem and options. A tap on an option posts MessageEvent 33
 * with the question index, the chosen option indexes in ascending order and the question type.
 */
public class QuestionPagerAdapter extends PagerAdapter {
    private final QuestionActivity activity;
    private final ArrayList<HomeworkQuestionBean> questionList;

    public QuestionPagerAdapter(QuestionActivity activity, ArrayList<HomeworkQuestionBean> questionList) {
        this.activity = activity;
        this.questionList = questionList;
    }

    @Override
    public int getCount() {
        // A null list is treated as an empty pager rather than failing.
        return questionList == null ? 0 : questionList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_question_page, container, false);
        HomeworkQuestionBean question = questionList.get(position);
        TextView tvType = view.findViewById(R.id.tv_question_type);
        TextView tvStem = view.findViewById(R.id.tv_question_stem);
        LinearLayout llOptions = view.findViewById(R.id.ll_options);
        // Gives a header such as 多选题  3/10 for position 2 of a ten-question list; position is
        // zero-based, hence the +1.
        tvType.setText(typeName(question.getType()) + "  " + (position + 1) + "/" + getCount());
        tvStem.setText(question.getStem());
        ArrayList<String> metas = question.getMetas();
        if (metas != null) {
            for (int i = 0; i < metas.size(); i++) {
                TextView option = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_question_option, llOptions, false);
                // The label letter comes from the index: 0 gives A and 2 gives C. From index 26
                // on, the arithmetic runs past Z into other characters.
                option.setText((char) ('A' + i) + ". " + metas.get(i));
                final int optionIndex = i;
                option.setOnClickListener(v -> choose(position, optionIndex, question.getType(), llOptions));
                llOptions.addView(option);
            }
        }
        // Pages are rebuilt from scratch after destroyItem, so the highlight is restored here from
        // the stored answer.
        showChosen(llOptions, answerOf(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private void choose(int position, int optionIndex, HomeworkQuestionTypeBean type, LinearLayout llOptions) {
        String option = String.valueOf(optionIndex);
        ArrayList<String> chosen = new ArrayList<>();
        if (type == HomeworkQuestionTypeBean.choice) {
            // Multi-select toggles against the stored answer, not against the highlight on screen.
            // With stored "0","2", a tap on 1 gives "0","1","2" and a tap on 0 gives "2". answerOf
            // may return the stored list itself, so it is copied into chosen before any edit.
            chosen.addAll(answerOf(position));
            if (chosen.contains(option)) {
                chosen.remove(option);
            } else {
                chosen.add(option);
            }
            // Sorts by numeric value, so with ten or more options "2" comes before "10"; plain
            // string order would reverse them.
            Collections.sort(chosen, (a, b) -> Integer.valueOf(a).compareTo(Integer.valueOf(b)));
        } else {
            // Every other type, and a null type, replaces the selection with the one tapped
            // option.
            chosen.add(option);
        }
        // Repaints before posting, so the tap shows even if no subscriber reacts.
        showChosen(llOptions, chosen);
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putStringArrayList("data", chosen);
        bundle.putSerializable("QuestionType", type);
        // Subscribers match on code 33 and read the keys index, data and QuestionType from the
        // bundle.
        EventBus.getDefault().post(new MessageEvent<>(33, bundle));
    }

    /**
     * Returns the stored option strings for the page. It returns a new empty list when answerList
     * is shorter than the question list or the entry has no data.
     */
    private ArrayList<String> answerOf(int position) {
        if (position < activity.answerList.size()) {
            HomeworkAnswerBean answer = activity.answerList.get(position);
            if (answer.data != null) {
                return answer.data;
            }
        }
        return new ArrayList<>();
    }

    /**
     * Child i of llOptions is matched to the string of i, so its children must be the option
     * TextViews that instantiateItem added, in order.
     */
    private void showChosen(LinearLayout llOptions, ArrayList<String> chosen) {
        for (int i = 0; i < llOptions.getChildCount(); i++) {
            boolean selected = chosen.contains(String.valueOf(i));
            TextView option = (TextView) llOptions.getChildAt(i);
            option.setSelected(selected);
            option.setBackgroundColor(selected ? Color.parseColor("#2D9CDB") : Color.parseColor("#F2F2F2"));
            option.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        }
    }

    /**
     * Any value other than choice, determine or material, including single_choice and null, is
     * labelled 单选题.
     */
    private String typeName(HomeworkQuestionTypeBean type) {
        if (type == HomeworkQuestionTypeBean.choice) {
            return "多选题";
        } else if (type == HomeworkQuestionTypeBean.determine) {
            return "判断题";
        } else if (type == HomeworkQuestionTypeBean.material) {
            return "材料题";
        }
        return "单选题";
    }
}
