package com.torronix.ratpack.workercount.max;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torronix.ratpack.exec.computing.ImmutableLongComputingConfiguration;

import org.junit.jupiter.api.Test;

class WorkerCountCalculatorTest {

    // 4 processors configured in place of the machine's
    private final WorkerCountCalculator calculator =
        new WorkerCountCalculator(ImmutableMaxWorkerCountConfig.builder().build().withAvailableProcessors(4));

    @Test
    void fixedCountWinsElseFactorOfProcessorsKeptWithinBounds() {
        assertEquals(3, calculator.calculate(ImmutableLongComputingConfiguration.builder().setMaxWorkers(3).setMaxWorkersUpperBound(2).build()));
        assertEquals(4, calculator.calculate(ImmutableLongComputingConfiguration.builder().build()));
        assertEquals(10, calculator.calculate(ImmutableLongComputingConfiguration.builder().setMaxWorkersFactor(2.5).build()));
        assertEquals(8, calculator.calculate(ImmutableLongComputingConfiguration.builder().setMaxWorkersFactor(2.5).setMaxWorkersUpperBound(8).build()));
        assertEquals(6, calculator.calculate(ImmutableLongComputingConfiguration.builder().setMaxWorkersFactor(0.1).setMaxWorkersLowerBound(6).build()));
    }
}
