/*
 * Holds the two strings these calls return, status and result, with no interpretation of them
 * here.
 */
package com.selrotix.infoport.home.model;

/**
 * Reply of the toggles (booking, collecting, following), editPassword and unbind.
 */
public class SubscribesMode {

    private String status;
    private String result;

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
