/*
 * Every field here has a setter, but orgid, orgName, score, remark and workplaceCityName have no
 * getter. Those five can be written through this class but not read back through it. In the code
 * shown, SplashActivity reads the token to choose between the login and main screens, and
 * InvoiceActivity reads the mobile number.
 */
package com.sytenex.zfcg.main.login.bean;

/**
 * The logged-in user as LoginUserUtils stores it (JSON in preferences).
 */
public class LoginUserBean {
    /**
     * Fills the phone line of the invoice contact row.
     */
    private String mobile;
    private String nickName;
    /**
     * SplashActivity treats a null or empty token as logged out and opens login.
     */
    private String token;
    private String uid;
    private String idcard;
    private String avatar;
    private String orgid;
    private String orgName;
    private String score;
    private String finishflag;
    private String realName;
    private String remark;
    private String low_flag;
    private String workplaceCityCode;
    private String workplaceCityName;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getFinishflag() {
        return finishflag;
    }

    public void setFinishflag(String finishflag) {
        this.finishflag = finishflag;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLow_flag() {
        return low_flag;
    }

    public void setLow_flag(String low_flag) {
        this.low_flag = low_flag;
    }

    public String getWorkplaceCityCode() {
        return workplaceCityCode;
    }

    public void setWorkplaceCityCode(String workplaceCityCode) {
        this.workplaceCityCode = workplaceCityCode;
    }

    public void setWorkplaceCityName(String workplaceCityName) {
        this.workplaceCityName = workplaceCityName;
    }
}
