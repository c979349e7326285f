/*
 * Schedules a task on the controller's executor that forks a new execution for each iteration. The
 * first iteration starts at once, and each later one follows a fixed delay counted from when the
 * previous fork call returns. onStop cancels the task through the scheduled future that onStart
 * kept.
 */
package com.torronix.ratpack.exec.recurring;

import java.time.Duration;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.exec.ExecController;
import ratpack.service.Service;
import ratpack.service.StartEvent;
import ratpack.service.StopEvent;

/**
 * A service that runs {@link #runIteration()} in a new execution when it starts and then again each time the interval
 * has passed, until it stops.
 */
public abstract class IntervalRecurringService implements Service {

    private static final Logger LOG = LoggerFactory.getLogger(IntervalRecurringService.class);

    private final String name;
    private final ExecController execController;
    private final Duration interval;
    /**
     * Volatile because onStart and onStop may run on different threads. It is null before onStart,
     * so a stop without a start does nothing.
     */
    private volatile ScheduledFuture<?> task;

    protected IntervalRecurringService(String name, ExecController execController, Duration interval) {
        this.name = name;
        this.execController = execController;
        this.interval = interval;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void onStart(StartEvent event) {
        task = execController.getExecutor().scheduleWithFixedDelay(this::forkIteration, 0, interval.toNanos(), TimeUnit.NANOSECONDS);
    }

    @Override
    public void onStop(StopEvent event) {
        ScheduledFuture<?> scheduled = task;
        if (scheduled != null) {
            // Passing false interrupts no fork in progress; only later runs are dropped.
            scheduled.cancel(false);
        }
    }

    private void forkIteration() {
        // Errors from an iteration are logged in the execution and are not thrown back to the
        // scheduler, so later runs keep going.
        execController.fork()
            .onError(e -> LOG.warn("Iteration of {} failed", name, e))
            .start(execution -> runIteration());
    }

    /**
     * Runs inside an execution.
     */
    protected abstract void runIteration() throws Exception;
}
