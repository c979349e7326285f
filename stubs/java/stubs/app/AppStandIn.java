package stubs.app;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.torronix.security.password.PasswordPolicy;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the installation's app, the server the CLI's system and database commands call over a port-forward
 * to the app pod. It serves the app's HTTP port and its monitoring port on the loopback address and answers only
 * requests carrying the X-Develocity-Management-Api-Token header with the given token, or the X-Local-Token header
 * with the local token once one is set (else 401). It keeps what it is told:
 * <ul>
 * <li>POST /actuator/system-auth/reset (monitoring port) and POST /system-auth/reset (HTTP port) set the system
 * user's password from the form field "password"; one failing {@link PasswordPolicy} gets 400 with the policy's
 * text. An app without the actuator path answers 404 there ({@link #removeActuatorReset()}).</li>
 * <li>POST /default-identity-provider/disable-temporarily disables the default identity provider.</li>
 * <li>GET /info/secure/admin-notification-test sends a test notification to the administrator's address and
 * records it; with no address set it fails with 400.</li>
 * <li>GET /info/secure/admin-db-index-check checks the database's indexes and lists each one; a corrupt index
 * gives 500.</li>
 * </ul>
 * Run it with stubs/app-standin.sh, then give its ports to the Kubernetes stand-in's --forward option.
 */
public final class AppStandIn implements AutoCloseable {

    public static final String TOKEN_HEADER = "X-Develocity-Management-Api-Token";
    public static final String LOCAL_TOKEN_HEADER = "X-Local-Token";

    private final String token;
    private final HttpServer api;
    private final HttpServer monitoring;
    private volatile String localToken;
    private volatile boolean actuatorReset = true;
    private volatile String systemPassword;
    private volatile boolean defaultIdentityProviderEnabled = true;
    private volatile String adminEmail;
    private final List<String> notifications = new CopyOnWriteArrayList<>();
    private final Map<String, Boolean> indexes = new ConcurrentHashMap<>();

    public AppStandIn(String token, int apiPort, int monitoringPort) throws IOException {
        this.token = token;
        api = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), apiPort), 0);
        api.createContext("/", exchange -> handle(exchange, false));
        api.start();
        monitoring = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), monitoringPort), 0);
        monitoring.createContext("/", exchange -> handle(exchange, true));
        monitoring.start();
    }

    public int apiPort() {
        return api.getAddress().getPort();
    }

    public int monitoringPort() {
        return monitoring.getAddress().getPort();
    }

    /**
     * Also accepts the given local token, which an app whose pod has no management API token keeps in a file.
     */
    public void setLocalToken(String localToken) {
        this.localToken = localToken;
    }

    /**
     * Makes the monitoring port answer 404 to the password reset, as an app that has no actuator path for it.
     */
    public void removeActuatorReset() {
        actuatorReset = false;
    }

    /**
     * The system user's password last set, null while none was set.
     */
    public String systemPassword() {
        return systemPassword;
    }

    public boolean defaultIdentityProviderEnabled() {
        return defaultIdentityProviderEnabled;
    }

    public void setAdminEmail(String adminEmail) {
        this.adminEmail = adminEmail;
    }

    /**
     * The notifications sent, as "to: subject".
     */
    public List<String> notifications() {
        return notifications;
    }

    /**
     * Adds an index to the database, or changes whether it is intact.
     */
    public void setIndex(String name, boolean intact) {
        indexes.put(name, intact);
    }

    private void handle(HttpExchange exchange, boolean monitoringPort) throws IOException {
        try (exchange) {
            String local = localToken;
            if (!token.equals(exchange.getRequestHeaders().getFirst(TOKEN_HEADER))
                && (local == null || !local.equals(exchange.getRequestHeaders().getFirst(LOCAL_TOKEN_HEADER)))) {
                send(exchange, 401, "Invalid or missing management API token.\n");
                return;
            }
            String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            if (monitoringPort) {
                if (actuatorReset && route.equals("POST /actuator/system-auth/reset")) {
                    resetPassword(exchange);
                } else {
                    send(exchange, 404, "Not found\n");
                }
                return;
            }
            switch (route) {
                case "POST /system-auth/reset" -> resetPassword(exchange);
                case "POST /default-identity-provider/disable-temporarily" -> {
                    defaultIdentityProviderEnabled = false;
                    send(exchange, 200, "");
                }
                case "GET /info/secure/admin-notification-test" -> testNotification(exchange);
                case "GET /info/secure/admin-db-index-check" -> checkIndexes(exchange);
                default -> send(exchange, 404, "Not found\n");
            }
        }
    }

    private void resetPassword(HttpExchange exchange) throws IOException {
        String password = null;
        for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            if (field.startsWith("password=")) {
                password = URLDecoder.decode(field.substring("password=".length()), StandardCharsets.UTF_8);
            }
        }
        if (password == null || !PasswordPolicy.isValid(password)) {
            send(exchange, 400, PasswordPolicy.getRequirements());
            return;
        }
        systemPassword = password;
        send(exchange, 200, "");
    }

    private void testNotification(HttpExchange exchange) throws IOException {
        String to = adminEmail;
        if (to == null) {
            send(exchange, 400, "Notification test failed: no administrator email address is configured.\n");
            return;
        }
        notifications.add(to + ": Test notification");
        send(exchange, 200, "Test notification sent to " + to + ".\n");
    }

    private void checkIndexes(HttpExchange exchange) throws IOException {
        StringBuilder report = new StringBuilder();
        List<String> corrupt = new ArrayList<>();
        indexes.entrySet().stream().sorted(Map.Entry.comparingByKey()).forEach(index -> {
            report.append(index.getKey()).append(": ").append(index.getValue() ? "ok" : "CORRUPT").append('\n');
            if (!index.getValue()) {
                corrupt.add(index.getKey());
            }
        });
        report.append(corrupt.isEmpty()
            ? "All " + indexes.size() + " indexes are intact.\n"
            : corrupt.size() + " of " + indexes.size() + " indexes are corrupt: " + String.join(", ", corrupt) + "\n");
        send(exchange, corrupt.isEmpty() ? 200 : 500, report.toString());
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    @Override
    public void close() {
        api.stop(0);
        monitoring.stop(0);
    }

    /**
     * Options: --token T (default the one of stubs/k8s/installation.yaml), --api-port N, --monitoring-port N
     * (default 0, a free port), --admin-email ADDRESS, --index NAME=ok|corrupt (repeatable).
     */
    public static void main(String[] args) throws Exception {
        String token = "stand-in-management-token";
        int apiPort = 0;
        int monitoringPort = 0;
        String adminEmail = null;
        Map<String, Boolean> indexes = new ConcurrentHashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--token" -> token = args[i + 1];
                case "--api-port" -> apiPort = Integer.parseInt(args[i + 1]);
                case "--monitoring-port" -> monitoringPort = Integer.parseInt(args[i + 1]);
                case "--admin-email" -> adminEmail = args[i + 1];
                case "--index" -> indexes.put(args[i + 1].split("=")[0], !args[i + 1].endsWith("=corrupt"));
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        AppStandIn app = new AppStandIn(token, apiPort, monitoringPort);
        app.setAdminEmail(adminEmail);
        indexes.forEach(app::setIndex);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            app.close();
            System.out.println("System user password: " + app.systemPassword());
            System.out.println("Default identity provider enabled: " + app.defaultIdentityProviderEnabled());
        }));
        System.out.println("App stand-in: HTTP port " + app.apiPort() + ", monitoring port " + app.monitoringPort());
        System.out.println("Kubernetes stand-in options: --forward develocity/gradle-enterprise-app-0:5050=" + app.apiPort()
            + " --forward develocity/gradle-enterprise-app-0:9090=" + app.monitoringPort());
        Thread.currentThread().join();
    }
}
