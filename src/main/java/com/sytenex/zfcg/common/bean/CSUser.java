/*
 * Parcelable user record holding account, profile, balance and shop fields, with getters and
 * setters and conversion to and from a Parcel. String fields start as empty strings and numbers as
 * zero, so objects built by the constructors hold no null strings until a setter or a parcel read
 * stores one. writeToParcel sets the parcel format, and the Parcel constructor must read the same
 * fields with the same types in the same order. A new field has to be added at the same position
 * on both sides.
 */
package com.sytenex.zfcg.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户对象
 *
 */
public class CSUser implements Parcelable {

    private String uid ="";
    private String loginname ="";
    private String nickname ="";
    private String username ="";
    private String unionid ="";
    private String wxNickname ="";
    private String phone ="";
    private String headUrl ="";
    private int balance;
    /**
     * An int flag: getHasChangeShopSetting treats exactly 1 as true, so 0, 2 or -1 all read as
     * false.
     */
    private int hasChangeShopSetting;

    public boolean getHasChangeShopSetting() {
        return hasChangeShopSetting == 1;
    }

    public void setHasChangeShopSetting(int hasChangeShopSetting) {
        this.hasChangeShopSetting = hasChangeShopSetting;
    }

    private int incomeAmount;
    private String registerDate ="";
    private int userRole;
    private String parentUserid ="";
    private String position ="";
    private String token ="";
    private String shopId ="";
    private int shopStatus;
    private String shopExpireDate ="";
    /**
     * Declared longitude first, but the parcel holds latitude first.
     */
    private double shopLongitude;
    private double shopLatitude;


    public CSUser() {
    }

    /**
     * Reads in writeToParcel's order, not declaration order: incomeAmount follows balance
     * directly, and hasChangeShopSetting comes last.
     */
    protected CSUser(Parcel in) {
        uid = in.readString();
        loginname = in.readString();
        nickname = in.readString();
        username = in.readString();
        unionid = in.readString();
        wxNickname = in.readString();
        phone = in.readString();
        headUrl = in.readString();
        balance = in.readInt();
        incomeAmount = in.readInt();
        registerDate = in.readString();
        userRole = in.readInt();
        parentUserid = in.readString();
        position = in.readString();
        token = in.readString();
        shopId = in.readString();
        shopStatus = in.readInt();
        shopExpireDate = in.readString();
        // Latitude is read before longitude to mirror the writer; changing only one side would
        // swap the coordinates.
        shopLatitude = in.readDouble();
        shopLongitude = in.readDouble();
        hasChangeShopSetting = in.readInt();
    }

    /**
     * Only shopId is set; the other strings stay empty and the numbers zero.
     */
    public CSUser(String shopId){
        this.shopId = shopId;
    }

    /**
     * Sets just the token, uid and shopId; everything else keeps its default.
     */
    public CSUser(String token, String uid, String shopId){
        this.token = token;
        this.uid = uid;
        this.shopId = shopId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }


    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(int incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public String getParentUserid() {
        return parentUserid;
    }

    public void setParentUserid(String parentUserid) {
        this.parentUserid = parentUserid;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public double getShopLongitude() {
        return shopLongitude;
    }

    public void setShopLongitude(double shopLongitude) {
        this.shopLongitude = shopLongitude;
    }

    public double getShopLatitude() {
        return shopLatitude;
    }

    public void setShopLatitude(double shopLatitude) {
        this.shopLatitude = shopLatitude;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public String getShopExpireDate() {
        return shopExpireDate;
    }

    public void setShopExpireDate(String shopExpireDate) {
        this.shopExpireDate = shopExpireDate;
    }


    /**
     * Static accessor returning the same CREATOR instance as the field.
     */
    public static Creator<CSUser> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild a CSUser, and it hands
     * the parcel to the Parcel constructor.
     */
    public static final Creator<CSUser> CREATOR = new Creator<CSUser>() {
        @Override
        public CSUser createFromParcel(Parcel in) {
            return new CSUser(in);
        }

        @Override
        public CSUser[] newArray(int size) {
            // The array comes back filled with nulls; the framework fills the slots.
            return new CSUser[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 marks that no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 21 values; their order is the parcel format and must match the Parcel constructor
        // field for field.
        dest.writeString(uid);
        dest.writeString(loginname);
        dest.writeString(nickname);
        dest.writeString(username);
        dest.writeString(unionid);
        dest.writeString(wxNickname);
        dest.writeString(phone);
        dest.writeString(headUrl);
        dest.writeInt(balance);
        dest.writeInt(incomeAmount);
        dest.writeString(registerDate);
        dest.writeInt(userRole);
        dest.writeString(parentUserid);
        dest.writeString(position);
        dest.writeString(token);
        dest.writeString(shopId);
        dest.writeInt(shopStatus);
        dest.writeString(shopExpireDate);
        dest.writeDouble(shopLatitude);
        dest.writeDouble(shopLongitude);
        dest.writeInt(hasChangeShopSetting);
    }
}
