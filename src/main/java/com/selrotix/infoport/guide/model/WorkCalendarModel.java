/*
 * Mutable row for the work calendar list. Six strings are set through setters with no checks, and
 * each one stays null until it is set.
 */
package com.selrotix.infoport.guide.model;

/**
 * A work calendar row, with the date whose sticky header it stands under.
 */
public class WorkCalendarModel {

    /**
     * Rows that should share a header need equal date strings. This class never parses or compares
     * the value.
     */
    private String date;
    /**
     * Kept so the row can be looked up later, for example as the work entry id.
     */
    private String id;
    private String content;
    /**
     * Unlike the result bean's groupName, leaderName and contactName, these three fields are named
     * regimental, leader and liaison. A caller must map each value across by hand.
     */
    private String regimental;
    private String leader;
    private String liaison;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRegimental() {
        return regimental;
    }

    public void setRegimental(String regimental) {
        this.regimental = regimental;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public String getLiaison() {
        return liaison;
    }

    public void setLiaison(String liaison) {
        this.liaison = liaison;
    }
}
