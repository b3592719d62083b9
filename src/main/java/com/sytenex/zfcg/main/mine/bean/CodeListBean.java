package com.sytenex.zfcg.main.mine.bean;

/**
 * A code product on sale; price is a decimal number as text.
 */
public class CodeListBean {
    private String id;
    private String name;
    private String price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
