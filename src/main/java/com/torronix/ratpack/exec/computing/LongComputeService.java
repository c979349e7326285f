/*
 * Runs submitted compute work on a fixed-size thread pool, taking queued tasks by priority and
 * then by submission time, and records how long each task waited and ran. The service lifecycle
 * creates the pool in onStart and shuts it down in onStop, and newExecutor may only be called
 * after onStart. init puts this service into each execution as its ExecutorFactory. Every executed
 * runnable is wrapped in a ComputeTask, which counts the submission, times the run inside an
 * observation and checks the run time against the configured thresholds.
 */
package com.torronix.ratpack.exec.computing;

import com.google.common.base.Ticker;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.concurrent.ThreadNames;
import com.torronix.ratpack.exec.ExecPriority;
import com.torronix.ratpack.exec.thread.ExecutorFactory;
import com.torronix.ratpack.metrics.registry.HistogramBuckets;
import com.torronix.ratpack.observation.ObservationProvider;
import com.torronix.ratpack.workercount.max.WorkerCountCalculator;

import io.micrometer.core.instrument.Counter;
import io.micrometer.core.instrument.Timer;
import io.micrometer.observation.Observation;
import io.micrometer.prometheusmetrics.PrometheusMeterRegistry;

import java.lang.management.ManagementFactory;
import java.time.Duration;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.exec.ExecInitializer;
import ratpack.exec.Execution;
import ratpack.service.Service;
import ratpack.service.StartEvent;
import ratpack.service.StopEvent;

@Singleton
public class LongComputeService implements ExecutorFactory, ExecInitializer, Service {

    private static final Logger LOG = LoggerFactory.getLogger(LongComputeService.class);

    private static final String METRIC_PREFIX = "longCompute.";

    public static final String ENQUEUED_METRIC = METRIC_PREFIX + "enqueued";
    public static final String QUEUE_TIME_METRIC = METRIC_PREFIX + "queueTime";
    public static final String EXEC_TIME_METRIC = METRIC_PREFIX + "execTime";

    private final LongComputingConfiguration config;
    private final WorkerCountCalculator workerCountCalculator;
    private final Ticker ticker;
    private final Counter enqueuedCounter;
    private final Timer queueTimer;
    private final Timer execTimer;
    /**
     * These limits are converted to nanoseconds once, here, so that each finished task needs only
     * a long comparison.
     */
    private final long errorThresholdNanos;
    private final long warnThresholdNanos;
    private final long notifyThresholdNanos;
    private final ObservationProvider observer;

    /**
     * Null until onStart assigns it, so newExecutor and onStop both depend on the lifecycle having
     * started.
     */
    @Nullable
    private ExecutorService executor;

    @Inject
    public LongComputeService(
        LongComputingConfiguration config,
        WorkerCountCalculator workerCountCalculator,
        Ticker ticker,
        PrometheusMeterRegistry registry,
        ObservationProvider observer
    ) {
        this.config = config;
        this.workerCountCalculator = workerCountCalculator;
        this.ticker = ticker;
        // Thresholds are disabled while a debugger is attached
        boolean debuggerAttached = isDebuggerAttached();
        // No long run time can exceed Long.MAX_VALUE, so the threshold checks in ComputeTask.run
        // never fire while a debugger is attached.
        this.errorThresholdNanos = debuggerAttached ? Long.MAX_VALUE : config.getComputeErrorThreshold().toNanos();
        this.warnThresholdNanos = debuggerAttached ? Long.MAX_VALUE : config.getComputeWarnThreshold().toNanos();
        this.notifyThresholdNanos = debuggerAttached ? Long.MAX_VALUE : config.getComputeNotifyThreshold().toNanos();
        this.observer = observer;
        this.enqueuedCounter = Counter.builder(ENQUEUED_METRIC).register(registry);
        this.queueTimer = HistogramBuckets.INSTANCE.timer(QUEUE_TIME_METRIC).register(registry);
        this.execTimer = HistogramBuckets.INSTANCE.timer(EXEC_TIME_METRIC).register(registry);
    }

    @Override
    public void init(Execution execution) {
        // Registering the service in each execution lets code that looks up ExecutorFactory from
        // its execution reach this pool.
        execution.add(ExecutorFactory.class, this);
    }

    @Override
    public Executor newExecutor(String taskName, ExecPriority priority) {
        // The pool is captured once, so the returned Executor keeps submitting to the same pool;
        // called before onStart, this throws NullPointerException.
        final ExecutorService service = Objects.requireNonNull(executor, "LongComputingExecutorService not started");
        // Each execute call wraps the runnable at submission time, so the enqueued counter and the
        // queue-time clock start before the task waits in the queue.
        return runnable -> service.execute(wrapTask(runnable, taskName, priority));
    }

    @Override
    public void onStart(StartEvent event) throws Exception {
        // Core and maximum sizes are equal, so the pool stays at a fixed size. The
        // PriorityBlockingQueue is unbounded, so maxWorkerCount * 10 is only its initial capacity;
        // for example, 4 workers start with room for 40 tasks. A count below 1 makes the
        // constructors throw IllegalArgumentException.
        int maxWorkerCount = workerCountCalculator.calculate(config);
        Supplier<String> threadNameSupplier = ThreadNames.nameSupplier("long-compute-%s", 0);
        this.executor = new ThreadPoolExecutor(
            maxWorkerCount,
            maxWorkerCount,
            0,
            TimeUnit.MILLISECONDS,
            new PriorityBlockingQueue<>(maxWorkerCount * 10),
            runnable -> new ComputingThread(runnable, threadNameSupplier.get())
        );
    }

    @Override
    public void onStop(StopEvent event) throws Exception {
        if (executor != null) {
            // shutdownNow interrupts running tasks and discards queued ones; it does nothing if
            // the service never started.
            executor.shutdownNow();
        }
    }

    /**
     * Package-private so that tests can wrap tasks without a running pool.
     */
    Runnable wrapTask(Runnable command, String taskName, ExecPriority priority) {
        enqueuedCounter.increment();
        return new ComputeTask(command, taskName, priority);
    }

    double enqueuedCount() {
        return enqueuedCounter.count();
    }

    private static boolean isDebuggerAttached() {
        List<String> args = ManagementFactory.getRuntimeMXBean().getInputArguments();
        // Joins the JVM's input arguments with List.toString and searches the result for the JDWP
        // agent flag.
        return args.toString().indexOf("-agentlib:jdwp") > 0;
    }

    class ComputeTask implements Comparable<ComputeTask>, Runnable {

        /**
         * The queue hands out the smallest task first: the lowest ExecPriority in its natural
         * order, with ties broken by the earlier enqueue time. For example, two tasks of equal
         * priority enqueued at 100 ns and 200 ns run in that order.
         */
        private static final Comparator<ComputeTask> PRIORITY_ORDER = Comparator
            .<ComputeTask, ExecPriority>comparing(t -> t.priority)
            .thenComparing(t -> t.enqueuedNanos);
        private final long enqueuedNanos;
        private final Runnable command;
        private final String taskName;
        private final ExecPriority priority;

        ComputeTask(Runnable command, String taskName, ExecPriority priority) {
            // Taken when the task is wrapped, which is also when it is submitted.
            this.enqueuedNanos = ticker.read();
            this.command = command;
            this.taskName = taskName;
            this.priority = priority;
        }

        @Override
        public void run() {
            Observation observation = observer.createObservation("long-compute-task", taskName);
            observation.observe(() -> {
                long execStartedNanos = ticker.read();
                // Queue time runs from submission to the moment a worker starts the task.
                queueTimer.record(Duration.ofNanos(execStartedNanos - enqueuedNanos));
                try {
                    command.run();
                } finally {
                    long execTimeNanos = ticker.read() - execStartedNanos;
                    execTimer.record(Duration.ofNanos(execTimeNanos));
                    // The else-if chain reports only the highest threshold exceeded. With
                    // thresholds of 1 s, 5 s and 10 s, a 7 s run logs one warning and emits the
                    // long-compute-warn event only.
                    if (execTimeNanos > errorThresholdNanos) {
                        LOG.error(
                            "Compute task '{}' with priority {} took longer than the error threshold: {} > {}",
                            taskName, priority, Duration.ofNanos(execTimeNanos), config.getComputeErrorThreshold()
                        );
                        observation.event(Observation.Event.of("long-compute-error"));
                    } else if (execTimeNanos > warnThresholdNanos) {
                        LOG.warn(
                            "Compute task '{}' with priority {} took longer than the warn threshold: {} > {}",
                            taskName, priority, Duration.ofNanos(execTimeNanos), config.getComputeWarnThreshold()
                        );
                        observation.event(Observation.Event.of("long-compute-warn"));
                    } else if (execTimeNanos > notifyThresholdNanos) {
                        LOG.info(
                            "Compute task '{}' with priority {} took longer than the notify threshold: {} > {}",
                            taskName, priority, Duration.ofNanos(execTimeNanos), config.getComputeNotifyThreshold()
                        );
                        observation.event(Observation.Event.of("long-compute-notify"));
                    }
                }
            });
        }

        @Override
        public int compareTo(ComputeTask o) {
            // Lets PriorityBlockingQueue order tasks, which it requires because every queued
            // element must be Comparable.
            return PRIORITY_ORDER.compare(this, o);
        }
    }

}
