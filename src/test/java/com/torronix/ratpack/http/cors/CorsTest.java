/*
 * Starts a real Ratpack server on a free port with a handler from Cors.createHandler, sends it one
 * OPTIONS preflight request through the JDK HttpClient, and checks the Access-Control-Allow-*
 * headers in the reply.
 */
package com.torronix.ratpack.http.cors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import ratpack.handling.Handler;
import ratpack.server.RatpackServer;

class CorsTest {

    /**
     * headers is a flat list of name and value pairs, as HttpRequest.Builder.headers requires.
     * send blocks until the response arrives, so stopping the server in finally comes after the
     * reply is complete.
     */
    private static HttpResponse<Void> preflight(Handler handler, String... headers) throws Exception {
        // Port 0 lets the operating system choose a free port, and getBindPort reads it back.
        RatpackServer server = RatpackServer.start(spec -> spec.serverConfig(config -> config.port(0)).handler(registry -> handler));
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:" + server.getBindPort() + "/"))
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .headers(headers)
                .build();
            // Pins HTTP/1.1 so the client does not try an HTTP/2 upgrade over plain http. The body
            // is discarded because only the headers are checked.
            return HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()
                .send(request, HttpResponse.BodyHandlers.discarding());
        } finally {
            server.stop();
        }
    }

    @Test
    void aPreflightWithoutRequestedHeadersIsAllowed() throws Exception {
        // The request carries no Access-Control-Request-Headers. The handler still answers with
        // the configured origin and the requested method PUT.
        HttpResponse<Void> response = preflight(Cors.createHandler(spec -> spec.allowOrigins("https://app.example")),
            "Origin", "https://app.example", "Access-Control-Request-Method", "PUT");

        assertEquals(Optional.of("https://app.example"), response.headers().firstValue("Access-Control-Allow-Origin"));
        assertEquals(Optional.of("PUT"), response.headers().firstValue("Access-Control-Allow-Methods"));
    }

    @Test
    void aWildcardForHeadersAllowsTheRequestedHeaders() throws Exception {
        // With "*" for headers, the reply names the requested header, X-Trace-Id, instead of a
        // literal "*".
        HttpResponse<Void> response = preflight(Cors.createHandler(spec -> spec.allowOrigins("*").allowHeaders("*")),
            "Origin", "https://app.example", "Access-Control-Request-Method", "PUT", "Access-Control-Request-Headers", "X-Trace-Id");

        assertEquals(Optional.of("X-Trace-Id"), response.headers().firstValue("Access-Control-Allow-Headers"));
    }
}
