package com.ia.alimentoscinepolis.connection.data.utils;

/**
 * Base URL of the food module's Retrofit. Paths with a leading "/" resolve against its host.
 */
public class DataConfiguration {

    private static final String BASE_URL = "https://eu-global-api.example/";

    public String getBaseUrl() {
        return BASE_URL;
    }
}
