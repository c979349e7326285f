/*
 * One singleton stands in for every execution's context: each getter looks up the context
 * registered for the execution currently running and delegates to it.
 */
package com.torronix.ratpack.exec.trace.context;

import com.google.inject.Singleton;

import java.util.Objects;
import java.util.Optional;

import ratpack.exec.Execution;

@Singleton
public final class TraceContextProvider implements ExecTraceContext {

    @Override
    public String getExecutionId() {
        return currentContext().getExecutionId();
    }

    @Override
    public Optional<String> getRequestId() {
        return currentContext().getRequestId();
    }

    @Override
    public Optional<String> getCorrelationId() {
        return currentContext().getCorrelationId();
    }

    /**
     * Must run inside an execution, since Execution.current throws otherwise; when nothing
     * attached a context, this fails with a NullPointerException carrying the message shown.
     */
    private static ExecTraceContext currentContext() {
        ExecTraceContext c = TraceContextRegistry.get(Execution.current().getRef());
        return Objects.requireNonNull(c, "No ExecTraceContext for current execution");
    }

}
