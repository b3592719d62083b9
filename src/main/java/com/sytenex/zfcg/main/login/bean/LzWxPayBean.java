/*
 * Holds read-only pay parameters. The JSON key package is a Java keyword, so the field is named
 * packageX and @SerializedName maps it back for Gson in both directions.
 */
package com.sytenex.zfcg.main.login.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters answered by order_pay.
 */
public class LzWxPayBean {
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
