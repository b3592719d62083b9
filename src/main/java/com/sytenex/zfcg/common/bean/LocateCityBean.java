/*
 * One row of the region table, immutable after construction, with every column held as text.
 */
package com.sytenex.zfcg.common.bean;

/**
 * A row of the region table: type 1 province, 2 city, 3 county.
 */
public class LocateCityBean {
    private String id;
    /**
     * The id of the row one level up.
     */
    private String parentId;
    private String parentPath;
    private String title;
    /**
     * This is text, so compare it with a string such as "1", not with an int.
     */
    private String type;
    private String letter;
    /**
     * Longitude and latitude are text and must be parsed before any arithmetic.
     */
    private String lon;
    private String lat;

    public LocateCityBean(String id, String parentId, String parentPath, String title, String type, String letter, String lon, String lat) {
        this.id = id;
        this.parentId = parentId;
        this.parentPath = parentPath;
        this.title = title;
        this.type = type;
        this.letter = letter;
        this.lon = lon;
        this.lat = lat;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentPath() {
        return parentPath;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getLetter() {
        return letter;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }
}
