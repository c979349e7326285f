/*
 * Publishes a gauge of how long the JVM took to reach a lifecycle event, measured from the JVM
 * start time reported by the runtime MX bean.
 */
package com.torronix.ratpack.metrics.registry

import com.google.inject.Inject
import com.torronix.ratpack.exec.events.LifecycleEvent
import io.micrometer.core.instrument.TimeGauge
import io.micrometer.prometheusmetrics.PrometheusMeterRegistry
import java.lang.management.ManagementFactory
import java.util.concurrent.TimeUnit
import java.util.function.Supplier
import ratpack.exec.Operation

class StartupTimeMetrics @Inject constructor(registry: PrometheusMeterRegistry) :
    LifecycleEvent.Listener {
    private val registry: PrometheusMeterRegistry
    val startTime: Long

    init {
        this.registry = registry
        this.startTime = ManagementFactory.getRuntimeMXBean().startTime
    }

    override fun onEvent(event: LifecycleEvent): Operation = Operation.of {
        // The elapsed time is fixed when the event fires, so the gauge reports a constant. For
        // example, a JVM start at 1000 ms and an event at 4500 ms give 3500 ms.
        val elapsed: Long = System.currentTimeMillis() - startTime
        val duration: Long = elapsed
        TimeGauge.builder(
            "application.startup.duration",
            Supplier<Number> { duration },
            TimeUnit.MILLISECONDS
        )
            .description("Startup time")
            .tag("server", "ratpack")
            .register(registry)
    }
}
