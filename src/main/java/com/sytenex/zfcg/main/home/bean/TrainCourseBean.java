/*
 * Holds one person's course entry: name, phone, an int and a boolean agree status, plus selection
 * and clickability flags kept as strings. It is Serializable so that it can be written out whole,
 * and the two flag getters never hand out null or empty, reporting "0" instead.
 */
package com.sytenex.zfcg.main.home.bean;

import com.alibaba.android.arouter.utils.TextUtils;

import java.io.Serializable;

public class TrainCourseBean implements Serializable {

    private String userName;
    private String userPhone;
    private int agreeStatus;
    private boolean agreeStatusExt;
    //是否选中
    private String isSelect;
    //是否可以点击
    private String isClick;

    /**
     * Null or empty isClick reads as "0", so callers can compare with equals without a null check.
     */
    public String  getIsClick() {
        return TextUtils.isEmpty(isClick) ? "0" : isClick;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    /**
     * The only constructor, so every instance starts with a chosen isSelect while the other fields
     * keep their defaults of null, 0 or false.
     */
    public TrainCourseBean(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getIsSelect() {
        // Same defaulting as getIsClick: new TrainCourseBean(null).getIsSelect() returns "0", not
        // null.
        return TextUtils.isEmpty(isSelect) ? "0" : isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getAgreeStatus() {
        return agreeStatus;
    }

    public void setAgreeStatus(int agreeStatus) {
        this.agreeStatus = agreeStatus;
    }

    public boolean isAgreeStatusExt() {
        return agreeStatusExt;
    }

    public void setAgreeStatusExt(boolean agreeStatusExt) {
        this.agreeStatusExt = agreeStatusExt;
    }
}
