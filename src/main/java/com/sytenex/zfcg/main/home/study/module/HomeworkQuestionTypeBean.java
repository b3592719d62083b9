/*
 * Lists the question kinds; QuestionPagerAdapter lets choice toggle several options, and every
 * other kind picks one.
 */
package com.sytenex.zfcg.main.home.study.module;

public enum HomeworkQuestionTypeBean {
    single_choice, choice, determine, material
}
