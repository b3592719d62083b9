/*
 * Holds three independent boolean flags with plain getters and setters; each stays false until
 * something sets it, and nothing here links one flag to another.
 */
package com.sytenex.zfcg.main.home.bean;

public class AppConfigBean {
    private boolean areaFlag;
    private boolean payFlag;
    private boolean payFlagAndroid;

    public boolean isPayFlagAndroid() {
        return payFlagAndroid;
    }

    public void setPayFlagAndroid(boolean payFlagAndroid) {
        this.payFlagAndroid = payFlagAndroid;
    }

    public boolean isAreaFlag() {
        return areaFlag;
    }

    public void setAreaFlag(boolean areaFlag) {
        this.areaFlag = areaFlag;
    }

    public boolean isPayFlag() {
        return payFlag;
    }

    public void setPayFlag(boolean payFlag) {
        this.payFlag = payFlag;
    }
}
