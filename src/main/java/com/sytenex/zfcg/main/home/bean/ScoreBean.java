package com.sytenex.zfcg.main.home.bean;

import java.util.ArrayList;

/**
 * The right answer of one exam question: the indexes of its right options and its score.
 */
public class ScoreBean {
    private ArrayList<String> sort;
    private String id;
    private int score;

    public ScoreBean(ArrayList<String> sort, String id, int score) {
        this.sort = sort;
        this.id = id;
        this.score = score;
    }

    public ArrayList<String> getSort() {
        return sort;
    }

    public int getScore() {
        return score;
    }
}
