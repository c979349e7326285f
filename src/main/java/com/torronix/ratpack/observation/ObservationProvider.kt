package com.torronix.ratpack.observation

import io.micrometer.observation.Observation
import io.micrometer.observation.ObservationRegistry
import java.util.function.Consumer
import java.util.function.Supplier
import ratpack.exec.Promise
import ratpack.func.Function

/**
 * Gives access to the active [ObservationRegistry] and [Observation], and creates observations that are children of
 * the active one.
 */
abstract class ObservationProvider {
    abstract val registry: ObservationRegistry

    /**
     * The active observation, [Observation.NOOP] when there is none.
     */
    abstract val observation: Observation

    /**
     * The observation whose scope is open on this thread, else the active one.
     */
    open val currentObservation: Observation
        get() = registry.currentObservation ?: observation

    open val isNoop: Boolean
        get() = false

    /**
     * A not yet started observation whose parent is the active observation.
     */
    fun newObservation(name: String): Observation {
        // Read once so the parent that is checked is the same one that is set; the getter may
        // return a different value on each read.
        val parent = observation
        val created = Observation.createNotStarted(name, registry)
        // A no-op parent is not attached, so the new observation becomes a root.
        return if (parent.isNoop) created else created.parentObservation(parent)
    }

    fun createObservation(name: String, contextualName: String): Observation =
        newObservation(name).contextualName(contextualName)

    /**
     * Observes the promise from its subscription to its result; an error result is recorded on the observation.
     */
    open fun <T> wrapPromise(name: String, consumer: Consumer<in Observation>): Function<Promise<T>, Promise<T>> =
        Function { promise ->
            Promise.flatten {
                // Created inside flatten, so each subscription gets its own observation and reads
                // the parent when it subscribes, not when wrapped.
                val observation = newObservation(name)
                // The consumer runs before start, so any context it adds is already set when the
                // handlers see the start.
                consumer.accept(observation)
                observation.start()
                promise.wiretap { result ->
                    if (result.isError) {
                        observation.error(result.throwable)
                    }
                    // Stops on success, error and completion alike, so every started observation
                    // is stopped.
                    observation.stop()
                }
            }
        }

    /**
     * Runs the task in a new observation, started, scoped and stopped around it.
     */
    open fun <T> observe(name: String, contextConsumer: Consumer<in Observation>, task: Supplier<T>): T {
        val observation = newObservation(name)
        contextConsumer.accept(observation)
        return observation.observe(task)
    }

    /**
     * Runs the task with the scope of the active observation open.
     */
    open fun <T> call(task: Supplier<T>): T = observation.openScope().use { task.get() }

    /**
     * The same as call, with the result discarded.
     */
    open fun run(runnable: Runnable) = call { runnable.run() }

    companion object {
        /**
         * The provider of the current execution's state.
         */
        @JvmStatic
        fun current(): ObservationProvider = StateObservationProvider(ExecutionObservationState.currentState())
    }
}
