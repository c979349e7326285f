package com.torronix.develocity.managementapitoken;

import static com.torronix.develocity.managementapitoken.SupportBundleActuatorEndpoints.ACTUATOR_SUPPORT_BUNDLE_PATH;
import static com.torronix.develocity.managementapitoken.SupportBundleActuatorEndpoints.TOKEN_HEADER;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.develocity.armeria.actuator.VirtualHostCustomizer;
import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.common.HttpResponse;
import com.linecorp.armeria.common.HttpStatus;
import com.linecorp.armeria.server.HttpService;
import com.linecorp.armeria.server.ServiceRequestContext;
import com.linecorp.armeria.server.VirtualHostBuilder;

/**
 * Authorizes the {@linkplain SupportBundleActuatorEndpoints Support bundle API} requests: requires their token
 * header to match the configured management API token.
 */
@Singleton
final class ManagementApiTokenDecorator implements VirtualHostCustomizer {

    private final ManagementApiToken token;

    @Inject
    ManagementApiTokenDecorator(ManagementApiToken token) {
        this.token = token;
    }

    /**
     * Registering both forms keeps the bare path and every subpath behind the same check; dropping
     * either leaves that part unguarded.
     */
    @Override
    public void customize(VirtualHostBuilder builder) {
        // covers everything under the path (first call) and the exact path itself (second call)
        builder.decoratorUnder(ACTUATOR_SUPPORT_BUNDLE_PATH, this::authorize);
        builder.decorator(ACTUATOR_SUPPORT_BUNDLE_PATH, this::authorize);
    }

    /**
     * Only the support bundle header is read, not ManagementApiToken.HEADER_NAME. A missing or
     * wrong value gets 401 without reaching the delegate.
     */
    private HttpResponse authorize(HttpService delegate, ServiceRequestContext ctx, HttpRequest req) throws Exception {
        String presented = req.headers().get(TOKEN_HEADER);
        return token.matches(presented)
            ? delegate.serve(ctx, req)
            : HttpResponse.of(HttpStatus.UNAUTHORIZED);
    }

}
