package com.ia.alimentoscinepolis.connection.data.utils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When the system property "cinepolis.server" holds a URL (e.g. http://127.0.0.1:8080), sends every
 * request to its scheme, host and port, absolute URLs included. Unset, requests go where the code
 * points them. Installed in the app's and the food module's OkHttp stacks and in the token refresh;
 * the in-app web view opens its pages through redirect.
 */
public class ServerInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().url(redirect(request.url().toString())).build());
    }

    /** The URL on the setting's scheme, host and port; unset, or not http(s), the URL as it is. */
    public static String redirect(String url) {
        HttpUrl server = HttpUrl.parse(System.getProperty("cinepolis.server", ""));
        HttpUrl parsed = HttpUrl.parse(url);
        return server == null || parsed == null ? url
                : parsed.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }
}
