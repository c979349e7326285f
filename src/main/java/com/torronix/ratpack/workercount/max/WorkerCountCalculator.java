package com.torronix.ratpack.workercount.max;

import com.google.inject.Inject;
import com.google.inject.Singleton;

/**
 * Works out the worker count of a pool from its {@link MaxWorkerCountConfiguration}, using the processor count that
 * {@link MaxWorkerCountConfig} overrides, if set.
 */
@Singleton
public final class WorkerCountCalculator {

    private final MaxWorkerCountConfig config;

    @Inject
    WorkerCountCalculator(MaxWorkerCountConfig config) {
        this.config = config;
    }

    /**
     * A configured count is taken as is; otherwise the processor count times the factor (1 when unset), rounded up
     * and kept within the bounds, and at least 1.
     */
    public int calculate(MaxWorkerCountConfiguration configuration) {
        if (configuration.getMaxWorkers().isPresent()) {
            return configuration.getMaxWorkers().get();
        }
        int processors = config.availableProcessors().orElseGet(Runtime.getRuntime()::availableProcessors);
        // Example: 6 processors with factor 0.4 gives ceil(2.4) = 3; with no factor it gives 6.
        int count = (int) Math.ceil(processors * configuration.getMaxWorkersFactor().orElse(1.0));
        // The default lower bound of 1 keeps the count positive when a small factor rounds to 0.
        count = Math.max(count, configuration.getMaxWorkersLowerBound().orElse(1));
        // Applied last, so an upper bound below the lower bound wins.
        return Math.min(count, configuration.getMaxWorkersUpperBound().orElse(Integer.MAX_VALUE));
    }
}
