/*
 * Holds the meters for one key transaction type: a timer always, and a counter per outcome only
 * when the type tracks outcomes. Recording with an outcome always updates the timer, then
 * increments that outcome's counter if counters exist.
 */
package com.torronix.ratpack.metrics.keytransaction;

import com.google.common.collect.Maps;
import com.torronix.annotations.Nullable;
import com.torronix.ratpack.metrics.registry.TimerBuilders;

import io.micrometer.core.instrument.Counter;
import io.micrometer.core.instrument.Timer;
import io.micrometer.prometheusmetrics.PrometheusMeterRegistry;

import java.time.Duration;
import java.util.Map;
import java.util.Set;

final class KeyTransactionMetrics {

    private final Timer timer;
    @Nullable
    private final Map<Outcome, Counter> outcomeCounters;

    KeyTransactionMetrics(KeyTransactionType type, PrometheusMeterRegistry prometheusMeterRegistry) {
        this.timer = TimerBuilders.timer(type.timerName())
            .register(prometheusMeterRegistry);

        if (type.tracksOutcomes()) {
            // The map is keyed by every Outcome value, so the lookup when recording finds a
            // counter for any outcome; a type named 'checkout' gets counters such as
            // 'checkout.outcome.error'.
            this.outcomeCounters = Maps.toMap(Set.of(Outcome.values()),
                outcome -> Counter.builder(type.outcomeMetricName(outcome))
                    .register(prometheusMeterRegistry));
        } else {
            this.outcomeCounters = null;
        }
    }

    public void record(Duration duration) {
        timer.record(duration);
    }

    public void record(Duration duration, Outcome outcome) {
        record(duration);
        if (outcomeCounters != null) {
            outcomeCounters.get(outcome).increment();
        }
    }
}
