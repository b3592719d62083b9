/*
 * Plain holder for one company record. CMineInfoActivity receives it from getCMine, copies its
 * text fields into the edit form, and reads back only cUid when saving. Every field is a String
 * except cCreateTime. Values come in and go out as text, with no parsing here.
 */
package com.sytenex.zfcg.main.login.bean;

import java.util.Date;

public class CMineBean {
    /**
     * When a record was loaded, CMineInfoActivity.updateCime sends this as cUid. If the load
     * returned no data, the request goes without it.
     */
    private String cUid;
    /**
     * CMineInfoActivity never reads this field. It sends the logged-in user's uid instead.
     */
    private String uid;
    private String cName;
    private String cAddress;
    private String cWorkPhone;
    private String cEmail;
    private String cChargePerson;
    private String cChargePersonPhone;
    private String cLinkuser;
    private String cLinkuserPhone;
    /**
     * The headcounts are strings. CMineInfoActivity shows them in EditTexts and sends them back as
     * typed, so nothing checks that they are numbers.
     */
    private String cPersonTotal;
    private String cPersonTrain;
    private String cT1;
    private String cT2;
    /**
     * The only Date field. CMineInfoActivity neither shows it nor sends it.
     */
    private Date cCreateTime;

    /**
     * Accessors keep the field's lowercase c prefix, for example getcUid rather than getCUid.
     * Callers use these exact spellings, so keep the pattern for new fields.
     */
    public String getcUid() {
        return cUid;
    }

    public void setcUid(String cUid) {
        this.cUid = cUid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getcAddress() {
        return cAddress;
    }

    public void setcAddress(String cAddress) {
        this.cAddress = cAddress;
    }

    public String getcWorkPhone() {
        return cWorkPhone;
    }

    public void setcWorkPhone(String cWorkPhone) {
        this.cWorkPhone = cWorkPhone;
    }

    public String getcEmail() {
        return cEmail;
    }

    public void setcEmail(String cEmail) {
        this.cEmail = cEmail;
    }

    public String getcChargePerson() {
        return cChargePerson;
    }

    public void setcChargePerson(String cChargePerson) {
        this.cChargePerson = cChargePerson;
    }

    public String getcChargePersonPhone() {
        return cChargePersonPhone;
    }

    public void setcChargePersonPhone(String cChargePersonPhone) {
        this.cChargePersonPhone = cChargePersonPhone;
    }

    public String getcLinkuser() {
        return cLinkuser;
    }

    public void setcLinkuser(String cLinkuser) {
        this.cLinkuser = cLinkuser;
    }

    public String getcLinkuserPhone() {
        return cLinkuserPhone;
    }

    public void setcLinkuserPhone(String cLinkuserPhone) {
        this.cLinkuserPhone = cLinkuserPhone;
    }

    public String getcPersonTotal() {
        return cPersonTotal;
    }

    public void setcPersonTotal(String cPersonTotal) {
        this.cPersonTotal = cPersonTotal;
    }

    public String getcPersonTrain() {
        return cPersonTrain;
    }

    public void setcPersonTrain(String cPersonTrain) {
        this.cPersonTrain = cPersonTrain;
    }

    public Date getcCreateTime() {
        return cCreateTime;
    }

    public void setcCreateTime(Date cCreateTime) {
        this.cCreateTime = cCreateTime;
    }

    public String getcT1() {
        return cT1;
    }

    public void setcT1(String cT1) {
        this.cT1 = cT1;
    }

    public String getcT2() {
        return cT2;
    }

    public void setcT2(String cT2) {
        this.cT2 = cT2;
    }

}
