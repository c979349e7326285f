/*
 * Turns an input into a Ratpack Promise of its output. close() drops AutoCloseable's checked
 * exception, so try-with-resources needs no catch.
 */
package com.torronix.ratpack.workexec;

import com.torronix.enterprise.builder.ImmutableValue;

import ratpack.exec.Promise;

public interface WorkExecutor<I, O> extends AutoCloseable {

    Promise<O> execute(I input, WorkExecutionConfig config);

    default Promise<O> execute(I input) {
        return execute(input, ImmutableValue.getDefault(WorkExecutionConfig.class));
    }

    @Override
    void close();

}
