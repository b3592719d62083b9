/*
 * Holds the exam paper that getexamTimuList returns inside its BaseBean envelope. Gson fills the
 * private fields by matching JSON keys to field names, and the classes have getters only.
 * ExamInfoBean is the paper's header, SubjectListBean is one question, and AnswerListBean is one
 * option of a question.
 */
package com.porster.gift.model;

import java.util.List;

/**
 * An exam paper: its info and its questions (typeId "0" single choice, else multiple; answer holds the right option ids).
 */
public class KehoulianxiBean {
    private ExamInfoBean examInfo;
    private List<SubjectListBean> subjectList;

    public ExamInfoBean getExamInfo() {
        return examInfo;
    }

    public List<SubjectListBean> getSubjectList() {
        return subjectList;
    }

    public static class ExamInfoBean {
        private String id;
        private String title;
        private String time;
        /**
         * The pass score and the total score are text, while each question's score is an int, so
         * comparing a summed score with them needs parsing first.
         */
        private String qualifiedScore;
        private String allScore;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getQualifiedScore() {
            return qualifiedScore;
        }

        public String getAllScore() {
            return allScore;
        }
    }

    public static class SubjectListBean {
        private String id;
        private String title;
        private String typeId;
        /**
         * This is a primitive int, so a question whose JSON has no score reads as 0.
         */
        private int score;
        private String answer;
        /**
         * This is null when the JSON lacks the key, because Gson leaves absent lists null rather
         * than empty.
         */
        private List<AnswerListBean> answerList;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTypeId() {
            return typeId;
        }

        public int getScore() {
            return score;
        }

        public String getAnswer() {
            return answer;
        }

        public List<AnswerListBean> getAnswerList() {
            return answerList;
        }

        public static class AnswerListBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
