/*
 * Default ScrapeProvider that returns the Prometheus text of the meter registry MeterRegistries
 * holds for the requested tier; subclasses can reach the registries through the protected field.
 */
package com.torronix.ratpack.metrics.reporter.prometheus;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.ratpack.metrics.registry.MeterRegistries;
import com.torronix.ratpack.metrics.registry.RegistryType;

@Singleton
public class PrometheusScrapeProvider implements ScrapeProvider {
    protected final MeterRegistries registries;

    @Inject
    protected PrometheusScrapeProvider(MeterRegistries registries) {
        this.registries = registries;
    }

    @Override
    public String scrape(RegistryType tier) {
        return registries.registryFor(tier).scrape();
    }
}
