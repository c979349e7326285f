/*
 * Builds one metrics holder per bound key transaction type at construction, registering that
 * type's meters once. Each record call is then routed to the holder for its type. A type missing
 * from the bound set finds no holder, so recording for it does nothing and raises no error.
 */
package com.torronix.ratpack.metrics.keytransaction;

import com.google.common.collect.ImmutableMap;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import io.micrometer.prometheusmetrics.PrometheusMeterRegistry;

import java.time.Duration;
import java.util.Set;

@Singleton
final class KeyTransactionRecorderImpl implements KeyTransactionRecorder {

    private final ImmutableMap<KeyTransactionType, KeyTransactionMetrics> metricsByType;

    @Inject
    KeyTransactionRecorderImpl(Set<KeyTransactionType> types, PrometheusMeterRegistry prometheusMeterRegistry) {
        ImmutableMap.Builder<KeyTransactionType, KeyTransactionMetrics> mapBuilder = ImmutableMap.builder();
        // Set elements are distinct, so the map builder never receives a duplicate key.
        for (KeyTransactionType type : types) {
            mapBuilder.put(type, new KeyTransactionMetrics(type, prometheusMeterRegistry));
        }
        this.metricsByType = mapBuilder.build();
    }

    @Override
    public void record(KeyTransactionType keyTransactionType, Duration duration) {
        KeyTransactionMetrics metrics = metricsByType.get(keyTransactionType);
        if (metrics != null) {
            metrics.record(duration);
        }
    }

    @Override
    public void record(KeyTransactionType keyTransactionType, Duration duration, Outcome outcome) {
        KeyTransactionMetrics metrics = metricsByType.get(keyTransactionType);
        if (metrics != null) {
            metrics.record(duration, outcome);
        }
    }
}
