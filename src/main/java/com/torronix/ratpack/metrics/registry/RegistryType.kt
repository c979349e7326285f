package com.torronix.ratpack.metrics.registry

import java.util.Optional

/**
 * The metric tiers, each with its own registry (see [MeterRegistries]); a meter registered for a tier is also in
 * DIAGNOSTIC (see [MeterRegistryProvider]).
 */
enum class RegistryType {
    DIAGNOSTIC,
    SUPERVISORY,
    BUSINESS;

    /**
     * Both functions go through entries, so every name that names returns parses back to its own
     * tier.
     */
    companion object {
        /**
         * The tier of the given name, in any case; empty for null or an unknown name.
         */
        @JvmStatic
        fun parse(name: String?): Optional<RegistryType> =
            Optional.ofNullable(entries.firstOrNull { it.name.equals(name, ignoreCase = true) })

        /**
         * The tier names, in lower case, in declaration order.
         */
        @JvmStatic
        fun names(): List<String> = entries.map { it.name.lowercase() }
    }
}
