/*
 * Receives each finished request together with its optional auth declaration and, while the
 * endpoint auth declaration feature is enabled, logs whether the endpoint had one. Declared
 * endpoints and undeclared OPTIONS or HEAD requests are logged at debug level. Any other
 * undeclared method is logged at error level, so missing declarations stand out.
 */
package com.torronix.endpoint.auth;

import com.google.inject.Inject;
import com.torronix.ratpack.appmeta.version.ApplicationIdentity;

import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.handling.RequestOutcome;
import ratpack.http.HttpMethod;

final class EndpointAuthLogger implements AuthDeclarationListener {
    private static final Logger LOG = LoggerFactory.getLogger(EndpointAuthLogger.class);

    /**
     * These are the methods allowed without a declaration: an undeclared HEAD request gives only a
     * debug line, while an undeclared POST gives an error.
     */
    private static final Set<HttpMethod> SAFE_METHODS = Set.of(HttpMethod.OPTIONS, HttpMethod.HEAD);

    private final ApplicationIdentity identity;
    private final EndpointAuthDeclarationFeature authFeature;

    @Inject
    EndpointAuthLogger(ApplicationIdentity appId, EndpointAuthDeclarationFeature feature) {
        identity = appId;
        authFeature = feature;
    }

    @Override
    public void onOutcome(RequestOutcome outcome, Optional<AuthDeclaration> maybeDeclaration) {
        // The feature flag is queried on every outcome rather than once at construction.
        if (authFeature.isEnabled()) {
            logAuthDeclaration(outcome, maybeDeclaration);
        }
    }

    private void logAuthDeclaration(RequestOutcome outcome, Optional<AuthDeclaration> maybeDeclaration) {
        String metricsId = identity.metricsId;
        HttpMethod method = outcome.getRequest().getMethod();
        // Ratpack request paths carry no leading slash, so one is prepended and the log shows the
        // path as it was requested.
        String path = "/" + outcome.getRequest().getPath();

        maybeDeclaration.ifPresentOrElse(
                declaration -> LOG.debug("{} endpoint \"{} {}\" has auth declaration {}",
                        metricsId, method, path, declaration),
                () -> {
                    // Only reached when no declaration exists; the method alone decides between
                    // debug and error level.
                    if (SAFE_METHODS.contains(method)) {
                        LOG.debug("{} endpoint \"{} {}\" has no auth declaration",
                                metricsId, method, path);
                    } else {
                        LOG.error("{} endpoint \"{} {}\" has no auth declaration; please report to the Versatility team",
                                metricsId, method, path);
                    }
                });
    }
}
