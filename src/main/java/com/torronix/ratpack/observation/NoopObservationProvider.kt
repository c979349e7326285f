/*
 * Does nothing: it exposes the no-op registry and observations, returns promises unchanged and
 * runs tasks directly, opening no observation or scope.
 */
package com.torronix.ratpack.observation

import io.micrometer.observation.Observation
import io.micrometer.observation.ObservationRegistry
import java.util.function.Consumer
import java.util.function.Supplier
import ratpack.exec.Promise
import ratpack.func.Function

/**
 * A no-op implementation of [ObservationProvider].
 */
internal class NoopObservationProvider() : ObservationProvider() {
    override val registry = ObservationRegistry.NOOP
    override val observation = Observation.NOOP
    override val currentObservation = Observation.NOOP

    override fun <T> wrapPromise(name: String, consumer: Consumer<in Observation>): Function<Promise<T>, Promise<T>> = Function.identity()
    /**
     * The name and consumer are ignored; the task's result or exception passes straight through.
     */
    override fun <T> observe(name: String, contextConsumer: Consumer<in Observation>, task: Supplier<T>) = task.get()
    override fun <T> call(task: Supplier<T>) = task.get()
    override fun run(runnable: Runnable) = runnable.run()
    override val isNoop = true
}
