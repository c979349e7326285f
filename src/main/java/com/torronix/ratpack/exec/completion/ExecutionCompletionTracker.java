package com.torronix.ratpack.exec.completion;

import com.torronix.annotations.Nullable;
import com.google.common.base.Ticker;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import io.micrometer.core.instrument.Counter;
import io.micrometer.prometheusmetrics.PrometheusMeterRegistry;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.torronix.ratpack.exec.trace.context.ExecTraceContext;
import ratpack.exec.ExecController;
import ratpack.exec.ExecInitializer;
import ratpack.exec.Execution;
import ratpack.exec.ExecutionRef;
import ratpack.exec.util.Promised;
import ratpack.func.Predicate;
import ratpack.service.Service;
import ratpack.service.ServiceDependencies;
import ratpack.service.ServiceDependenciesSpec;
import ratpack.service.StopEvent;

/**
 * Tracks started executions and, on stop, waits until they have completed.
 * <p>
 * Executions that are garbage collected without completing are reported. Once the configured delay has passed
 * while stopping, a single garbage collection is requested to release executions that can no longer complete.
 * </p>
 */
@Singleton
public final class ExecutionCompletionTracker implements ExecInitializer, Service, ServiceDependencies {

    private static final Logger logger = LoggerFactory.getLogger(ExecutionCompletionTracker.class);

    static final String COLLECTED_INCOMPLETE_METRIC = "executions.collectedIncomplete";

    /**
     * RUNNING until onStop, STOPPING while pending executions are awaited, STOPPED once none
     * remain; STOPPED is never left.
     */
    private enum TrackerState {
        RUNNING,
        STOPPING,
        STOPPED
    }

    /**
     * Completed exactly once, by whichever caller moves the state from STOPPING to STOPPED.
     */
    private final Promised<Void> completion = new Promised<>();
    /**
     * Weak references let an abandoned execution be collected instead of blocking shutdown
     * forever; a tracked reference is removed once, on completion or on collection.
     */
    private final Set<ExecutionReference> executions = ConcurrentHashMap.newKeySet();
    private final ReferenceQueue<ExecutionRef> collectedRefs = new ReferenceQueue<>();
    private final AtomicReference<TrackerState> state = new AtomicReference<>(TrackerState.RUNNING);
    private final Optional<Counter> collectedCounter;
    private final Ticker ticker;
    private final Runnable gcRequest;
    private final Duration pollInterval;
    private final Duration gcThreshold;
    @Nullable
    private volatile ExecutionRef stoppingExecution;
    @Nullable
    private volatile ScheduledFuture<?> pollTask;
    /**
     * Starts at -1 so the first check with any pending count differs from it and logs.
     */
    private volatile long lastWaitingCount = -1;

    /**
     * Carries the execution id so a collected execution can still be named after its referent is
     * cleared.
     */
    private static final class ExecutionReference extends WeakReference<ExecutionRef> {

        private final String executionId;

        private ExecutionReference(ExecutionRef executionRef, String executionId, ReferenceQueue<? super ExecutionRef> queue) {
            super(executionRef, queue);
            this.executionId = executionId;
        }
    }

    @Inject
    ExecutionCompletionTracker(Optional<PrometheusMeterRegistry> meters, Ticker ticker, ExecutionCompletionConfig config) {
        this(meters, ticker, config, System::gc);
    }

    /**
     * The gcRequest parameter lets the collection request be replaced; the injected constructor
     * passes System::gc.
     */
    ExecutionCompletionTracker(Optional<PrometheusMeterRegistry> meters, Ticker ticker, ExecutionCompletionConfig config, Runnable gcRequest) {
        this.collectedCounter = meters.map(meter -> Counter.builder(COLLECTED_INCOMPLETE_METRIC)
            .description("Executions that were garbage collected without completing")
            .register(meter));
        this.ticker = ticker;
        this.gcRequest = gcRequest;
        this.pollInterval = config.getStoppingCheckInterval();
        this.gcThreshold = config.getGcRequestDelay();
    }

    @Override
    public void init(Execution execution) {
        // Reports executions collected since the last call, so the queue does not grow while no
        // stop is in progress.
        drainQueue();
        ExecutionReference reference = new ExecutionReference(execution.getRef(), ExecTraceContext.getOrCreate(execution).getExecutionId(), collectedRefs);
        executions.add(reference);
        if (state.get() == TrackerState.STOPPING) {
            // A stopping server should not spawn new executions (request handlers, background work, listeners).
            // It will be tracked and block shutdown, but log it as it likely indicates a bug.
            logger.info("New execution started while stopping");
        }
        // If this is the last pending execution during a stop, the completion hook is what ends
        // the wait, not only the poll task.
        execution.onComplete(() -> {
            executions.remove(reference);
            if (state.get() == TrackerState.STOPPING) {
                checkStopped();
            }
        });
    }

    @Override
    public void onStop(StopEvent event) throws Exception {
        Execution stopExecution = Execution.current();
        // The execution running the stop is not counted as pending.
        stoppingExecution = stopExecution.getRef();
        // Set after stoppingExecution so completion hooks that see STOPPING already exclude the
        // stop execution from the count.
        state.set(TrackerState.STOPPING);
        // Drop references to executions that have already been collected.
        purgeCollected();
        if (countPending() > 0) {
            logWaiting();
            ExecController controller = stopExecution.getController();
            long startedNanos = ticker.read();
            AtomicBoolean gcRequested = new AtomicBoolean();
            // Polling still catches executions that are collected rather than completed, since
            // those never run their completion hook.
            pollTask = controller.getExecutor().scheduleWithFixedDelay(
                () -> {
                    checkStopped();
                    // Request a single GC once the delay has passed while still stopping;
                    // a negative delay disables the request.
                    if (state.get() == TrackerState.STOPPING
                            && !gcThreshold.isNegative()
                            && ticker.read() - startedNanos >= gcThreshold.toNanos()
                            && gcRequested.compareAndSet(false, true)) {
                        logger.info("Requesting garbage collection to release executions that can no longer complete");
                        // Runs on the blocking executor so the collection request does not hold a
                        // compute thread.
                        controller.getBlockingExecutor().execute(gcRequest);
                    }
                },
                pollInterval.toNanos(),
                pollInterval.toNanos(),
                TimeUnit.NANOSECONDS
            );
            // The state may have reached STOPPED before the task was assigned; cancel it in that case.
            if (state.get() == TrackerState.STOPPED) {
                pollTask.cancel(false);
            }
            completion.promise().then(v -> logger.info("Executions completed."));
        } else {
            state.set(TrackerState.STOPPED);
            stoppingExecution = null;
        }
    }

    /**
     * Safe to call from both the poll task and completion hooks: the compareAndSet lets only one
     * caller cancel the task and complete the promise.
     */
    private void checkStopped() {
        purgeCollected();
        long pending = countPending();
        if (pending == 0) {
            if (state.compareAndSet(TrackerState.STOPPING, TrackerState.STOPPED)) {
                ScheduledFuture<?> task = pollTask;
                if (task != null) {
                    task.cancel(false);
                }
                stoppingExecution = null;
                completion.success(null);
            }
        } else if (pending != lastWaitingCount) {
            logWaiting();
        }
    }

    /**
     * A null stoppingExecution means no exclusion, so every tracked execution counts.
     */
    private long countPending() {
        // The stopping execution itself is not counted as pending.
        ExecutionRef currentExecution = stoppingExecution;
        return executions.stream()
            .filter(reference -> currentExecution == null || !reference.refersTo(currentExecution))
            .count();
    }

    private void drainQueue() {
        Reference<? extends ExecutionRef> reference;
        while ((reference = collectedRefs.poll()) != null) {
            reportCollected((ExecutionReference) reference);
        }
    }

    private void purgeCollected() {
        // Cleared references may not have been enqueued yet, so each tracked reference is checked as well.
        drainQueue();
        executions.forEach(reference -> {
            // Concurrent access may de-register and report a collected reference before we get to see it.
            if (reference.refersTo(null)) {
                reportCollected(reference);
            }
        });
    }

    private void reportCollected(ExecutionReference reference) {
        // Only references that are still tracked are reported, so each collection is reported once.
        if (executions.remove(reference)) {
            logger.warn("Execution {} was garbage collected without completing", reference.executionId);
            collectedCounter.ifPresent(Counter::increment);
        }
    }

    private void logWaiting() {
        ExecutionRef currentExecution = this.stoppingExecution;
        List<String> waiting = executions.stream()
            .filter(reference -> !reference.refersTo(null) && (currentExecution == null || !reference.refersTo(currentExecution)))
            .map(reference -> reference.executionId)
            .toList();
        lastWaitingCount = waiting.size();
        if (!waiting.isEmpty()) {
            logger.info("Waiting for {} executions to complete: {}", waiting.size(), waiting);
        }
    }

    @Override
    public void define(ServiceDependenciesSpec dependencies) throws Exception {
        // This service starts after and stops before all other services except completion services.
        dependencies.dependsOn(ExecutionCompletionTracker.class, Predicate.TRUE, Object.class,
            service -> !(service instanceof ExecutionCompletionTracker) && !(service instanceof ExecutionCompletionService)
        );
        // Completion services stop before this service.
        dependencies.dependsOn(ExecutionCompletionService.class, ExecutionCompletionTracker.class);
    }
}
