package mx.com.ia.cinepolis4.data;

/**
 * Holds the base URL that DataModule hands to Retrofit.
 */
public class DataConfiguration {

    private final String baseUrl;

    public DataConfiguration(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
