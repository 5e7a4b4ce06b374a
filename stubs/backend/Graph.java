// Replacement server's Facebook Graph side (test scope): the proxy tunnel for the SDK's HTTPS calls to graph.facebook.com, and the profile (/me) of the Facebook users in catalog.json.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import static backend.Backend.Reply;
import static backend.Backend.obj;

/**
 * The Facebook SDK sends its Graph requests over HTTPS to graph.facebook.com, through the HTTPS
 * proxy a test sets. The tunnel ({@link #port()}) answers a CONNECT to that host with TLS under a
 * certificate for it, made with the JDK's keytool on first use, and hands the requests inside to
 * the replacement server; a client trusts that certificate through {@link #tls()}. Any other
 * CONNECT is refused.
 */
class Graph {

    private static final String PASSWORD = "backend";

    private final Backend backend;
    private SSLContext tls;
    private X509TrustManager trust;
    private ServerSocket tunnel;

    Graph(Backend backend) {
        this.backend = backend;
    }

    void routes(Backend b) {
        // the profile GraphRequest.newMeRequest asks for: the user whose token the request carries
        b.get("/v[0-9.]+/me", r -> {
            JsonObject me = me(r.q("access_token"));
            return me != null ? Reply.ok(me)
                    : Reply.json(400, obj("error", obj("message", "Invalid OAuth access token.", "type", "OAuthException", "code", 190)));
        });
    }

    /** The profile (id, name, e-mail) of the Facebook user whose token this is, or null. */
    JsonObject me(String token) {
        for (JsonElement e : backend.catalog.data.getAsJsonArray("facebook_users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("token").getAsString().equals(token)) {
                return obj("id", user.get("id"), "name", user.get("name"), "email", user.get("email"));
            }
        }
        return null;
    }

    /** The tunnel's port on 127.0.0.1, started on first use. */
    synchronized int port() {
        if (tunnel == null) {
            try {
                Path store = Files.createTempDirectory("graph").resolve("graph.p12");
                Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-keystore", store.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                        "-alias", "graph", "-keyalg", "EC", "-dname", "CN=graph.facebook.com",
                        "-ext", "SAN=dns:graph.facebook.com", "-validity", "2").redirectErrorStream(true).start();
                keytool.getInputStream().readAllBytes();
                keytool.waitFor();
                KeyStore keys = KeyStore.getInstance("PKCS12");
                try (InputStream in = Files.newInputStream(store)) {
                    keys.load(in, PASSWORD.toCharArray());
                }
                Files.delete(store);
                Files.delete(store.getParent());
                KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                km.init(keys, PASSWORD.toCharArray());
                TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tm.init(keys);
                tls = SSLContext.getInstance("TLS");
                tls.init(km.getKeyManagers(), tm.getTrustManagers(), null);
                trust = (X509TrustManager) tm.getTrustManagers()[0];
                tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            } catch (Exception e) {
                throw new IllegalStateException("the Graph tunnel could not start", e);
            }
            daemon(() -> {
                try {
                    while (true) {
                        Socket client = tunnel.accept();
                        daemon(() -> serve(client));
                    }
                } catch (IOException closed) {
                    // the server stopped
                }
            });
        }
        return tunnel.getLocalPort();
    }

    /** TLS with the tunnel's certificate (valid for two days from its first use), which it trusts. */
    synchronized SSLContext tls() {
        port();
        return tls;
    }

    synchronized X509TrustManager trust() {
        port();
        return trust;
    }

    synchronized void stop() {
        try {
            if (tunnel != null) {
                tunnel.close();
            }
        } catch (IOException e) {
            // already closed
        }
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
            String request = in.readLine();
            for (String line = request; line != null && !line.isEmpty(); line = in.readLine()) {
                // the headers of the CONNECT, up to the blank line; the client sends nothing more before the answer
            }
            OutputStream out = c.getOutputStream();
            if (request == null || !request.startsWith("CONNECT graph.facebook.com:443 ")) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            try (SSLSocket inner = (SSLSocket) tls.getSocketFactory().createSocket(c, null, c.getPort(), false);
                 Socket server = new Socket(InetAddress.getLoopbackAddress(), backend.port())) {
                inner.setUseClientMode(false);
                daemon(() -> copy(inner, server));
                copy(server, inner);
            }
        } catch (IOException e) {
            // the client or the server closed the connection
        }
    }

    /** Copies until the sender closes, then closes the receiver's side. */
    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException | UnsupportedOperationException e) {
            // one side is gone
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "backend-graph");
        t.setDaemon(true);
        t.start();
    }
}
