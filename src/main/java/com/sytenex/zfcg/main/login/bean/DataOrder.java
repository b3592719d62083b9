/*
 * Has only setters, so no Java code reads these values back from the object. Every field except
 * num is a String, prices and flags included. Fields that are never set stay null.
 */
package com.sytenex.zfcg.main.login.bean;

/**
 * An order sent as JSON in order_pay's orderjson field.
 */
public class DataOrder {
    private String cardId;
    private String cardType;
    private String price;
    private String invoiceFlag;
    private String userId;
    private String phone;
    private String remarks;
    private String invoiceType;
    private String rise;
    private String address;
    private String dutyParagraph;
    private String addressUser;
    /**
     * The one numeric field; unlike the others it cannot be null, so an unset count reads as 0.
     */
    private int num;

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setInvoiceFlag(String invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setRise(String rise) {
        this.rise = rise;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDutyParagraph(String dutyParagraph) {
        this.dutyParagraph = dutyParagraph;
    }

    public void setAddressUser(String addressUser) {
        this.addressUser = addressUser;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
