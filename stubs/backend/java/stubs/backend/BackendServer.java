// Stand-in for the app's GraphQL backend: answers the app's operations over HTTP on 127.0.0.1, plus the media and images it links to.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import graphql.ExecutionInput;
import graphql.GraphQL;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class BackendServer {
    /** Checks a store receipt: returns the store's transaction id, or null when the receipt is refused. */
    public interface ReceiptVerifier {
        String verify(String store, String sku, String receipt);
    }

    /** By default every receipt is refused, as when the store cannot be reached. */
    public volatile ReceiptVerifier receiptVerifier = (store, sku, receipt) -> null;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final GraphQL graphQL;
    private volatile boolean maintenance;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        graphQL = Wiring.build(store, this);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** args[0]: port (0 or absent = a free one). Prints the GraphQL URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public String url() {
        return store.base + "/graphql";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** While on, every request is answered with HTTP 503. */
    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** Sets the oldest and the latest app version data.json's app_versions accept for [platform] (e.g. "ANDROID"). */
    public void setAppVersions(String platform, String minVersion, String latestVersion) {
        synchronized (store) {
            store.list("app_versions").stream().filter(v -> platform.equals(v.get("platform")))
                    .forEach(v -> v.putAll(Map.of("min_version", minVersion, "latest_version", latestVersion)));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (maintenance) {
                send(exchange, 503, "text/plain", "Service Unavailable".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/graphql") && exchange.getRequestMethod().equals("POST")) {
                send(exchange, 200, "application/json; charset=utf-8", graphql(exchange).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/media/")) {
                send(exchange, 200, "video/mp4", Store.media(name));
            } else if (path.startsWith("/img/") && name.endsWith(".png")) {
                send(exchange, 200, "image/png", png(name));
            } else if (path.startsWith("/ads/")) {
                send(exchange, 200, "application/xml", "<VAST version=\"3.0\"/>".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    @SuppressWarnings("unchecked")
    private String graphql(HttpExchange exchange) throws IOException {
        Map<String, Object> body = (Map<String, Object>) Store.java(JsonParser.parseString(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        synchronized (store) {
            Map<String, Object> user = null;
            if (auth != null) {
                user = auth.startsWith("Bearer ") ? store.userForToken(auth.substring(7).trim()) : null;
                if (user == null) {
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("errors", List.of(Map.of("message", "Unauthorized", "extensions", Map.of("code", 401))));
                    result.put("data", null);
                    return GSON.toJson(result);
                }
            }
            ExecutionInput input = ExecutionInput.newExecutionInput()
                    .query((String) body.get("query"))
                    .operationName((String) body.get("operationName"))
                    .variables(body.get("variables") instanceof Map<?, ?> v ? (Map<String, Object>) v : Map.of())
                    .graphQLContext(user == null ? Map.of() : Map.of("user", user))
                    .build();
            return GSON.toJson(graphQL.execute(input).toSpecification());
        }
    }

    /** A tiny 16x9 PNG in a colour taken from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 9; y++) image.setRGB(x, y, name.hashCode() & 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
