/*
 * Video data with read-only fields. It is Serializable so TrainPlayerActivity can receive it and
 * lists of it as intent extras.
 */
package com.sytenex.zfcg.main.home.bean;

import java.io.Serializable;

/**
 * A video; isWatch is "1" watched, "-1" not started.
 */
public class VideoBean implements Serializable {
    private String id;
    private String src;
    private String name;
    private String sort;
    private String isWatch;
    private String score;

    public String getId() {
        return id;
    }

    public String getSrc() {
        return src;
    }

    public String getName() {
        return name;
    }

    public String getSort() {
        return sort;
    }

    public String getIsWatch() {
        return isWatch;
    }

    public String getScore() {
        return score;
    }

    /**
     * The id is set to empty, which TrainPlayerActivity's list click treats as not playable; sort,
     * isWatch and score stay null.
     */
    public VideoBean(String name, String src) {
        this.id = "";
        this.name = name;
        this.src = src;
    }
}
