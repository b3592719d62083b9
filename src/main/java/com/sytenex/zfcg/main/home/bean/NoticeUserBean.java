/*
 * Carries one string, sing, through a plain getter and setter.
 */
package com.sytenex.zfcg.main.home.bean;

public class NoticeUserBean {

    private String sing;

    public String getSing() {
        return sing;
    }

    public void setSing(String sing) {
        this.sing = sing;
    }
}
