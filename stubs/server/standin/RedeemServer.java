// Stand-in for the app's redeem server (http://haxrinfotech.com/PHP/earn/web_services/service.php), for
// tests and tries: it listens on 127.0.0.1:80, keeps each request's mobile_number, date_time and mac_id,
// and answers {"success":"1"} when it kept a request with a 10-digit number and both other fields,
// else {"success":"0"}. stubs/hosts points the name here.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RedeemServer {
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public RedeemServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/PHP/earn/web_services/service.php", this::redeem);
        server.start();
    }

    private void redeem(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        boolean kept = "op=signup_user".equals(exchange.getRequestURI().getQuery())
                && form.getOrDefault("mobile_number", "").matches("\\d{10}")
                && form.containsKey("date_time") && form.containsKey("mac_id");
        if (kept) {
            requests.add(form);
        }
        byte[] answer = ("{\"success\":\"" + (kept ? "1" : "0") + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new RedeemServer();
    }
}
