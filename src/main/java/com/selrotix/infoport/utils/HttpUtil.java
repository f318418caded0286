/*
 * Performs a blocking HTTP GET on a newly started background thread and reports the outcome to an
 * HttpCallbackListener. The caller returns at once, and onFinish or onError later run on that
 * worker thread, so Android code that updates views from them has to post back to the main thread.
 * The connection is released in every path once the body is read or the attempt fails.
 */
package com.selrotix.infoport.utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {
    /**
     * A null listener is allowed: the request still runs, but its result and any error are
     * discarded.
     */
    public static void sendHttpRequest(final String address,final HttpCallbackListener listener) {
        // 开启线程发起网络请求
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(address);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    connection.setDoInput(true);// 允许输入
                    connection.setDoOutput(false);// 不允许输出, 否则会改为POST
                    InputStream in = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(
                            in));
                    StringBuilder response = new StringBuilder();
                    String line;
                    // readLine drops line terminators, so a multi-line body arrives as one string
                    // with no newlines between its lines.
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    // Because onFinish runs inside the try block, an exception thrown by the
                    // listener itself is caught and reported to that listener's onError.
                    if (listener != null) {
                        // 回调onFinish()方法
                        listener.onFinish(response.toString());
                    }
                } catch (Exception e) {
                    // Malformed URLs, timeouts after 8000 ms and error statuses raised by
                    // getInputStream all end up here.
                    if (listener != null) {
                        listener.onError(e);
                    }
                } finally {
                    // connection is still null when the URL fails to parse, so there is nothing to
                    // disconnect.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
