/*
 * Shows the answer card as a bottom dialog over QuestionActivity. The grid is built from the
 * activity's answerList, with a cell coloured blue when its answer holds data. A tap posts a type
 * 35 MessageEvent on the default EventBus and closes the card, so the activity can move to that
 * question. The submit button appears only with the isShowSubmit argument; it closes the card and
 * then calls the activity's showFinishDialog.
 */
package com.sytenex.zfcg.main.home.study;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.home.study.module.HomeworkAnswerBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题卡: one cell per question, answered ones marked. A tap posts MessageEvent 35 with the
 * question index; with isShowSubmit the submit button opens the hand-in dialog.
 */
public class HomeworkCardFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_card, container, false);
        // The cast requires the host to be QuestionActivity, since answerList and showFinishDialog
        // are read from it.
        QuestionActivity activity = (QuestionActivity) getActivity();
        RecyclerView recyclerView = view.findViewById(R.id.rv_card);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        // Six cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        // The adapter gets the activity's answerList itself, so each bind reflects the answers
        // held at that moment.
        BaseQuickAdapter<HomeworkAnswerBean, BaseViewHolder> adapter = new BaseQuickAdapter<HomeworkAnswerBean, BaseViewHolder>(R.layout.item_homework_card, activity.answerList) {
            @Override
            protected void convert(BaseViewHolder helper, HomeworkAnswerBean item) {
                // A null or empty data list both count as unanswered and are drawn grey.
                boolean answered = item.data != null && item.data.size() > 0;
                // Labels are 1-based: layout position 0 shows 1.
                helper.setText(R.id.tv_index, String.valueOf(helper.getLayoutPosition() + 1))
                        .setTextColor(R.id.tv_index, answered ? Color.WHITE : Color.parseColor("#333333"))
                        .setBackgroundColor(R.id.tv_index, answered ? Color.parseColor("#2D9CDB") : Color.parseColor("#E5E5E5"));
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            // The posted index is 0-based, matching the adapter position and the order of
            // answerList.
            EventBus.getDefault().post(new MessageEvent<>(35, position));
            dismiss();
        });
        recyclerView.setAdapter(adapter);
        // Missing arguments hide the submit button, the same as passing false.
        boolean isShowSubmit = getArguments() != null && getArguments().getBoolean("isShowSubmit", false);
        tvSubmit.setVisibility(isShowSubmit ? View.VISIBLE : View.GONE);
        tvSubmit.setOnClickListener(v -> {
            // The card is dismissed first so the hand-in dialog does not open beneath it.
            dismiss();
            activity.showFinishDialog();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is shown without a dialog, and the window exists
        // only after super.onStart.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Full width and wrap-content height, anchored to the bottom of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
