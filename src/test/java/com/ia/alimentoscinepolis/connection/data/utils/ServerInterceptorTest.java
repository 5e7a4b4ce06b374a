package com.ia.alimentoscinepolis.connection.data.utils;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

public class ServerInterceptorTest {

    @Test
    public void theServerSettingSendsAnAbsoluteHttpsUrlToTheLocalServer() throws Exception {
        AtomicReference<String> received = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.set(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("cinepolis.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            // Installed as the data modules install it: an application interceptor on the client.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerInterceptor()).build();
            Response response = client.newCall(new Request.Builder()
                    .url("https://eu-cdn-api.example/v2/promotions/purchases/?country_code=ES&movie_id=7").build()).execute();
            response.close();

            assertEquals(204, response.code());
            assertEquals("/v2/promotions/purchases/?country_code=ES&movie_id=7", received.get());
        } finally {
            System.clearProperty("cinepolis.server");
            server.stop(0);
        }
    }
}
