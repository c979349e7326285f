/*
 * Ratpack handlers that serve the same tier-selected Prometheus scrape as ActuatorMetricsEndpoint,
 * registered at metrics and prometheus on the actuator chain. One handler reads the tier query
 * parameter and rejects an unknown value with 400, listing the valid names. Otherwise it sends the
 * ScrapeProvider output for the chosen tier, which is DIAGNOSTIC when the parameter is absent.
 */
package com.torronix.ratpack.metrics.reporter.prometheus;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.develocity.applib.actuator.legacy.ActuatorHandler;
import com.torronix.obfuscation.KeepName;
import com.torronix.ratpack.metrics.registry.RegistryType;

import java.util.Optional;

import ratpack.handling.Chain;
import ratpack.handling.Handler;
import ratpack.http.Status;

/**
 * <p>Handlers for the {@code metrics} and {@code prometheus} endpoints that return a Prometheus scrape.
 *
 * @deprecated replaced by {@link ActuatorMetricsEndpoint}
 */
@SuppressWarnings("DeprecatedIsStillUsed")
@Deprecated(since = "2026.1.0, planned removal in 2026.2", forRemoval = true)
@KeepName
@Singleton
final class MetricsActuatorHandlers implements ActuatorHandler {

    private final ScrapeProvider scrapeProvider;

    @Inject
    MetricsActuatorHandlers(ScrapeProvider scrapeProvider) {
        this.scrapeProvider = scrapeProvider;
    }

    public void registerRoutes(Chain chains) {
        // One handler instance serves both routes, so they always answer the same way.
        Handler f = ctx -> {
            String tier = ctx.getRequest().getQueryParams().get("tier");

            Optional<RegistryType> tierOpt = RegistryType.parse(tier);
            if (tier != null && tierOpt.isEmpty()) {
                // The error reply is plain text, while a successful scrape carries the Prometheus
                // text format version 0.0.4 content type.
                ctx.getResponse()
                    .contentType("text/plain; charset=utf-8")
                    .status(Status.BAD_REQUEST)
                    .send(
                        "tier must be one of %s".formatted(RegistryType.names())
                    );
            } else {
                RegistryType tierName = tierOpt.orElse(RegistryType.DIAGNOSTIC);
                ctx.getResponse()
                    .contentType("text/plain; version=0.0.4; charset=utf-8")
                    .status(Status.OK)
                    .send(scrapeProvider.scrape(tierName));
            }
        };
        chains.get("metrics", f);
        chains.get("prometheus", f);
    }

    /**
     * ActuatorHandler entry point that registers the two routes on the given chain.
     */
    @Override
    public void execute(Chain chain) throws Exception {
        registerRoutes(chain);
    }
}
