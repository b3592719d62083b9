/*
 * Plain holder of one certificate's fields as strings. Only selected has a setter, so a list
 * screen can move the "1" mark between entries while every other field stays as received.
 */
package com.sytenex.zfcg.main.mine.bean;

/**
 * A certificate; dates are yyyy-MM-dd, selected is "1" for the one shown.
 */
public class CertficatBean {
    private String openTime;
    private String closeTime;
    private String trainName;
    private String code;
    private String cardId;
    private String sex;
    private String createTime;
    /**
     * MyzhengshuAdapter compares this against "1"; null reads as not selected.
     */
    private String selected;

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getTrainName() {
        return trainName;
    }

    public String getCode() {
        return code;
    }

    public String getCardId() {
        return cardId;
    }

    public String getSex() {
        return sex;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
