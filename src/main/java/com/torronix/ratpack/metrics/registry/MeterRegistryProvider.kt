package com.torronix.ratpack.metrics.registry

import com.google.inject.Inject
import com.google.inject.Singleton
import io.micrometer.core.instrument.Meter
import io.micrometer.core.instrument.MeterRegistry
import io.micrometer.core.instrument.composite.CompositeMeterRegistry
import io.micrometer.core.instrument.config.MeterFilter
import io.micrometer.core.instrument.config.MeterFilterReply
import java.util.EnumSet
import java.util.concurrent.ConcurrentHashMap
import org.slf4j.LoggerFactory

@Singleton
class MeterRegistryProvider @Inject constructor(private val registryFactory: MeterRegistries) {
    companion object {
        private val log = LoggerFactory.getLogger(MeterRegistryProvider::class.java)
    }

    private val meterTiersByName = ConcurrentHashMap<String, Set<RegistryType>>()
    private val registriesByTiers = ConcurrentHashMap<Set<RegistryType>, MeterRegistry>()

    // True when assertions are enabled for this class; tier conflicts then fail instead of only being logged.
    private val assertionsEnabled = MeterRegistryProvider::class.java.desiredAssertionStatus()

    // Returns a registry fanning out to the DIAGNOSTIC tier plus the given tiers.
    fun registryFor(tier: RegistryType, vararg tiers: RegistryType): MeterRegistry {
        // DIAGNOSTIC is always included; EnumSet removes duplicates, so registryFor(DIAGNOSTIC)
        // gives just {DIAGNOSTIC}.
        val requestedTiers = EnumSet.of(RegistryType.DIAGNOSTIC, tier, *tiers)
        return registryForTiers(requestedTiers)
    }

    // Returns a registry that fans out to all of the given tiers. Composites are cached per tier set.
    private fun registryForTiers(tiers: Set<RegistryType>): MeterRegistry = registriesByTiers.computeIfAbsent(tiers) { newComposite(it) }

    private fun newComposite(tiers: Set<RegistryType>): MeterRegistry {
        val registry = CompositeMeterRegistry()
        // The filter is set before any child registry is added, so it sees every meter registered
        // through this composite.
        registry.config().meterFilter(tierMeterFilter(tiers))

        for (tier in tiers) {
            registry.add(registryFactory.registryFor(tier))
        }

        return registry
    }

    // This filter enforces that a given meter name is always registered with the same set of tiers.
    private fun tierMeterFilter(tiers: Set<RegistryType>) = object : MeterFilter {
        override fun accept(id: Meter.Id): MeterFilterReply {
            // The first tier set for a name wins; later registrations are only compared against
            // it.
            val existing = meterTiersByName.putIfAbsent(id.name, tiers)
            // Example: a meter first made with {DIAGNOSTIC, SUPERVISORY} and then with
            // {DIAGNOSTIC} is a conflict.
            if (existing != null && existing != tiers) {
                val message = "Meter '${id.name}' was first registered with tiers $existing; conflicting re-registration with $tiers"
                if (assertionsEnabled) {
                    error(message)
                } else {
                    log.error(message)
                }
            }
            // Never rejects the meter; conflicts are only reported, and only fail when assertions
            // are on.
            return MeterFilterReply.NEUTRAL
        }
    }
}
