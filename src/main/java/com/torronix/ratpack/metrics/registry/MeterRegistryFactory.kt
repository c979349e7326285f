/*
 * Creates a Prometheus registry with default config and an application tag from identity.metricsId
 * on every meter. The given filters are added in the set's iteration order before any meter can be
 * registered.
 */
@file:JvmName("MeterRegistryFactory")

package com.torronix.ratpack.metrics.registry

import com.torronix.ratpack.appmeta.version.ApplicationIdentity
import io.micrometer.core.instrument.config.MeterFilter
import io.micrometer.prometheusmetrics.PrometheusConfig
import io.micrometer.prometheusmetrics.PrometheusMeterRegistry

fun create(identity: ApplicationIdentity, meterFilters: Set<MeterFilter>): PrometheusMeterRegistry {
    return PrometheusMeterRegistry(PrometheusConfig.DEFAULT).apply {
        config().commonTags("application", identity.metricsId)
        meterFilters.forEach { config().meterFilter(it) }
    }
}
