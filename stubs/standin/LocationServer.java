/*
 * Stand-in for the outside location lookup (not a real service): a small HTTP server on this
 * machine that answers {"data":{"province":...,"city":...}} for the caller's address from the
 * table it is started with, and 404 for an address not in it.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class LocationServer {
    private LocationServer() {}

    /** Starts on 127.0.0.1 on a free port; table maps an address to {province, city}. */
    public static HttpServer start(Map<String, String[]> table) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String[] place = table.get(exchange.getRemoteAddress().getAddress().getHostAddress());
            if (place == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body;
            try {
                JSONObject data = new JSONObject().put("province", place[0]).put("city", place[1]);
                body = new JSONObject().put("data", data).toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** The lookup address to give the game's "address.url" setting. */
    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/getIp";
    }
}
