/*
 * Imitates the Cloud Storage JSON API with in-memory objects behind a loopback HTTP server, where
 * handle checks the bearer token and routes each call to the upload, download, metadata, listing
 * or delete code.
 */
package stubs.objectstorage;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Google Cloud Storage's JSON API, served on the loopback address, for a client whose host is set to
 * {@link #url()}. It holds objects in memory, one bucket of them for each bucket name it is asked about, and serves
 * only the calls the object store makes: a resumable upload (POST /upload/storage/v1/b/B/o?uploadType=resumable,
 * then PUTs with Content-Range to the session URL it gives), a download (GET /download/storage/v1/b/B/o/NAME?alt=media),
 * the object's metadata (GET /storage/v1/b/B/o/NAME), a listing (GET .../o?prefix=&amp;maxResults=&amp;pageToken=) and
 * DELETE .../o/NAME; a missing object is a 404 with the API's error body. For a service-account credential whose
 * token_uri is {@link #tokenUri()}, it grants an access token at POST /token, and then takes API calls only with it.
 */
public final class CloudStorageStandIn implements AutoCloseable {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final Pattern OBJECTS = Pattern.compile("(?:/download)?/storage/v1/b/([^/]+)/o(?:/(.+))?");
    private static final Pattern UPLOADS = Pattern.compile("/upload/storage/v1/b/([^/]+)/o");
    private static final Pattern CONTENT_RANGE = Pattern.compile("bytes (?:(\\d+)-(\\d+)|\\*)/(\\d+|\\*)");

    private record StoredObject(String bucket, String name, byte[] content, String contentType, long generation, Instant updated) {
    }

    private record Upload(String bucket, String name, String contentType, ByteArrayOutputStream received) {
    }

    private final HttpServer server;
    private final Map<String, NavigableMap<String, StoredObject>> buckets = new ConcurrentHashMap<>();
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private final AtomicLong generations = new AtomicLong();
    private final String token = UUID.randomUUID().toString();

    public CloudStorageStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, error(500, String.valueOf(e)));
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String tokenUri() {
        return url() + "/token";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        // Any POST here gets the token, since the body is read and dropped; Google's token
        // endpoint checks the signed assertion in it. The token also never expires here, though
        // expires_in says 3600.
        if (method.equals("POST") && path.equals("/token")) {
            exchange.getRequestBody().readAllBytes();
            send(exchange, 200, JSON.createObjectNode().put("access_token", token).put("token_type", "Bearer").put("expires_in", 3600));
            return;
        }
        if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            send(exchange, 401, error(401, "Invalid Credentials"));
            return;
        }
        Matcher upload = UPLOADS.matcher(path);
        // Only resumable uploads are served: the media and multipart upload types fall through to
        // the 501 below, though Cloud Storage accepts them.
        if (upload.matches() && method.equals("POST") && "resumable".equals(query.get("uploadType"))) {
            startUpload(exchange, decodePath(upload.group(1)));
        } else if (upload.matches() && method.equals("PUT") && uploads.containsKey(query.getOrDefault("upload_id", ""))) {
            continueUpload(exchange, query.get("upload_id"));
        } else {
            Matcher objects = OBJECTS.matcher(path);
            if (!objects.matches()) {
                send(exchange, 501, error(501, method + " " + path + " is not served by this stand-in"));
                return;
            }
            String bucket = decodePath(objects.group(1));
            if (objects.group(2) == null && method.equals("GET")) {
                list(exchange, bucket, query);
                return;
            }
            StoredObject object = objects.group(2) == null ? null : bucket(bucket).get(decodePath(objects.group(2)));
            if (objects.group(2) == null || !(method.equals("GET") || method.equals("DELETE"))) {
                send(exchange, 501, error(501, method + " " + path + " is not served by this stand-in"));
            } else if (object == null) {
                send(exchange, 404, error(404, "No such object: " + bucket + "/" + decodePath(objects.group(2))));
            } else if (method.equals("DELETE")) {
                bucket(bucket).remove(object.name());
                exchange.sendResponseHeaders(204, -1);
            } else if ("media".equals(query.get("alt"))) {
                download(exchange, object);
            } else {
                send(exchange, 200, metadata(object));
            }
        }
    }

    private void startUpload(HttpExchange exchange, String bucket) throws IOException {
        JsonNode body = JSON.readTree(exchange.getRequestBody());
        String name = body.path("name").asText(query(exchange.getRequestURI().getRawQuery()).get("name"));
        String id = UUID.randomUUID().toString();
        uploads.put(id, new Upload(bucket, name, body.path("contentType").asText(null), new ByteArrayOutputStream()));
        exchange.getResponseHeaders().add("Location", url() + "/upload/storage/v1/b/" + bucket + "/o?uploadType=resumable&upload_id=" + id);
        exchange.sendResponseHeaders(200, -1);
    }

    private void continueUpload(HttpExchange exchange, String id) throws IOException {
        Upload upload = uploads.get(id);
        byte[] chunk = exchange.getRequestBody().readAllBytes();
        Matcher range = CONTENT_RANGE.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Range")));
        if (!range.matches()) {
            send(exchange, 400, error(400, "Bad Content-Range"));
            return;
        }
        synchronized (upload) {
            // a chunk that starts before the bytes received so far repeats some of them: only the rest is new
            long start = range.group(1) == null ? upload.received().size() : Long.parseLong(range.group(1));
            if (start > upload.received().size()) {
                send(exchange, 400, error(400, "Chunk starts at " + start + ", past the " + upload.received().size() + " bytes received"));
                return;
            }
            int skip = (int) (upload.received().size() - start);
            // Chunks that are not the last are taken at any size, with no check that they are
            // multiples of 256 KiB as Cloud Storage requires.
            if (skip < chunk.length) {
                upload.received().write(chunk, skip, chunk.length - skip);
            }
            long received = upload.received().size();
            if (!range.group(3).equals("*") && Long.parseLong(range.group(3)) == received) {
                uploads.remove(id);
                StoredObject object = new StoredObject(upload.bucket(), upload.name(), upload.received().toByteArray(), upload.contentType(),
                    generations.incrementAndGet(), Instant.now());
                bucket(upload.bucket()).put(object.name(), object);
                send(exchange, 200, metadata(object));
            } else {
                if (received > 0) {
                    exchange.getResponseHeaders().add("Range", "bytes=0-" + (received - 1));
                }
                exchange.sendResponseHeaders(308, -1);
            }
        }
    }

    /**
     * The whole object is always sent because a Range request header is ignored, while Cloud
     * Storage answers one with 206 and only the asked-for bytes.
     */
    private void download(HttpExchange exchange, StoredObject object) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", object.contentType() == null ? "application/octet-stream" : object.contentType());
        exchange.getResponseHeaders().add("x-goog-generation", String.valueOf(object.generation()));
        exchange.sendResponseHeaders(200, object.content().length == 0 ? -1 : object.content().length);
        exchange.getResponseBody().write(object.content());
    }

    private void list(HttpExchange exchange, String bucket, Map<String, String> query) throws IOException {
        String prefix = query.getOrDefault("prefix", "");
        int max = Integer.parseInt(query.getOrDefault("maxResults", "1000"));
        String after = query.get("pageToken");
        ObjectNode page = JSON.createObjectNode().put("kind", "storage#objects");
        ArrayNode items = page.putArray("items");
        // Only prefix, maxResults and pageToken are read, so a delimiter is ignored and no
        // prefixes list is given. The page token is the last listed name rather than an opaque
        // one.
        for (StoredObject object : (after == null ? bucket(bucket) : bucket(bucket).tailMap(after, false)).values()) {
            if (!object.name().startsWith(prefix)) {
                continue;
            }
            if (items.size() == max) {
                page.put("nextPageToken", items.get(items.size() - 1).path("name").asText());
                break;
            }
            items.add(metadata(object));
        }
        send(exchange, 200, page);
    }

    /**
     * Any bucket name counts as an existing bucket, empty until written, so an unknown bucket
     * lists as empty where Cloud Storage answers 404 for the bucket itself.
     */
    private NavigableMap<String, StoredObject> bucket(String name) {
        return buckets.computeIfAbsent(name, b -> new ConcurrentSkipListMap<>());
    }

    private static ObjectNode metadata(StoredObject object) {
        ObjectNode node = JSON.createObjectNode()
            .put("kind", "storage#object")
            .put("id", object.bucket() + "/" + object.name() + "/" + object.generation())
            .put("name", object.name())
            .put("bucket", object.bucket())
            .put("generation", String.valueOf(object.generation()))
            .put("metageneration", "1")
            .put("size", String.valueOf(object.content().length))
            .put("updated", object.updated().toString());
        if (object.contentType() != null) {
            node.put("contentType", object.contentType());
        }
        return node;
    }

    private static ObjectNode error(int code, String message) {
        ObjectNode error = JSON.createObjectNode();
        error.putObject("error").put("code", code).put("message", message)
            .putArray("errors").addObject().put("message", message).put("domain", "global")
            .put("reason", code == 404 ? "notFound" : code == 401 ? "authError" : code == 501 ? "notImplemented" : "invalid");
        return error;
    }

    private static void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            Arrays.stream(rawQuery.split("&")).filter(part -> !part.isEmpty()).forEach(part -> {
                int equals = part.indexOf('=');
                query.put(decode(equals < 0 ? part : part.substring(0, equals)), equals < 0 ? "" : decode(part.substring(equals + 1)));
            });
        }
        return query;
    }

    private static String decode(String raw) {
        return URLDecoder.decode(raw, StandardCharsets.UTF_8);
    }

    // in a path a plus sign is itself, not a space
    private static String decodePath(String raw) {
        return decode(raw.replace("+", "%2B"));
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
