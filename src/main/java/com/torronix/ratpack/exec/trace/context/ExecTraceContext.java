/*
 * Identifies an execution for tracing: a freshly generated execution id, plus request and
 * correlation ids copied from request headers when the execution serves a request. Contexts live
 * in TraceContextRegistry keyed by ExecutionRef; attach creates one and schedules its removal at
 * completion, while find only looks one up.
 */
package com.torronix.ratpack.exec.trace.context;

import com.torronix.enterprise.core.request.RequestIds;

import java.util.Optional;

import ratpack.exec.Execution;
import ratpack.exec.ExecutionRef;
import ratpack.handling.Context;

public interface ExecTraceContext {

    String CORRELATION_ID_HEADER = "X-Correlation-Id";
    String REQUEST_ID_HEADER = "X-Request-Id";

    String getExecutionId();

    Optional<String> getRequestId();

    Optional<String> getCorrelationId();

    /**
     * The correlation id wins when present: a request with X-Correlation-Id abc gives abc,
     * otherwise the execution id is returned.
     */
    default String getTraceId() {
        return getCorrelationId().orElseGet(this::getExecutionId);
    }

    static Optional<ExecTraceContext> find(ExecutionRef executionRef) {
        return Optional.ofNullable(TraceContextRegistry.get(executionRef));
    }

    static Optional<ExecTraceContext> find(Execution execution) {
        return find(execution.getRef());
    }

    static ExecTraceContext attach(Execution execution) {
        ExecTraceContext traceContext = getOrCreate(execution);
        ExecutionRef executionRef = execution.getRef();
        execution.onComplete(() -> TraceContextRegistry.remove(executionRef));
        return traceContext;
    }

    static ExecTraceContext getOrCreate(Execution execution) {
        ExecutionRef executionRef = execution.getRef();
        ExecTraceContext existing = TraceContextRegistry.get(executionRef);
        if (existing != null) {
            return existing;
        }

        ExecTraceContext created = newDefault(execution);
        // If another caller registered a context for this ref first, putIfAbsent returns it and
        // that one is used, so all callers share one context.
        ExecTraceContext result = TraceContextRegistry.putIfAbsent(executionRef, created);
        return result != null
            ? result
            : created;
    }

    private static TraceContextData newDefault(Execution execution) {
        // Outside a request-handling execution there is no Context, so both header ids stay empty.
        Optional<Context> contextOpt = execution.maybeGet(Context.TYPE);
        Optional<String> requestId = contextOpt.flatMap(c -> c.header(REQUEST_ID_HEADER));
        Optional<String> correlationId = contextOpt.flatMap(c -> c.header(CORRELATION_ID_HEADER));
        return new TraceContextData(RequestIds.generate(), requestId, correlationId);
    }

}
