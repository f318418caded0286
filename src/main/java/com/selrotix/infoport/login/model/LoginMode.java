/*
 * Plain holder for the login reply, read only through its getters; LoginActivity stores all three
 * values in shared preferences.
 */
package com.selrotix.infoport.login.model;

/**
 * Reply of userLogin: the user's id, head image and permissions.
 */
public class LoginMode {

    private String userId;
    private String img;
    private int permissions;

    public String getUserId() {
        return userId;
    }

    public String getImg() {
        return img;
    }

    public int getPermissions() {
        return permissions;
    }
}
