// Stand-in for the two outside servers the app calls, which can't be had here: the registration
// (sign-in) service at casediary.example/mobappsms/index.php, which it answers with success when the
// request carries a name and a phone, and the licence server at activation.example/activation/index.php,
// which always refuses. stubs/hosts points both host names at this machine (jdk.net.hosts.file).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StandInServer {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/mobappsms/index.php", StandInServer::register);
        server.createContext("/activation/index.php", exchange -> reply(exchange, 403, "Refused"));
        server.start();
        return server;
    }

    private static void register(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (query.getOrDefault("name", "").trim().isEmpty() || query.getOrDefault("phone", "").trim().isEmpty()) {
            reply(exchange, 400, "Name and phone required");
        } else {
            reply(exchange, 200, "Registered");
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
    }
}
