/*
 * Callback contract that receives either a fetched response body or the failure.
 */
package com.selrotix.infoport.utils;

public interface HttpCallbackListener {
    public void onFinish(String response);

    public void onError(Exception e);
}
