/*
 * Envelope that every reply is parsed into, generic over the payload type. The fields have only
 * getters, and any field missing from the reply stays null.
 */
package com.selrotix.core.http.api;

/**
 * The server's reply: {"state": "success" or not, "msg": the error, "data": the payload}.
 */
public class HttpResult<T> {
    private String state;
    private String msg;
    private T data;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
