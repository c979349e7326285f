package com.torronix.ratpack.observation

import io.micrometer.observation.Observation
import io.micrometer.observation.ObservationRegistry

/**
 * An implementation of [ObservationProvider] that reads from and delegates to an [ObservationState].
 */
internal class StateObservationProvider(
    private val delegate: ObservationState,
) : ObservationProvider() {
    /**
     * Reads through to the delegate on each access, so later changes to the state are seen.
     */
    override val registry: ObservationRegistry
        get() = delegate.registry

    /**
     * A missing observation reads as NOOP, so callers never receive null.
     */
    override val observation: Observation
        get() = delegate.observation ?: Observation.NOOP
}
