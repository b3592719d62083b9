/*
 * Holds a single merchantRegQr string with a plain getter and setter.
 */
package com.sytenex.zfcg.main.mine.bean;

public class ResigerBean {
    private String merchantRegQr;

    public String getMerchantRegQr() {
        return merchantRegQr;
    }

    public void setMerchantRegQr(String merchantRegQr) {
        this.merchantRegQr = merchantRegQr;
    }
}
