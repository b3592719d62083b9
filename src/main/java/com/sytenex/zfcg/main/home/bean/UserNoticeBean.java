/*
 * Notice data with read-only fields. It is Serializable so NoticeDetailActivity can receive it as
 * the "notice" extra.
 */
package com.sytenex.zfcg.main.home.bean;

import java.io.Serializable;

/**
 * A notice for the user's work place.
 */
public class UserNoticeBean implements Serializable {
    private String title;
    /**
     * May hold HTML, which NoticeDetailActivity renders through Html.fromHtml.
     */
    private String content;
    private String createTime;
    private String creator;
    private String author;
    private String source;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getAuthor() {
        return author;
    }

    public String getSource() {
        return source;
    }
}
