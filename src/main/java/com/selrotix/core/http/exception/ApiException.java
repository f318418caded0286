/*
 * Unchecked, so it can be thrown inside Rx operators; BaseSubscriber shows its message as it is.
 */
package com.selrotix.core.http.exception;

/**
 * A reply whose state is not "success"; the message is the server's msg.
 */
public class ApiException extends RuntimeException {
    public ApiException(String msg) {
        super(msg);
    }
}
