/*
 * Holds the my reply's flags; status and publish stay strings, so checks compare text, while
 * permissions is an int.
 */
package com.selrotix.infoport.home.model;

/**
 * Reply of my: status "0" means unread notices, publish "0" that the user may publish.
 */
public class MyMode {

    private int permissions;
    private String status;
    private String publish;

    public int getPermissions() {
        return permissions;
    }

    public String getStatus() {
        return status;
    }

    public String getPublish() {
        return publish;
    }
}
