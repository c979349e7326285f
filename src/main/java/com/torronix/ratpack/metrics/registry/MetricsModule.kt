/*
 * Wires metrics into the Guice injector: default JVM and system binders, an empty MeterFilter set
 * that other modules can add to, the HTTP decorators, startup timing and registry shutdown. The
 * Prometheus registry is built once from the application identity and the filters, and every bound
 * MeterBinder is then attached to it. The general MeterRegistry is a composite holding that single
 * Prometheus registry. Registries are closed in two places: by a Ratpack service on stop, and by a
 * closeable binding.
 */
package com.torronix.ratpack.metrics.registry

import com.google.inject.Inject
import com.google.inject.Provides
import com.google.inject.Singleton
import com.google.inject.multibindings.Multibinder
import com.torronix.enterprise.config.ConfigValue
import com.torronix.guice.GuiceModule
import com.torronix.ratpack.appmeta.version.ApplicationIdentity
import com.torronix.ratpack.bindings.EventListenerBindings
import com.torronix.ratpack.exec.events.LifecycleEvent
import io.micrometer.core.instrument.MeterRegistry
import io.micrometer.core.instrument.binder.MeterBinder
import io.micrometer.core.instrument.binder.jvm.ClassLoaderMetrics
import io.micrometer.core.instrument.binder.jvm.JvmGcMetrics
import io.micrometer.core.instrument.binder.jvm.JvmMemoryMetrics
import io.micrometer.core.instrument.binder.jvm.JvmThreadMetrics
import io.micrometer.core.instrument.binder.system.ProcessorMetrics
import io.micrometer.core.instrument.binder.system.UptimeMetrics
import io.micrometer.core.instrument.composite.CompositeMeterRegistry
import io.micrometer.core.instrument.config.MeterFilter
import io.micrometer.prometheusmetrics.PrometheusMeterRegistry

class MetricsModule : GuiceModule() {

    override fun configure() {
        // Register default set of MeterBindings (runtime metrics)
        MeterBinders.bind(
            binder(),
            ClassLoaderMetrics::class.java,
            JvmMemoryMetrics::class.java,
            ProcessorMetrics::class.java, // system metrics
            JvmThreadMetrics::class.java,
            UptimeMetrics::class.java,
            JvmGcMetrics::class.java)

        // Convention holder for MeterFilters; registered to MeterRegistries during construction
        Multibinder.newSetBinder(binder(), MeterFilter::class.java)

        // createPrometheusRegistry depends on this ApplicationIdentity binding.
        ConfigValue.bind(binder(), ApplicationIdentity::class.java)
        bind(MetricsHandlerDecorator::class.java)
        bind(HttpOutcomeCounter::class.java)

        bind(RegistryShutdownService::class.java)
        bindCloseable().to(RegistryCloser::class.java)
        bind(StartupTimeMetrics::class.java)
        // Registers StartupTimeMetrics to receive LifecycleEvent, which records the startup
        // duration gauge.
        EventListenerBindings.bind(
            binder(),
            LifecycleEvent::class.java,
            StartupTimeMetrics::class.java
        )
    }

    @Provides @Singleton
    fun createPrometheusRegistry(
        binders: Set<MeterBinder>,
        filters: Set<MeterFilter>,
        identity: ApplicationIdentity
    ): PrometheusMeterRegistry {
        val registry: PrometheusMeterRegistry = MeterRegistryFactory.create(identity, filters)
        // Each bound MeterBinder, including the six defaults bound above, registers its meters on
        // this registry.
        for (binder in binders) {
            binder.bindTo(registry)
        }
        return registry
    }

    @Provides @Singleton
    fun createMeterRegistry(registry: PrometheusMeterRegistry): MeterRegistry {
        // Meters registered through the injected MeterRegistry are passed on to the Prometheus
        // registry through this composite.
        val registries = CompositeMeterRegistry()
        registries.add(registry)
        return registries
    }

    @Singleton
    class RegistryCloser @Inject constructor(registries: MeterRegistries) : AutoCloseable {
        private val registries: MeterRegistries = registries
        override fun close() {
            // Closes and then clears each registry listed by MeterRegistries.
            // RegistryShutdownService performs the same steps on stop.
            for (registry in registries.allRegistries()) {
                registry.close()
                registry.clear()
            }
        }
    }
}
