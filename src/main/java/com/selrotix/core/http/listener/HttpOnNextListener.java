/*
 * Only the payload reaches it; BaseSubscriber handles every error itself.
 */
package com.selrotix.core.http.listener;

/**
 * Receives a request's payload on the main thread.
 */
public interface HttpOnNextListener<T> {
    void onNext(T t);
}
