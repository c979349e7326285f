/*
 * Supplies timer and distribution summary builders preset to publish the 50th, 75th, 95th, 98th
 * and 99th percentiles with a percentile precision of 3.
 */
package com.torronix.ratpack.metrics.registry;

import io.micrometer.core.instrument.DistributionSummary;
import io.micrometer.core.instrument.Timer;

// Builders with shared percentile settings.
public final class TimerBuilders {

    private TimerBuilders() {
    }

    public static Timer.Builder timer(String name) {
        // The builder is returned unregistered, so callers can add settings before they register
        // it.
        return Timer.builder(name)
            .publishPercentiles(0.5, 0.75, 0.95, 0.98, 0.99)
            .percentilePrecision(3);
    }

    public static DistributionSummary.Builder distributionSummary(String name) {
        return DistributionSummary.builder(name)
            .publishPercentiles(0.5, 0.75, 0.95, 0.98, 0.99)
            .percentilePrecision(3);
    }
}
