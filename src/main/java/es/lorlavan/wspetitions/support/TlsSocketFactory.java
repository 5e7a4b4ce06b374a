/*
 * Builds TLS client sockets for the Apache HTTP client that speak only TLSv1.2 and accept a server
 * only if its chain checks out against a caller-given KeyStore, after six fixed base64-encoded
 * certificates are added to that store. The constructor first passes the store to the parent.
 * Then, under the class lock, it adds the certificates, builds a trust manager from the store into
 * a static field, and copies that field at once. The copy backs an anonymous trust manager that
 * also demands an RSA authentication type, and that wrapper is the only trust manager given to
 * this instance's SSLContext. Both createSocket overrides draw sockets from that context and
 * restrict them to the one protocol, and the layered overload also runs the parent's hostname
 * verifier before returning.
 */
package es.lorlavan.wspetitions.support;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Each of these base64 strings is decoded on every constructor call and stored by
     * loadRootCertificates under its own alias, which differs from the constant's name.
     */
    private static final String SHA2_SECURE_SERVER_CERT = "MIIElDCCA3ygAwIBAgIQAf2j627KdciIQ4tyS8+8kTANBgkqhkiG9w0BAQsFADBhMQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3d3cuZGlnaWNlcnQuY29tMSAwHgYDVQQDExdEaWdpQ2VydCBHbG9iYWwgUm9vdCBDQTAeFw0xMzAzMDgxMjAwMDBaFw0yMzAzMDgxMjAwMDBaME0xCzAJBgNVBAYTAlVTMRUwEwYDVQQKEwxEaWdpQ2VydCBJbmMxJzAlBgNVBAMTHkRpZ2lDZXJ0IFNIQTIgU2VjdXJlIFNlcnZlciBDQTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBANyuWJBNwcQwFZA1W248ghX1LFy949v/cUP6ZCWA1O4Yok3wZtAKc24RmDYXZK83nf36QYSvx6+M/hpzTc8zl5CilodTgyu5pnVILR1WN3vaMTIa16yrBvSqXUu3R0bdKpPDkC55gIDvEwRqFDu1m5K+wgdlTvza/P96rtxcflUxDOg5B6TXvi/TC2rSsd9f/ld0Uzs1gN2ujkSYs58O09rg1/RrKatEp0tYhG2SS4HD2nOLEpdIkARFdRrdNzGXkujNVA075ME/OV4uuPNcfhCOhkEAjUVmR7ChZc6gqikJTvOX6+guqw9ypzAO+sf0/RR3w6RbKFfCs/mC/bdFWJsCAwEAAaOCAVowggFWMBIGA1UdEwEB/wQIMAYBAf8CAQAwDgYDVR0PAQH/BAQDAgGGMDQGCCsGAQUFBwEBBCgwJjAkBggrBgEFBQcwAYYYaHR0cDovL29jc3AuZGlnaWNlcnQuY29tMHsGA1UdHwR0MHIwN6A1oDOGMWh0dHA6Ly9jcmwzLmRpZ2ljZXJ0LmNvbS9EaWdpQ2VydEdsb2JhbFJvb3RDQS5jcmwwN6A1oDOGMWh0dHA6Ly9jcmw0LmRpZ2ljZXJ0LmNvbS9EaWdpQ2VydEdsb2JhbFJvb3RDQS5jcmwwPQYDVR0gBDYwNDAyBgRVHSAAMCowKAYIKwYBBQUHAgEWHGh0dHBzOi8vd3d3LmRpZ2ljZXJ0LmNvbS9DUFMwHQYDVR0OBBYEFA+AYRyCMWHVLyjnjUY4tCzhxtniMB8GA1UdIwQYMBaAFAPeUDVW0Uy7ZvCj4hsbw5eyPdFVMA0GCSqGSIb3DQEBCwUAA4IBAQAjPt9L0jFCpbZ+QlwaRMxp0Wi0XUvgBCFsS+JtzLHgl4+mUwnNqipl5TlPHoOlblyYoiQm5vuh7ZPHLgLGTUq/sELfeNqzqPlt/yGFUzZgTHbO7Djc1lGA8MXW5dRNJ2Srm8c+cftIl7gzbckTB+6WohsYFfZcTEDts8Ls/3HB40f/1LkAtDdC2iDJ6m6K7hQGrn2iWZiIqBtvLfTyyRRfJs8sjX7tN8Cp1Tm5gr8ZDOo0rwAhaPitc+LJMto4JQtV05od8GiG7S5BNO98pVAdvzr508EIDObtHopYJeS4d60tbvVS3bR0j6tJLp07kzQoH3jOlOrHvdPJbRzeXDLz";

    private static final String SHA2_ROOT_CERT = "MIIE0zCCA7ugAwIBAgIQGNrRniZ96LtKIVjNzGs7SjANBgkqhkiG9w0BAQUFADCByjELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMR8wHQYDVQQLExZWZXJpU2lnbiBUcnVzdCBOZXR3b3JrMTowOAYDVQQLEzEoYykgMjAwNiBWZXJpU2lnbiwgSW5jLiAtIEZvciBhdXRob3JpemVkIHVzZSBvbmx5MUUwQwYDVQQDEzxWZXJpU2lnbiBDbGFzcyAzIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5IC0gRzUwHhcNMDYxMTA4MDAwMDAwWhcNMzYwNzE2MjM1OTU5WjCByjELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMR8wHQYDVQQLExZWZXJpU2lnbiBUcnVzdCBOZXR3b3JrMTowOAYDVQQLEzEoYykgMjAwNiBWZXJpU2lnbiwgSW5jLiAtIEZvciBhdXRob3JpemVkIHVzZSBvbmx5MUUwQwYDVQQDEzxWZXJpU2lnbiBDbGFzcyAzIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5IC0gRzUwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCvJAgIKXo1nmAMqudLO07cfLw8RRy7K+D+KQL5VwijZIUVJ/XxrcgxiV0i6CqqpkKzj/i5Vbext0uz/o9+B1fs70PbZmIVYc9gDaTY3vjgw2IIPVQT60nKWVSFJuUrjxuf6/WhkcIzSdhDY2pSS9KP6HBRTdGJaXvHcPaz3BJ023tdS1bTlr8Vd6Gw9KIl8q8ckmcY5fQGBO+QueQA5N06tRn/Arr0PO7gi+s3i+z016zy9vA9r911kTMZHRxAy3QkGSGT2RT+rCpSx4/VBEnkjWNHiDxpg8v+R70rfk/Fla4OndTRQ8Bnc+MUCH7lP59zuDMKz10/NIeWiu5T6CUVAgMBAAGjgbIwga8wDwYDVR0TAQH/BAUwAwEB/zAOBgNVHQ8BAf8EBAMCAQYwbQYIKwYBBQUHAQwEYTBfoV2gWzBZMFcwVRYJaW1hZ2UvZ2lmMCEwHzAHBgUrDgMCGgQUj+XTGoasjY5rw8+AatRIGCx7GS4wJRYjaHR0cDovL2xvZ28udmVyaXNpZ24uY29tL3ZzbG9nby5naWYwHQYDVR0OBBYEFH/TZafC3ey78DAJ80M5+gKvMzEzMA0GCSqGSIb3DQEBBQUAA4IBAQCTJEowX2LP2BqYLz3q3JktvXf2pXkiOOzEp6B4Eq1iDkVwZMXnl2YtmAl+X6/WzChl8gGqCBpH3vn5fJJaCGkgDdk+bW48DW7Y5gaRQBi5+MHt39tBquCWIMnNZBU4gcmU7qKEKQsTb47bDN0lAtukixlE0kF6BWlKWE9gyn6CagsCqiUXObXbf+eEZSqVir2G3l6BFoMtEMze/aiCKm0oHw0LxOXnGiYZ4fQRbxC1lfznQgUy286dUV4otp6F01vvpX1FQHKOtw5rDgb7MzVIcbidJ4vEZV8NhnacRHr2lVz2XTIIM6RUthg/aFzyQkqFOFSDX9HoLPKsEdao7WNq";

    private static final String GLOBAL_ROOT_CERT = "MIIDrzCCApegAwIBAgIQCDvgVpBCRrGhdWrJWZHHSjANBgkqhkiG9w0BAQUFADBhMQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3d3cuZGlnaWNlcnQuY29tMSAwHgYDVQQDExdEaWdpQ2VydCBHbG9iYWwgUm9vdCBDQTAeFw0wNjExMTAwMDAwMDBaFw0zMTExMTAwMDAwMDBaMGExCzAJBgNVBAYTAlVTMRUwEwYDVQQKEwxEaWdpQ2VydCBJbmMxGTAXBgNVBAsTEHd3dy5kaWdpY2VydC5jb20xIDAeBgNVBAMTF0RpZ2lDZXJ0IEdsb2JhbCBSb290IENBMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4jvhEXLeqKTTo1eqUKKPC3eQyaKl7hLOllsBCSDMAZOnTjC3U/dDxGkAV53ijSLdhwZAAIEJzs4bg7/fzTtxRuLWZscFs3YnFo97nh6Vfe63SKMI2tavegw5BmV/Sl0fvBf4q77uKNd0f3p4mVmFaG5cIzJLv07A6Fpt43C/dxC//AH2hdmoRBBYMql1GNXRor5H4idq9Joz+EkIYIvUX7Q6hL+hqkpMfT7PT19sdl6gSzeRntwi5m3OFBqOasv+zbMUZBfHWymeMr/y7vrTC0LUq7dBMtoM1O/4gdW7jVg/tRvoSSiicNoxBN33shbyTApOB6jtSj1etX+jkMOvJwIDAQABo2MwYTAOBgNVHQ8BAf8EBAMCAYYwDwYDVR0TAQH/BAUwAwEB/zAdBgNVHQ4EFgQUA95QNVbRTLtm8KPiGxvDl7I90VUwHwYDVR0jBBgwFoAUA95QNVbRTLtm8KPiGxvDl7I90VUwDQYJKoZIhvcNAQEFBQADggEBAMucN6pIExIK+t1EnE9SsPTfrgT1eXkIoyQY/EsrhMAtudXH/vTBH1jLuG2cenTnmCmrEbXjcKChzUyImZOMkXDiqw8cvpOp/2PV5Adg06O/nVsJ8dWO41P0jmP6P6fbtGbfYmbW0W5BjfIttep3Sp+dWOIrWcBAI+0tKIJFPnlUkiaY4IBIqDfv8NZ5YBberOgOzW6sRBc4L0na4UU+Krk2U886UAb3LujEV0lsYSEY1QSteDwsOoBrp+uvFRTp2InBuThs4pFsiv9kuXclVzDAGySj4dzp30d8tbQkCAUw7C29C79Fv1C5qfPrmAESrciIxpg0X40KPMbp1ZWVbd4=";

    private static final String HIGH_ASSURANCE_EV_CERT = "MIIDxTCCAq2gAwIBAgIQAqxcJmoLQJuPC3nyrkYldzANBgkqhkiG9w0BAQUFADBsMQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3d3cuZGlnaWNlcnQuY29tMSswKQYDVQQDEyJEaWdpQ2VydCBIaWdoIEFzc3VyYW5jZSBFViBSb290IENBMB4XDTA2MTExMDAwMDAwMFoXDTMxMTExMDAwMDAwMFowbDELMAkGA1UEBhMCVVMxFTATBgNVBAoTDERpZ2lDZXJ0IEluYzEZMBcGA1UECxMQd3d3LmRpZ2ljZXJ0LmNvbTErMCkGA1UEAxMiRGlnaUNlcnQgSGlnaCBBc3N1cmFuY2UgRVYgUm9vdCBDQTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAMbM5XPm+9S75S0tMqbf5YE/yc0lSbZxKsPVlDRnogocsF9ppkCxxLeyj9CYpKlBWTrT3JTWPNt0OKRKzE0lgvdKpVMSOO7zSW1xkX5jtqumX8OkhPhPYlG++MXs2ziS4wblCJEMxChBVfvLWokVfnHoNb9Ncgk9vjo4UFt3MRuNs8ckRZqnrG0AFFoEt7oT61EKmEFBIk5lYYeBQVCmeVyJ3hlKV9Uu5l0cUyx+mM0aBhakaHPQNAQTXKFx01p8VdteZOE3hzBWBOURtCmAEvF5OYiiAhF8J2a3iLd48soKqDirCmTCv2ZdlYTBoSUeh10aUAsgEsxBu24LUTi4S8sCAwEAAaNjMGEwDgYDVR0PAQH/BAQDAgGGMA8GA1UdEwEB/wQFMAMBAf8wHQYDVR0OBBYEFLE+w2kD+L9HAdSYJhoIAu9jZCvDMB8GA1UdIwQYMBaAFLE+w2kD+L9HAdSYJhoIAu9jZCvDMA0GCSqGSIb3DQEBBQUAA4IBAQAcGgaX3NecnzyIZgYIVyHbIUf4KmeqvxgydkAQV8GK83rZEWWONfqe/EW1ntlMMUu4kehDLI6zeM7b41N5cdblIZQB2lWHmiRk9opmzN6cN82oNLFpmyPInngiK3BD41VHMWEZ71jFhS9OMPagMRYjyOfiZRYzy78aG6A9+MpeizGLYAiJLQwGXFK3xPkKmNEVX58Svnw2Yzi9RKR/5CYrCsSXaQ3pjOLAEFe4yHYSkVXySGnYvCoCWw9E1CAx2/S6cCZdkGCevEsXCS+0yx5DaMkHJ8HSXPfqIbloEpw8nL+e/IBcm2PN7EeqJSdnoDfzAIJ9VNep+OkuE6N36B9K";

    /**
     * Decoded and stored like the final constants around it, under the alias
     * SHA2ExtendedValidationServer.
     */
    private static String SHA2_EXTENDED_VALIDATION_CERT = "MIIEtjCCA56gAwIBAgIQDHmpRLCMEZUgkmFf4msdgzANBgkqhkiG9w0BAQsFADBsMQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3d3cuZGlnaWNlcnQuY29tMSswKQYDVQQDEyJEaWdpQ2VydCBIaWdoIEFzc3VyYW5jZSBFViBSb290IENBMB4XDTEzMTAyMjEyMDAwMFoXDTI4MTAyMjEyMDAwMFowdTELMAkGA1UEBhMCVVMxFTATBgNVBAoTDERpZ2lDZXJ0IEluYzEZMBcGA1UECxMQd3d3LmRpZ2ljZXJ0LmNvbTE0MDIGA1UEAxMrRGlnaUNlcnQgU0hBMiBFeHRlbmRlZCBWYWxpZGF0aW9uIFNlcnZlciBDQTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBANdTpARR+JmmFkhLZyeqk0nQOe0MsLAAh/FnKIaFjI5j2ryxQDji0/XspQUYuD0+xZkXMuwYjPrxDKZkIYXLBxA0sFKIKx9om9KxjxKws9LniB8f7zh3VFNfgHk/LhqqqB5LKw2rt2O5Nbd9FLxZS99RStKh4gzikIKHaq7q12TWmFXo/a8aUGxUvBHy/Urynbt/DvTVvo4WiRJV2MBxNO723C3sxIclho3YIeSwTQyJ3DkmF93215SF2AQhcJ1vb/9cuhnhRctWVyh+HA1BV6q3uCe7seT6Ku8hI3UarS2bhjWMnHe1c63YlC3k8wyd7sFOYn4XwHGeLN7x+RAoGTMCAwEAAaOCAUkwggFFMBIGA1UdEwEB/wQIMAYBAf8CAQAwDgYDVR0PAQH/BAQDAgGGMB0GA1UdJQQWMBQGCCsGAQUFBwMBBggrBgEFBQcDAjA0BggrBgEFBQcBAQQoMCYwJAYIKwYBBQUHMAGGGGh0dHA6Ly9vY3NwLmRpZ2ljZXJ0LmNvbTBLBgNVHR8ERDBCMECgPqA8hjpodHRwOi8vY3JsNC5kaWdpY2VydC5jb20vRGlnaUNlcnRIaWdoQXNzdXJhbmNlRVZSb290Q0EuY3JsMD0GA1UdIAQ2MDQwMgYEVR0gADAqMCgGCCsGAQUFBwIBFhxodHRwczovL3d3dy5kaWdpY2VydC5jb20vQ1BTMB0GA1UdDgQWBBQ901Cl1qCt7vNKYApl0yHU+PjWDzAfBgNVHSMEGDAWgBSxPsNpA/i/RwHUmCYaCALvY2QrwzANBgkqhkiG9w0BAQsFAAOCAQEAnbbQkIbhhgLtxaDwNBx0wY12zIYKqPBKikLWP8ipTa18CK3mtlC4ohpNiAexKSHc59rGPCHg4xFJcKx6HQGkyhE6V6t9VypAdP3THYUYUN9XR3WhfVUgLkc3UHKMf4Ib0mKPLQNa2sPIoc4sUqIAY+tzunHISScjl2SFnjgOrWNoPLpSgVh5oywM395t6zHyuqB8bPEs1OG9d4Q3A84ytciagRpKkk47RpqF/oOi+Z6Mo8wNXrM9zwR4jxQUezKcxwCmXMS1oVWNWlZopCJwqjyBcdmdqEU79OX2olHdx3ti6G8MdOu42vi/hw15UJGQmxg7kVkn8TUoE6smftX3eg==";

    /**
     * The single protocol the SSLContext is requested for and the only one both createSocket
     * overrides enable.
     */
    private static final String sslProtocol = "TLSv1.2";

    /**
     * Static and replaced by every constructor call. Each instance copies it under the class lock
     * right after loading, so every instance checks servers against its own store.
     */
    private static X509TrustManager trustManager;

    /**
     * Field initializers run after super(truststore) returns and before the rest of the
     * constructor body, so this context exists uninitialized until the last constructor statement
     * calls init. A platform without the protocol makes the constructor throw
     * NoSuchAlgorithmException.
     */
    SSLContext sslContext = SSLContext.getInstance(sslProtocol);

    /**
     * The truststore must already be loaded, because entries are added to it in place, so the
     * caller's store ends up holding the six certificates under their aliases. Any certificate,
     * store or stream failure during that step reaches the caller as KeyManagementException.
     */
    public TlsSocketFactory(KeyStore truststore)
            throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        // The parent receives the store before the certificates are added; of what the parent
        // holds, the overrides below use only its hostname verifier.
        super(truststore);
        // Must run before the wrapping trust manager can be used, because it sets the static
        // trustManager that is copied here for the wrapper to delegate to.
        final X509TrustManager storeTrustManager;
        // Without the lock, two constructors running at once could each read the trust manager
        // that the other one built.
        synchronized (TlsSocketFactory.class) {
            loadRootCertificates(truststore);
            storeTrustManager = trustManager;
        }

        // Only an RSA server certificate is accepted, with the plain RSA key exchange or an ephemeral
        // one (DHE_RSA, ECDHE_RSA); the chain itself is checked by the store-backed trust manager
        X509TrustManager wrappingTrustManager = new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                // Example: "ecdhe_rsa" becomes "ECDHE_RSA" and goes on to the store check, while
                // "ECDHE_ECDSA" ends in "ECDSA" and is rejected before the chain is looked at; a
                // null authType is rejected too. Locale.US keeps the upper-casing independent of
                // the device language.
                if (authType == null || !authType.toUpperCase(Locale.US).endsWith("RSA")) {
                    throw new CertificateException("checkServerTrusted: AuthType is not RSA ");
                }
                // Uses the copy taken at construction.
                storeTrustManager.checkServerTrusted(chain, authType);
            }
            public X509Certificate[] getAcceptedIssuers() {
                // Also taken from the copy, so the issuer list follows this instance's store.
                return storeTrustManager.getAcceptedIssuers();
            }
        };

        // Null key managers and a null SecureRandom leave those choices to the platform defaults,
        // and the wrapper is the only trust manager this context consults.
        sslContext.init(null, new TrustManager[]{ wrappingTrustManager }, null);
    }

    /**
     * Adds six certificates to truststore, each decoded from base64 and parsed as X.509. It then
     * builds a TrustManagerFactory of the platform's default algorithm over the store and sets the
     * static trustManager to the factory's first trust manager. Callers hold the class lock
     * because of that static write.
     */
    private static void loadRootCertificates(KeyStore truststore)
            throws KeyManagementException, NoSuchAlgorithmException {
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");

            // Base64.decode throws IllegalArgumentException on malformed input, and the catch
            // blocks below do not convert that exception.
            byte[] decoded = Base64.decode(
                    "MIIDSzCCAjOgAwIBAgIBATANBgkqhkiG9w0BAQUFADBHMQswCQYDVQQGEwJFUzEPMA0GA1UEChMGUkVEU1lTMQwwCgYDVQQLEwNQS0kxGTAXBgNVBAMTEFJFRFNZUy1BQy1SYWl6LUMwHhcNMTExMTI5MTcwOTAzWhcNMzExMTI2MTEwMDAzWjBHMQswCQYDVQQGEwJFUzEPMA0GA1UEChMGUkVEU1lTMQwwCgYDVQQLEwNQS0kxGTAXBgNVBAMTEFJFRFNZUy1BQy1SYWl6LUMwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCnJHwBHfTXwgsPn6L5gnQItNgfeRrGOclydI/O5s/ykFKS42t6WGSt9sErFWzI7udBS1UkVv9goNkNy4YG83TRBLXdQASK9Iqp03+fzp9L/SSPwUbpj7cCfFodKRvmUeduAF8gDzxrAe0QSa0ZIqv834qFNb83Xd43U8KX669wYNK1Be0/0951CZ17bf7G5aBh1m00l1hVDe8uzzzwOAKC5OB2ULcQza9V4X8wvkN40DkV3ROE9vPCibf1wHaEOfPs+hHFfB59YhwcSKBaE5wdxka7MmwA5JnLQre0bLwsagEuFvPCUOkIb+6wXRU3LQmIl9ZiC5GMBuyA2iiO4ljHAgMBAAGjQjBAMA8GA1UdEwEB/wQFMAMBAf8wHQYDVR0OBBYEFFv33IoUBgQNl+DK57zuktfI02B3MA4GA1UdDwEB/wQEAwIBBjANBgkqhkiG9w0BAQUFAAOCAQEAavBvzz3prumJiAyTk1XVxi1Wxfm2TGII46iqfoJDo6D9EW2mQe8jfGKIhq+JwC+RO6DNF4PmUkJryC+cIO/zBaEpRsK+l/xapsHtAs1zcX2A7kICbxgqljU3VN76a1tPk+U93pfV/wWq/h18NsXj3maH7jJsBL5kAqHgublIP8UPEE//ASaE5abgfuG5Xj5v1DRnnAsvXvWc5BDU2H65CmJyV4KBd6Z//jL3+rBD6QcmssNH6HDGEbraxJV84IgGVJb4tTkI+YEwbWesU14LVyOBiaH6UR7fMB//GVMfX8YUR8TY0Iame1wunU2K+VRMxJ1SN7Tg9RzEOqdK2kY/yA==", Base64.DEFAULT);

            InputStream in = new ByteArrayInputStream(decoded);

            // Reads one certificate from the stream; a malformed encoding throws
            // CertificateException, which is rethrown below as KeyManagementException.
            X509Certificate cert = (X509Certificate) certFactory.generateCertificate(in);

            // setCertificateEntry replaces any entry with the same alias, so building several
            // factories over one store leaves one copy of each certificate rather than duplicates.
            // It throws KeyStoreException if the store was never loaded.
            truststore.setCertificateEntry("root", cert);
            in.close();

            // The other five go through the same decode, parse and store steps, each under a
            // distinct alias so none overwrites another.
            decoded = Base64.decode(SHA2_ROOT_CERT, Base64.DEFAULT);
            in = new ByteArrayInputStream(decoded);
            cert = (X509Certificate) certFactory.generateCertificate(in);
            truststore.setCertificateEntry("root_2", cert);
            in.close();

            decoded = Base64.decode(GLOBAL_ROOT_CERT, Base64.DEFAULT);
            in = new ByteArrayInputStream(decoded);
            cert = (X509Certificate) certFactory.generateCertificate(in);
            truststore.setCertificateEntry("globalRoot", cert);
            in.close();

            decoded = Base64.decode(HIGH_ASSURANCE_EV_CERT, Base64.DEFAULT);
            in = new ByteArrayInputStream(decoded);
            cert = (X509Certificate) certFactory.generateCertificate(in);
            truststore.setCertificateEntry("highAssuranceEV", cert);
            in.close();

            decoded = Base64.decode(SHA2_EXTENDED_VALIDATION_CERT, Base64.DEFAULT);
            in = new ByteArrayInputStream(decoded);
            cert = (X509Certificate) certFactory.generateCertificate(in);
            truststore.setCertificateEntry("SHA2ExtendedValidationServer", cert);
            in.close();

            decoded = Base64.decode(SHA2_SECURE_SERVER_CERT, Base64.DEFAULT);
            in = new ByteArrayInputStream(decoded);
            cert = (X509Certificate) certFactory.generateCertificate(in);
            truststore.setCertificateEntry("SHA2SecureServer", cert);
            in.close();

            // Initialised only after all six entries are in place, so the resulting trust manager
            // covers the store's earlier contents plus these certificates.
            TrustManagerFactory tmFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmFactory.init(truststore);

            // The cast takes the factory's first trust manager to be an X509TrustManager; a
            // ClassCastException here would not be caught by the handlers below.
            trustManager = (X509TrustManager) tmFactory.getTrustManagers()[0];
        } catch (CertificateException e) {
            // Each checked failure is rethrown as KeyManagementException carrying only the
            // original message, which fits the method's declared throws clause.
            throw new KeyManagementException(e.getMessage());
        } catch (KeyStoreException e) {
            throw new KeyManagementException(e.getMessage());
        } catch (IOException e) {
            throw new KeyManagementException(e.getMessage());
        }
    }

    /**
     * Returns a socket that is not connected.
     */
    @Override
    public Socket createSocket() throws IOException {
        // The socket comes from this instance's context, so its handshake goes through the
        // RSA-checking wrapper and the store copy.
        javax.net.ssl.SSLSocketFactory factory = sslContext.getSocketFactory();
        SSLSocket socket = (SSLSocket) factory.createSocket();

        // Replacing the enabled list leaves TLSv1.2 as the only version offered in the handshake;
        // setEnabledProtocols throws IllegalArgumentException if the platform does not support it.
        socket.setEnabledProtocols(new String[]{ sslProtocol });
        return socket;
    }

    /**
     * Layers TLS over an already connected socket to host and port; with autoClose true, closing
     * the returned socket also closes the underlying one.
     */
    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException {
        javax.net.ssl.SSLSocketFactory factory = sslContext.getSocketFactory();
        SSLSocket s = (SSLSocket) factory.createSocket(socket, host, port, autoClose);
        s.setEnabledProtocols(new String[]{ sslProtocol });
        // Verification reads the peer certificate from the session, so the handshake must have run
        // first under the protocol limit set on the line above. A host mismatch throws
        // SSLException, an IOException, and the caller gets no socket back.
        getHostnameVerifier().verify(host, s);
        return s;
    }
}
