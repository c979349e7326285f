/*
 * Returns the observation held by the current execution's state, or the no-op observation outside
 * an execution or when none is set.
 */
package com.torronix.ratpack.observation

import io.micrometer.observation.Observation
import io.micrometer.observation.ObservationRegistry

internal class ExecutionObservationProvider(
    override val registry: ObservationRegistry,
) : ObservationProvider() {
    override val observation: Observation
        get() = ExecutionObservationState.currentState().observation ?: Observation.NOOP
}
