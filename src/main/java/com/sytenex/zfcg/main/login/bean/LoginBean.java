/*
 * Read-only: it has getters and no setters or constructor arguments, so its fields can be filled
 * only by code that writes private fields directly. Several names differ from LoginUserBean's
 * similar ones (phone and mobile, userName and nickName, id and uid, idCard and idcard, userImg
 * and avatar, orgId and orgid, finishFlag and finishflag, remarks and remark), so copying one into
 * the other must pair them by hand.
 */
package com.sytenex.zfcg.main.login.bean;

/**
 * The user answered by login, with the session token.
 */
public class LoginBean {
    private String phone;
    private String userName;
    private String token;
    private String id;
    private String idCard;
    private String userImg;
    private String orgId;
    private String orgName;
    private String score;
    private String finishFlag;
    private String realName;
    private String remarks;
    private String low_flag;
    private String workplaceCityCode;
    private String workplaceCityName;

    public String getPhone() {
        return phone;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getScore() {
        return score;
    }

    public String getFinishFlag() {
        return finishFlag;
    }

    public String getRealName() {
        return realName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getLow_flag() {
        return low_flag;
    }

    public String getWorkplaceCityCode() {
        return workplaceCityCode;
    }

    public String getWorkplaceCityName() {
        return workplaceCityName;
    }
}
