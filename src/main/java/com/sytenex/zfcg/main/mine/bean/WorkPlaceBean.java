package com.sytenex.zfcg.main.mine.bean;

/**
 * A work place city; check is the list's own selection.
 */
public class WorkPlaceBean {
    private String cityName;
    private String cityCode;
    private boolean check;

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
