/*
 * A plain row bean, filled through setters by whoever builds the list.
 */
package com.selrotix.infoport.home.model;

/**
 * A row of the results summary: the result's match id, title and end time under its date label.
 */
public class StickyExampleModel {

    /**
     * Date label; StickyExampleAdapter groups only adjacent rows whose labels are equal, so equal
     * labels placed apart get separate headers.
     */
    private String sticky;
    /**
     * Match id as a string.
     */
    private String id;
    private String title;
    private String time;

    public String getSticky() {
        return sticky;
    }

    public void setSticky(String sticky) {
        this.sticky = sticky;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
