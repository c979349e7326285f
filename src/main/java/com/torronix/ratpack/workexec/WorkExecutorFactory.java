/*
 * Creates a WorkExecutor from an id, a WorkExecutorConfig and an AsyncWorkFunction. The
 * two-argument form supplies the default WorkExecutorConfig.
 */
package com.torronix.ratpack.workexec;

import com.torronix.enterprise.builder.ImmutableValue;

public interface WorkExecutorFactory {

    <I, O> WorkExecutor<I, O> submit(String id, WorkExecutorConfig config, AsyncWorkFunction<I, O> workFunction);

    default <I, O> WorkExecutor<I, O> submit(String id, AsyncWorkFunction<I, O> workFunction) {
        return submit(id, ImmutableValue.getDefault(WorkExecutorConfig.class), workFunction);
    }

}
