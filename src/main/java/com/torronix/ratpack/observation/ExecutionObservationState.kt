/*
 * Keeps one mutable observation state per execution in a map with weak keys. Entries leave on
 * completion cleanup or once the ref is unreachable. Lookups climb the execution parent chain to
 * the nearest bound state and return a shared no-op state when none exists. getOrCreate instead
 * copies that inherited state into a new entry owned by the execution itself. The observation
 * field is volatile, so writes made on one thread are visible to readers on others.
 */
package com.torronix.ratpack.observation

import com.google.common.collect.MapMaker
import io.micrometer.observation.Observation
import io.micrometer.observation.ObservationRegistry
import java.util.concurrent.ConcurrentMap
import kotlin.jvm.optionals.getOrNull
import ratpack.exec.Execution
import ratpack.exec.ExecutionRef

/**
 * A mutable record of the active [ObservationState] stored in a [ConcurrentMap] keyed by [ExecutionRef].
 * Use [getOrCreate] to ensure a state is available on the current execution.
 */
internal class ExecutionObservationState(
    override val registry: ObservationRegistry,
    @Volatile override var observation: Observation?,
) : ObservationState {
    companion object {
        /**
         * Guava weak keys compare by identity rather than equals.
         */
        private val states = MapMaker().weakKeys().makeMap<ExecutionRef, ExecutionObservationState>()

        private val noopState = NoopState

        private object NoopState : ObservationState {
            override val registry: ObservationRegistry
                get() = ObservationRegistry.NOOP
            override val observation: Observation
                get() = Observation.NOOP
        }

        @JvmStatic
        fun findState(ref: ExecutionRef): ObservationState {
            var current: ExecutionRef? = ref
            while (current != null) {
                // Returns the first bound state found, starting from ref itself.
                states[current]?.let { return it }
                current = current.maybeParent().getOrNull()
            }
            return noopState
        }

        @JvmStatic
        fun getOrCreate(execution: Execution): ExecutionObservationState {
            val ref = execution.ref
            return states[ref] ?: run {
                val parent = findState(ref)
                val new = ExecutionObservationState(parent.registry, parent.observation)
                // If another thread bound a state first, putIfAbsent returns it and this copy is
                // dropped. The copy snapshots the parent's observation, so later changes on either
                // side are not shared.
                states.putIfAbsent(ref, new) ?: new
            }
        }

        @JvmStatic
        fun currentState(): ObservationState {
            // Unlike currentOrNull, this never creates an entry.
            val current = Execution.currentOpt().getOrNull() ?: return noopState
            return findState(current.ref)
        }

        @JvmStatic
        fun currentOrNull(): ExecutionObservationState? {
            val execution = Execution.currentOpt().getOrNull() ?: return null
            return getOrCreate(execution)
        }

        @JvmStatic
        fun bind(ref: ExecutionRef, state: ExecutionObservationState) {
            // Overwrites any state already bound to ref.
            states[ref] = state
        }

        /**
         * Registers cleanup to remove the state when the execution completes.
         */
        @JvmStatic
        fun registerCleanup(execution: Execution) {
            val ref = execution.ref
            execution.onComplete { states.remove(ref) }
        }
    }
}
