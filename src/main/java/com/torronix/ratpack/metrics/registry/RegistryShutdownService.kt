/*
 * When the Ratpack server stops, closes every registry that MeterRegistries lists and then clears
 * its meters. The stop event itself is not used.
 */
package com.torronix.ratpack.metrics.registry

import com.google.inject.Inject
import com.google.inject.Singleton
import ratpack.service.Service
import ratpack.service.StopEvent

@Singleton
class RegistryShutdownService @Inject constructor(private val registries: MeterRegistries) : Service {
    override fun onStop(event: StopEvent?) {
        for (registry in registries.allRegistries()) {
            registry.close()
            registry.clear()
        }
    }
}
