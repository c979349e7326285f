/*
 * Armeria actuator endpoint serving Prometheus text at both /metrics and /prometheus, chosen
 * through an optional tier query parameter. Both routes delegate to scrapeResponse. It parses the
 * tier with RegistryType.parse and answers 400 with the allowed names when a supplied tier is
 * unknown. Otherwise it returns the ScrapeProvider output for that tier.
 */
package com.torronix.ratpack.metrics.reporter.prometheus;

import com.google.inject.Inject;
import com.torronix.develocity.armeria.actuator.ActuatorMarker;
import com.torronix.ratpack.metrics.registry.RegistryType;
import com.linecorp.armeria.common.HttpResponse;
import com.linecorp.armeria.common.HttpStatus;
import com.linecorp.armeria.common.MediaType;
import com.linecorp.armeria.common.annotation.Nullable;
import com.linecorp.armeria.server.annotation.Get;
import com.linecorp.armeria.server.annotation.Param;

import java.util.Optional;

public final class ActuatorMetricsEndpoint implements ActuatorMarker {

    private final ScrapeProvider scrapeProvider;

    @Inject
    public ActuatorMetricsEndpoint(ScrapeProvider scrapeProvider) {
        this.scrapeProvider = scrapeProvider;
    }

    @Get("/metrics")
    public HttpResponse metricsEndpoint(@Param("tier") @Nullable String tierParam) {
        return scrapeResponse(tierParam);
    }

    @Get("/prometheus")
    public HttpResponse prometheusEndpoint(@Param("tier") @Nullable String tierParam) {
        return scrapeResponse(tierParam);
    }

    private HttpResponse scrapeResponse(@Nullable String tierParam) {
        Optional<RegistryType> tierOpt = RegistryType.parse(tierParam);
        // A missing tier is not an error; only a supplied value that fails to parse is rejected.
        if (tierParam != null && tierOpt.isEmpty()) {
            return HttpResponse.of(
                HttpStatus.BAD_REQUEST,
                MediaType.PLAIN_TEXT_UTF_8,
                "tier must be one of %s".formatted(RegistryType.names())
            );
        } else {
            // Requests that give no tier scrape the DIAGNOSTIC registry.
            RegistryType tierName = tierOpt.orElse(RegistryType.DIAGNOSTIC);
            return HttpResponse.of(
                HttpStatus.OK,
                MediaType.PLAIN_TEXT_UTF_8,
                scrapeProvider.scrape(tierName)
            );
        }
    }
}
