package com.ia.alimentoscinepolis.connection.data.utils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When the system property "cinepolis.server" holds a URL (e.g. http://127.0.0.1:8080), sends every
 * request to its scheme, host and port, absolute URLs included. Unset, requests go where the code
 * points them. Installed in the app's and the food module's OkHttp stacks and in the token refresh.
 */
public class ServerInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl server = HttpUrl.parse(System.getProperty("cinepolis.server", ""));
        if (server != null) {
            request = request.newBuilder().url(request.url().newBuilder()
                    .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
        }
        return chain.proceed(request);
    }
}
