/*
 * Holds one list of past exams; each entry has training name, time, pass result and score, all
 * kept as strings, so the score needs parsing before any arithmetic.
 */
package com.sytenex.zfcg.main.mine.bean;

import java.util.List;

/**
 * The user's exam history.
 */
public class KaoshiBean {
    private List<ExamHistoryListBean> examHistoryList;

    public List<ExamHistoryListBean> getExamHistoryList() {
        return examHistoryList;
    }

    public static class ExamHistoryListBean {
        private String trainName;
        private String createTime;
        private String adopt;
        private String score;

        public String getTrainName() {
            return trainName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAdopt() {
            return adopt;
        }

        public String getScore() {
            return score;
        }
    }
}
