/*
 * Serializable so that MyWorkexoericedapter can put an entry into an Intent extra for the edit
 * screen. Every field is read-only here.
 */
package com.sytenex.zfcg.main.mine.bean;

import java.io.Serializable;

/**
 * One work experience entry of the user.
 */
public class WorkExpericeBean implements Serializable {
    /**
     * The id ties an entry to a stored record, which lets an edit address an existing entry.
     */
    private String id;
    private String company;
    private String position;
    private String jobDescription;
    private String entryTime;
    private String departureTime;

    public String getId() {
        return id;
    }

    public String getCompany() {
        return company;
    }

    public String getPosition() {
        return position;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }
}
