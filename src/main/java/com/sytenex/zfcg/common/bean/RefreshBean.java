package com.sytenex.zfcg.common.bean;

/**
 * Message on the refresh bus: a RefreshType value and two text parameters.
 */
public class RefreshBean {
    private int type;
    private String param1;
    private String param2;

    public RefreshBean(int type, String param1, String param2) {
        this.type = type;
        this.param1 = param1;
        this.param2 = param2;
    }

    public int getType() {
        return type;
    }

    public String getParam1() {
        return param1;
    }

    public String getParam2() {
        return param2;
    }
}
