package com.sytenex.zfcg.main.home.study.module;

import java.util.ArrayList;

/**
 * A question as the pager shows it: its type, stem, options (metas) and the answer given.
 */
public class HomeworkQuestionBean {
    public HomeworkQuestionTypeBean type;
    private String stem;
    private ArrayList<String> metas;
    private ArrayList<String> answer;

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public ArrayList<String> getMetas() {
        return metas;
    }

    public void setMetas(ArrayList<String> metas) {
        this.metas = metas;
    }

    public ArrayList<String> getAnswer() {
        return answer;
    }

    public HomeworkQuestionTypeBean getType() {
        return type;
    }
}
