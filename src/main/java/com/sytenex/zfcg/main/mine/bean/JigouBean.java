package com.sytenex.zfcg.main.mine.bean;

/**
 * A company (organisation) the user can belong to.
 */
public class JigouBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
