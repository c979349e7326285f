/*
 * Exposes the HTTP client's TLS settings as one Ratpack health check that always reports healthy,
 * carrying a text summary of whether untrusted SSL is allowed and which extra trust certificate
 * path is set.
 */
package com.torronix.ratpack.http.client;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.ratpack.health.checks.HealthCheckProvider;

import java.util.Collection;
import java.util.List;

import ratpack.exec.Promise;
import ratpack.health.HealthCheck;
import ratpack.registry.Registry;

@Singleton
public class HttpClientConfigHealthCheck implements HealthCheckProvider {

    private final HttpClientConfig config;

    @Inject
    public HttpClientConfigHealthCheck(HttpClientConfig httpClientConfig) {
        this.config = httpClientConfig;
    }

    @Override
    public Collection<HealthCheck> healthChecks() {
        // Builds a new single-element immutable list on each call, with the check named
        // HttpClientConfigTls.
        return List.of(HealthCheck.of("HttpClientConfigTls", this::doHealthCheck));
    }

    private Promise<HealthCheck.Result> doHealthCheck(Registry registry) {
        // The registry is ignored and the summary is rebuilt from the injected config each time
        // the check runs, so this check never reports unhealthy.
        return Promise.value(HealthCheck.Result.healthy(describeTlsSettings()));
    }

    /**
     * Reports isAllowUntrustedSsl under the allowUntrustedSsl label, and prints "<not set>" when
     * no trust certificate path is configured.
     */
    public String describeTlsSettings() {
        // With untrusted SSL off and no trust path, this yields {allowUntrustedSsl=false,
        // additionalTrustPath=<not set>}.
        return String.format(
                "{allowUntrustedSsl=%s, additionalTrustPath=%s}",
                config.isAllowUntrustedSsl(),
                config.getTrustCertificatePath().map(Object::toString).orElse("<not set>")
        );
    }

}
