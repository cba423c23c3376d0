// Stand-in for the Play Store's app details page, for tests and tries: HTTPS on 127.0.0.1:443 with the
// self-signed play.google.com certificate in stubs/play.p12 (password changeit). It serves
// /store/apps/details?id=X with the "Current Version" published for X, 404 for an id with none.
// stubs/hosts points the name here; the same key store is the client's trust store.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PlayStoreServer {
    private final Map<String, String> versions = new ConcurrentHashMap<>();
    private final HttpsServer server;

    public PlayStoreServer() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/play.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // Only the details path is served; any other path gets the HTTP server's own 404, unlike
        // the real store.
        server.createContext("/store/apps/details", this::details);
        server.start();
    }

    public void publish(String id, String version) {
        versions.put(id, version);
    }

    private void details(HttpExchange exchange) throws java.io.IOException {
        Matcher id = Pattern.compile("(?:^|&)id=([^&]*)").matcher(String.valueOf(exchange.getRequestURI().getQuery()));
        String version = id.find() ? versions.get(id.group(1)) : null;
        // The page holds only the Current Version label and the published version in a span, where
        // the real details page is full markup.
        byte[] page = (version == null ? "Not Found"
                : "<html><body><div>Current Version</div><span>" + version + "</span></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(version == null ? 404 : 200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    public void stop() {
        server.stop(0);
    }

    // java -cp target/test-classes standin.PlayStoreServer ID VERSION
    public static void main(String[] args) throws Exception {
        new PlayStoreServer().publish(args[0], args[1]);
    }
}
