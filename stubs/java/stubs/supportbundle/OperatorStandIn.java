package stubs.supportbundle;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the installation's Operator support-bundle endpoint, served on the loopback address and reached
 * through the Kubernetes stand-in's port-forward to the Operator pod. Every request must carry the
 * X-Develocity-Support-Bundle-Token header with the given token, else it gets 401.
 * <p>
 * POST /gradle-enterprise/support-bundle/&lt;id&gt; starts a generation of the given number of steps. Each GET on
 * the same path runs one step and answers 202 with the progress as JSON; once all steps ran it answers 200 with the
 * bundle: a zip whose support-bundle-generation.log records the request's parameters and steps.
 */
public final class OperatorStandIn implements AutoCloseable {

    private static final String PATH = "/gradle-enterprise/support-bundle/";
    private static final String TOKEN_HEADER = "X-Develocity-Support-Bundle-Token";

    private final HttpServer server;
    private final String token;
    private final int steps;
    private final Map<String, Generation> generations = new ConcurrentHashMap<>();
    private final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();

    private static final class Generation {
        final StringBuilder log = new StringBuilder();
        int stepsDone;
    }

    public OperatorStandIn(String token, int steps) throws IOException {
        this.token = token;
        this.steps = steps;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The query parameters and User-Agent of each generation request, in order.
     */
    public List<Map<String, String>> requests() {
        return requests;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!token.equals(exchange.getRequestHeaders().getFirst(TOKEN_HEADER))) {
                send(exchange, 401, "Unauthorized".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String id = exchange.getRequestURI().getPath().substring(PATH.length());
            switch (exchange.getRequestMethod()) {
                case "POST" -> start(exchange, id);
                case "GET" -> poll(exchange, id);
                default -> send(exchange, 405, new byte[0]);
            }
        }
    }

    private void start(HttpExchange exchange, String id) throws IOException {
        Map<String, String> parameters = query(exchange.getRequestURI().getRawQuery());
        parameters.put("User-Agent", exchange.getRequestHeaders().getFirst("User-Agent"));
        requests.add(parameters);
        Generation generation = new Generation();
        log(generation, "Started generating support bundle " + id);
        parameters.forEach((name, value) -> log(generation, "Parameter " + name + "=" + value));
        generations.put(id, generation);
        send(exchange, 200, new byte[0]);
    }

    private void poll(HttpExchange exchange, String id) throws IOException {
        Generation generation = generations.get(id);
        if (generation == null) {
            send(exchange, 404, ("No support bundle " + id).getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (generation) {
            if (generation.stepsDone < steps) {
                generation.stepsDone++;
                log(generation, "Executed step " + generation.stepsDone + "/" + steps);
                String progress = "{\"totalActionsCount\":" + steps + ",\"currentlyExecutedActionNumber\":" + generation.stepsDone
                    + ",\"actionHeader\":\"Collecting step " + generation.stepsDone + "\",\"detailedProgressInformation\":\"\"}";
                send(exchange, 202, progress.getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, zip(generation.log.toString()));
        }
    }

    private static void log(Generation generation, String message) {
        generation.log.append(Instant.now()).append(" | ").append(message).append('\n');
    }

    private static byte[] zip(String log) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("support-bundle-generation.log"));
            zip.write(log.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> parameters = new TreeMap<>();
        if (rawQuery != null && !rawQuery.isEmpty()) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                parameters.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8),
                    equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return parameters;
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
