package com.torronix.ratpack.exec;

import com.google.common.base.Ticker;

import java.time.Duration;
import java.util.function.Consumer;
import java.util.stream.Collector;
import java.util.stream.Collectors;

import ratpack.exec.Operation;
import ratpack.func.Block;

public class Operations {

    /**
     * Reports how long the operation took, measured with the given ticker, to durationConsumer.
     */
    public static Operation timed(Ticker ticker, Operation operation, Consumer<? super Duration> durationConsumer) {
        return operation.promise().apply(EmptyPromises.timer(ticker, durationConsumer)).operation();
    }

    /**
     * Collector that converts {@code Operation} to a single {@code Operation} by chaining them together.
     *
     * @return a collector that converts sequence of operations to a single operation
     */
    public static Collector<Operation, ?, Operation> reduceToOperation() {
        // Folds the stream into one chain starting from noop; operations run in stream order, and
        // an empty stream gives noop.
        return Collectors.reducing(Operation.noop(), Operation::next);
    }

    public static Operation fromBlock(Block block) {
        // The block runs as a blocking call; the null result is discarded by operation().
        return EmptyPromises.blockingGet(() -> {
            block.execute();
            return null;
        }).operation();
    }

    /**
     * The type parameter T is not used.
     */
    public static <T> Operation runTask(String name, Block body) {
        return runTaskWithPriority(name, ExecPriority.DEFAULT, body);
    }

    /**
     * Builds an {@link Operation} that runs the body as a named task with the given priority.
     *
     * @param name     the name of the task being performed
     * @param priority the priority for the task being performed
     * @param body     the body of the task
     * @return the operation
     */
    public static <T> Operation runTaskWithPriority(String name,
                                                    ExecPriority priority,
                                                    Block body) {
        // Runs the body as a named blocking task at the given priority; the return value is thrown
        // away.
        return EmptyPromises.blockingTask(name, priority, () -> {
            body.execute();
            return null;
        }).operation();
    }
}
