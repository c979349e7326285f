/*
 * Starts a real server on a free port with three plain text services, applies the token decorator
 * to its default virtual host, and probes each path over HTTP. The helper adds the token header
 * only when a token is given and returns the status code, so each check reads as path, token and
 * expected status.
 */
package com.torronix.develocity.managementapitoken;

import com.linecorp.armeria.client.BlockingWebClient;
import com.linecorp.armeria.common.HttpMethod;
import com.linecorp.armeria.common.HttpResponse;
import com.linecorp.armeria.common.RequestHeaders;
import com.linecorp.armeria.common.RequestHeadersBuilder;
import com.linecorp.armeria.server.Server;
import com.linecorp.armeria.server.ServerBuilder;
import org.junit.jupiter.api.Test;

import static com.torronix.develocity.managementapitoken.SupportBundleActuatorEndpoints.ACTUATOR_SUPPORT_BUNDLE_PATH;
import static com.torronix.develocity.managementapitoken.SupportBundleActuatorEndpoints.ACTUATOR_USAGE_PATH;
import static com.torronix.develocity.managementapitoken.SupportBundleActuatorEndpoints.TOKEN_HEADER;
import static org.junit.jupiter.api.Assertions.assertEquals;

class ManagementApiTokenDecoratorTest {

    @Test
    void supportBundleEndpointsNeedTheConfiguredToken() {
        // Port 0 lets the system pick a free port, which is read back later through
        // activeLocalPort.
        ServerBuilder sb = Server.builder().http(0);
        sb.service(ACTUATOR_SUPPORT_BUNDLE_PATH, (ctx, req) -> HttpResponse.of("bundle"));
        sb.service(ACTUATOR_USAGE_PATH, (ctx, req) -> HttpResponse.of("usage"));
        sb.service("/actuator/health", (ctx, req) -> HttpResponse.of("up"));
        // The token is configured with a trailing newline, yet the checks below expect the bare
        // text to pass, so that whitespace must not count.
        new ManagementApiTokenDecorator(ManagementApiToken.of("s3cret\n")).customize(sb.defaultVirtualHost());
        Server server = sb.build();
        server.start().join();
        try {
            BlockingWebClient client = BlockingWebClient.of("http://127.0.0.1:" + server.activeLocalPort());
            // A missing header and a wrong value both give 401 on the protected paths.
            assertEquals(401, get(client, ACTUATOR_SUPPORT_BUNDLE_PATH, null));
            assertEquals(401, get(client, ACTUATOR_USAGE_PATH, "wrong"));
            assertEquals(200, get(client, ACTUATOR_SUPPORT_BUNDLE_PATH, "s3cret"));
            assertEquals(200, get(client, ACTUATOR_USAGE_PATH, "s3cret"));
            // The health path is outside the protection and answers 200 with no token.
            assertEquals(200, get(client, "/actuator/health", null));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop().join();
        }
    }

    private static int get(BlockingWebClient client, String path, String token) {
        RequestHeadersBuilder headers = RequestHeaders.builder(HttpMethod.GET, path);
        if (token != null) {
            headers.add(TOKEN_HEADER, token);
        }
        return client.execute(headers.build()).status().code();
    }
}
