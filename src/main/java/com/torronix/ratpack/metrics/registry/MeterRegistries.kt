/*
 * Holds one Prometheus registry per RegistryType. The injected one serves DIAGNOSTIC, while
 * SUPERVISORY and BUSINESS each get their own registry from create, tagged with the application id
 * and given the meter filters. The filters are not applied to the injected registry here.
 */
package com.torronix.ratpack.metrics.registry

import com.google.inject.Inject
import com.google.inject.Singleton
import com.torronix.ratpack.appmeta.version.ApplicationIdentity
import io.micrometer.core.instrument.config.MeterFilter
import io.micrometer.prometheusmetrics.PrometheusMeterRegistry

@Singleton
class MeterRegistries @Inject constructor(
    private val diagnosticRegistry: PrometheusMeterRegistry,
    identity: ApplicationIdentity,
    meterFilters: Set<MeterFilter>
) {
    constructor(diagnosticRegistry: PrometheusMeterRegistry, identity: ApplicationIdentity) : this(
        diagnosticRegistry,
        identity,
        emptySet()
    )

    private val supervisoryRegistry = create(identity, meterFilters)

    private val businessRegistry = create(identity, meterFilters)

    fun registryFor(type: RegistryType): PrometheusMeterRegistry = when (type) {
        RegistryType.DIAGNOSTIC -> diagnosticRegistry
        RegistryType.SUPERVISORY -> supervisoryRegistry
        RegistryType.BUSINESS -> businessRegistry
    }

    /**
     * Order follows RegistryType's declaration order.
     */
    fun allRegistries(): List<PrometheusMeterRegistry> = RegistryType.entries.map(::registryFor)
}
