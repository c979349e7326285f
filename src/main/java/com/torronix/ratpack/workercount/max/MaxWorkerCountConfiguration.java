package com.torronix.ratpack.workercount.max;

import java.util.Optional;

/**
 * The worker count settings of a pool, read by {@link WorkerCountCalculator}: a fixed count, or a factor of the
 * available processors kept within the bounds.
 */
public interface MaxWorkerCountConfiguration {

    /**
     * When present it is taken as is; the factor and bounds are then ignored.
     */
    Optional<Integer> getMaxWorkers();

    Optional<Double> getMaxWorkersFactor();

    Optional<Integer> getMaxWorkersLowerBound();

    Optional<Integer> getMaxWorkersUpperBound();
}
