package stubs.supportbundle;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the installation's Loki, served on the loopback address and reached through the Kubernetes
 * stand-in's port-forward to the monitoring pod. It holds the log entries it is given and answers
 * GET /loki/api/v1/query_range (query, start, end, limit, direction) over them: a stream selector with =, !=, =~
 * and !~ matchers, then optional "| json" (the line's JSON fields become labels) and "| label op value" filters;
 * entries from start to end (nanoseconds, both inclusive), the newest first for BACKWARD, at most limit of them,
 * grouped into streams by their labels. The queries it got are kept.
 */
public final class LokiStandIn implements AutoCloseable {

    private static final Pattern MATCHER = Pattern.compile("\\s*([A-Za-z_][A-Za-z0-9_]*)\\s*(=~|!~|!=|=)\\s*(\"(?:[^\"\\\\]|\\\\.)*\"|`[^`]*`)\\s*");
    private static final ObjectMapper JSON = new ObjectMapper();

    private record Entry(Map<String, String> labels, long nanos, String line) {
    }

    private final HttpServer server;
    private final List<Entry> entries = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> queries = new CopyOnWriteArrayList<>();

    public LokiStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/loki/api/v1/query_range", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void add(Map<String, String> labels, Instant time, String line) {
        entries.add(new Entry(Map.copyOf(labels), time.getEpochSecond() * 1_000_000_000L + time.getNano(), line));
    }

    public List<Map<String, String>> queries() {
        return queries;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Map<String, String> parameters = OperatorStandIn.query(exchange.getRequestURI().getRawQuery());
            queries.add(parameters);
            byte[] body;
            try {
                body = JSON.writeValueAsBytes(queryRange(parameters));
            } catch (RuntimeException e) {
                OperatorStandIn.send(exchange, 400, String.valueOf(e.getMessage()).getBytes());
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            OperatorStandIn.send(exchange, 200, body);
        }
    }

    private ObjectNode queryRange(Map<String, String> parameters) {
        String query = parameters.get("query");
        // Start and end are required here and must be integer nanoseconds, unlike Loki, which
        // defaults them to an hour ago and now and also accepts RFC3339 times and Unix seconds.
        long start = Long.parseLong(parameters.get("start"));
        long end = Long.parseLong(parameters.get("end"));
        int limit = Integer.parseInt(parameters.getOrDefault("limit", "100"));
        boolean backward = !"FORWARD".equalsIgnoreCase(parameters.getOrDefault("direction", "BACKWARD"));

        // Splitting on every pipe leaves no room for line filters such as |=, and a pipe inside a
        // quoted value breaks the query; Loki accepts both, and its label filters also take
        // numeric comparisons, which this stub lacks.
        String[] stages = query.split("\\|");
        String selector = stages[0].trim();
        if (!selector.startsWith("{") || !selector.endsWith("}")) {
            throw new IllegalArgumentException("parse error: a stream selector is required: " + query);
        }
        // An empty selector {} selects every entry here, whereas Loki rejects a selector that has
        // no matcher failing on the empty value.
        Predicate<Map<String, String>> selects = matchers(selector.substring(1, selector.length() - 1));
        List<Entry> selected = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.nanos < start || entry.nanos > end || !selects.test(entry.labels)) {
                continue;
            }
            Map<String, String> labels = new TreeMap<>(entry.labels);
            boolean kept = true;
            for (int i = 1; i < stages.length && kept; i++) {
                String stage = stages[i].trim();
                if (stage.equals("json")) {
                    labels.putAll(jsonFields(entry.line));
                } else {
                    kept = matchers(stage).test(labels);
                }
            }
            if (kept) {
                selected.add(new Entry(labels, entry.nanos, entry.line));
            }
        }
        Comparator<Entry> byTime = Comparator.comparingLong(Entry::nanos);
        selected.sort(backward ? byTime.reversed() : byTime);

        Map<Map<String, String>, ArrayNode> streams = new LinkedHashMap<>();
        for (Entry entry : selected.subList(0, Math.min(limit, selected.size()))) {
            streams.computeIfAbsent(entry.labels, labels -> JSON.createArrayNode())
                .add(JSON.createArrayNode().add(Long.toString(entry.nanos)).add(entry.line));
        }
        ObjectNode response = JSON.createObjectNode().put("status", "success");
        ObjectNode data = response.putObject("data").put("resultType", "streams");
        ArrayNode result = data.putArray("result");
        streams.forEach((labels, values) -> {
            ObjectNode stream = result.addObject();
            stream.set("stream", JSON.valueToTree(labels));
            stream.set("values", values);
        });
        return response;
    }

    private static Predicate<Map<String, String>> matchers(String text) {
        Predicate<Map<String, String>> all = labels -> true;
        Matcher matcher = MATCHER.matcher(text);
        int position = 0;
        while (position < text.length()) {
            if (!matcher.find(position) || matcher.start() != position) {
                throw new IllegalArgumentException("parse error at: " + text.substring(position));
            }
            String name = matcher.group(1);
            String operator = matcher.group(2);
            String quoted = matcher.group(3);
            String value = quoted.startsWith("`") ? quoted.substring(1, quoted.length() - 1)
                : quoted.substring(1, quoted.length() - 1).replaceAll("\\\\(.)", "$1");
            Predicate<Map<String, String>> one = switch (operator) {
                case "=" -> labels -> value.equals(labels.getOrDefault(name, ""));
                case "!=" -> labels -> !value.equals(labels.getOrDefault(name, ""));
                case "=~" -> labels -> labels.getOrDefault(name, "").matches(value);
                default -> labels -> !labels.getOrDefault(name, "").matches(value);
            };
            all = all.and(one);
            position = matcher.end();
            if (position < text.length() && text.charAt(position) == ',') {
                position++;
            }
        }
        return all;
    }

    private static Map<String, String> jsonFields(String line) {
        Map<String, String> fields = new TreeMap<>();
        try {
            JsonNode node = JSON.readTree(line);
            if (node != null && node.isObject()) {
                // A nested object or array becomes empty text here, while Loki's json stage
                // flattens nested fields into labels joined by underscores.
                node.fields().forEachRemaining(field -> fields.put(field.getKey(), field.getValue().asText()));
            }
        } catch (IOException e) {
            fields.put("__error__", "JSONParserErr");
        }
        return fields;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
