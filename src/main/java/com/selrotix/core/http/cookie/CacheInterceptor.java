package com.selrotix.core.http.cookie;

import com.selrotix.core.utils.NetUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Marks each reply fresh only while the network is up; offline a stored reply may be up to two days old.
 */
public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // 2 * 24 * 60 * 60 = 172800 seconds. Online, max-age=0 makes the stored copy stale at
        // once.
        String cacheControl = NetUtil.isNetworkAvailable() ? "max-age=0" : "public, only-if-cached, max-stale=" + 2 * 24 * 60 * 60;
        return response.newBuilder().removeHeader("Pragma").header("Cache-Control", cacheControl).build();
    }
}
