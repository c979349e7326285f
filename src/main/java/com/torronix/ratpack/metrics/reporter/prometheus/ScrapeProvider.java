/*
 * Source of Prometheus scrape text for a given registry tier.
 */
package com.torronix.ratpack.metrics.reporter.prometheus;

import com.torronix.ratpack.metrics.registry.RegistryType;

public interface ScrapeProvider {
    String scrape(RegistryType tier);
}
