/*
 * Runs for each Ratpack execution to give it an observation state and, if it qualifies, a started
 * Micrometer observation. init builds a state that inherits the parent execution's registry and
 * observation. It binds that state to the execution ref so later forks can find it, then asks
 * shouldObserve whether to open an observation. Forks are named from their ForkSite description
 * and parented through findParentObservation. The observation stops, and the bound state is
 * removed, when the execution completes.
 */
package com.torronix.ratpack.observation

import com.torronix.ratpack.exec.ForkSite
import com.torronix.ratpack.exec.trace.context.ExecTraceContext
import io.micrometer.observation.Observation
import io.micrometer.observation.ObservationView
import jakarta.inject.Inject
import jakarta.inject.Singleton
import kotlin.jvm.optionals.getOrNull
import ratpack.exec.ExecInitializer
import ratpack.exec.Execution

/**
 * An [ExecInitializer][ratpack.exec.ExecInitializer] that initializes the [ObservationState] for an execution fork.
 *
 * Execution observations are only created for forked executions unless [ObserveEveryExecutionFeature] is enabled.
 *
 * Adding [ObservationOptOut] to the execution's registry opts it out of observation.
 */
@Singleton
class ExecutionObservationInitializer(
    private val provider: ObservationProvider,
    private val observeEveryExecution: Boolean,
    private val observationEnabled: Boolean,
) : ExecInitializer {
    /**
     * Both feature flags are read once here and kept as plain booleans for the life of this
     * singleton.
     */
    @Inject
    constructor(
        provider: ObservationProvider,
        everyExecutionFeature: ObserveEveryExecutionFeature,
        observationFeature: ObservationFeature,
    ) : this(
        provider,
        everyExecutionFeature.isEnabled,
        observationFeature.isEnabled,
    )

    override fun init(execution: Execution) {
        // When observation is disabled, no state is bound and no cleanup is registered, so lookups
        // fall back to the no-op state.
        if (!observationEnabled) return

        val observe = shouldObserve(execution)

        val parentRef = execution.maybeParent().getOrNull()
        val parentState = parentRef?.let { ExecutionObservationState.findState(it) }

        // The provider's registry is used only when there is no parent execution.
        val registry = parentState?.registry ?: provider.registry
        // The child starts from the parent's current observation, so even an unobserved child
        // carries its parent's context to its own forks.
        val state = ExecutionObservationState(registry, parentState?.observation)

        // Bind initial state so forked child executions can inherit it.
        ExecutionObservationState.bind(execution.ref, state)

        if (observe) {
            ExecTraceContext.attach(execution)

            val forkSite = execution.maybeGet(ForkSite::class.java).getOrNull()
            // Example: a fork site described as "Blocking" gives forkType "blocking" and the
            // contextual name "fork-blocking". Without a ForkSite the name stays "execution",
            // which happens only when every execution is observed.
            val forkType = forkSite?.description?.lowercase()

            val observationName = forkType?.let { prefixFork(it) } ?: executionName

            // Forks skip past a chain of same-named fork observations; non-fork executions nest
            // directly under the inherited observation.
            val parent = if (forkType != null) {
                findParentObservation(state.observation, executionName, observationName)
            } else {
                state.observation
            }

            val observation = Observation.createNotStarted(executionName, provider.registry).apply {
                contextualName(observationName)
                if (parent != null) context.parentObservation = parent
                if (forkSite != null) {
                    lowCardinalityKeyValue("fork.site", forkSite.forkSite.name)
                    highCardinalityKeyValue("fork.description", forkSite.description)
                }
            }.start()

            // Storing it makes it the inherited parent for forks of this execution and the value
            // the providers return.
            state.observation = observation

            execution.onComplete {
                observation.stop()
            }
        }

        // Cleanup is registered whether or not this execution was observed.
        ExecutionObservationState.registerCleanup(execution)
    }

    private fun shouldObserve(execution: Execution): Boolean {
        // Without the every-execution flag, only executions carrying a ForkSite qualify; an
        // ObservationOptOut entry vetoes either way.
        if (!observeEveryExecution) {
            if (execution.maybeGet(ForkSite::class.java).isEmpty) return false
        }

        return execution.maybeGet(ObservationOptOut::class.java).isEmpty
    }

    /**
     * Walks up from obs through its parent observations. Each ancestor matching both names sets
     * result to that ancestor's parent, so the match nearest the root wins. Example: fork-blocking
     * → fork-blocking → request returns request. With no match, obs itself is returned, and a view
     * that is not an Observation yields null.
     */
    private fun findParentObservation(obs: Observation?, obsName: String, obsContextName: String): Observation? {
        var result: ObservationView? = obs
        var current: ObservationView? = obs
        while (current != null) {
            if (obsName == current.contextView.name && obsContextName == current.contextView.contextualName) {
                result = current.contextView.parentObservation
            }

            current = current.contextView.parentObservation
        }

        return result as? Observation
    }

    private companion object {
        private const val executionName = "execution"

        private fun prefixFork(s: String) = "fork-" + s
    }
}
