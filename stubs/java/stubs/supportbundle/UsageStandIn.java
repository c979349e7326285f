package stubs.supportbundle;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the application's support-bundle usage endpoint on its monitoring port, served on the loopback
 * address and reached through the Kubernetes stand-in's port-forward to the application pod.
 * GET /actuator/support-bundle/usage with the X-Develocity-Support-Bundle-Token header holding the given token
 * answers with the usage records it was given, as a JSON array; a missing or other token gets 401.
 */
public final class UsageStandIn implements AutoCloseable {

    private final HttpServer server;
    private final String token;
    private final List<Map<String, String>> usage = new CopyOnWriteArrayList<>();

    public UsageStandIn(String token) throws IOException {
        this.token = token;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/actuator/support-bundle/usage", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void add(Map<String, String> record) {
        usage.add(Map.copyOf(record));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!token.equals(exchange.getRequestHeaders().getFirst("X-Develocity-Support-Bundle-Token"))) {
                OperatorStandIn.send(exchange, 401, "Unauthorized".getBytes(StandardCharsets.UTF_8));
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            OperatorStandIn.send(exchange, 200, new ObjectMapper().writeValueAsBytes(usage));
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
