package com.sytenex.zfcg.main.home.study.module;

import java.util.ArrayList;

/**
 * The user's answer to one question: the chosen option indexes.
 */
public class HomeworkAnswerBean {
    public ArrayList<String> data;
    public boolean isAnswer;
}
