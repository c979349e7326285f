/*
 * Mirrors Micrometer scope changes into the current execution's observation state, so the state
 * follows whichever observation is in scope. On scope open it saves the state's previous
 * observation in the observation context and adopts the registry's current one. On close it
 * restores the saved value. When the state's own observation stops, the state falls back to that
 * observation's parent. Scope resets are only logged.
 */
package com.torronix.ratpack.observation

import io.micrometer.observation.Observation
import io.micrometer.observation.Observation.Context
import io.micrometer.observation.ObservationHandler
import org.slf4j.LoggerFactory
import ratpack.exec.Execution

internal class ScopeSyncHandler : ObservationHandler<Context> {
    private companion object {
        private val log = LoggerFactory.getLogger(ScopeSyncHandler::class.java)
    }

    override fun supportsContext(context: Context): Boolean = true

    override fun onScopeOpened(context: Context) {
        // currentOrNull gives this execution its own entry, so the change below never alters an
        // ancestor's state.
        val state = ExecutionObservationState.currentOrNull() ?: return
        val currentScope = state.registry.currentObservationScope ?: return

        context.put(SavedObservation::class.java, SavedObservation(state.observation))
        state.observation = currentScope.currentObservation
    }

    override fun onScopeClosed(context: Context) {
        val state = ExecutionObservationState.currentState() as? ExecutionObservationState ?: return

        // If nothing was saved, the open was skipped, so there is nothing to restore.
        val saved = context.get(SavedObservation::class.java) as SavedObservation? ?: return
        state.observation = saved.observation
    }

    /**
     * Observes only - does not correct. If this fires, scopes are being incorrectly replaced.
     */
    override fun onScopeReset(context: Context) {
        if (!Execution.isActive()) {
            return
        }
        log.warn("Observation scope reset detected (Scope.makeCurrent called). This is incompatible with ExecutionObservationSyncHandler — observation tracking may be inaccurate.")
    }

    override fun onStop(context: Context) {
        val state = ExecutionObservationState.currentState() as? ExecutionObservationState ?: return

        val observation = state.observation ?: return
        // The identity check means only stopping the observation the state currently holds moves
        // the state to its parent.
        if (observation.context === context) {
            state.observation = context.parentObservation as? Observation
        }
    }

    private class SavedObservation(val observation: Observation?)
}
