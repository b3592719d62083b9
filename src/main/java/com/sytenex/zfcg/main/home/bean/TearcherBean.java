/*
 * Read-only holder for a teacher's picture reference and description.
 */
package com.sytenex.zfcg.main.home.bean;

/**
 * A teacher's picture and description.
 */
public class TearcherBean {
    private String pic;
    private String des;

    public String getPic() {
        return pic;
    }

    public String getDes() {
        return des;
    }
}
