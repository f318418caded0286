/*
 * Carries only the returnMsg text of the reply.
 */
package com.selrotix.infoport.home.model;

/**
 * Reply of pushReceiveInfomation.
 */
public class MessageResultMode {

    private String returnMsg;

    public String getReturnMsg() {
        return returnMsg;
    }
}
