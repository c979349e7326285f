package com.torronix.ratpack.observation

import io.micrometer.observation.Observation
import io.micrometer.observation.ObservationRegistry

/**
 * A snapshot of the active registry and observation propagated from parent to child executions.
 */
sealed interface ObservationState {
    val registry: ObservationRegistry
    /**
     * Null means no observation is active; providers map this to Observation.NOOP.
     */
    val observation: Observation?
}
